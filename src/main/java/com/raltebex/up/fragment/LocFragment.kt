/*
 * Lists location entries in a vertical RecyclerView and, for locked rows, opens the pay dialog
 * only when the host activity is a PayAct. isEnabled checks the fun_loc setting
 * case-insensitively.
 */
package com.raltebex.up.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raltebex.component.log.SzLogger
import com.raltebex.up.PayAct
import com.raltebex.up.R
import com.raltebex.up.SettingsStore
import com.raltebex.up.location.LocationDao

class LocFragment : BaseFragment(), View.OnClickListener {

    companion object {
        fun isEnabled(): Boolean {
            return "true".equals(SettingsStore.getValue("fun_loc"), ignoreCase = true)
        }
    }

    override fun initView(view: View) {
        val list = view.findViewById<RecyclerView>(R.id.loc_lv)
        list.layoutManager = LinearLayoutManager(activity)
        // A locked row asks its host for the pay dialog when the host sells codes.
        val adapter = LocAdapter { title, type ->
            (activity as? PayAct)?.showPayDialog(title, title, type, SettingsStore.getValue("loc_pay_tip"))
        }
        list.adapter = adapter
        // The list is filled once from LocationDao.getLocations(true); refreshData is not
        // overridden, so nothing here reloads it.
        adapter.setItems(LocationDao.getLocations(true))
    }

    override fun getViewId(): Int {
        return R.layout.fragment_loc
    }

    override fun onClick(v: View?) {
        // Dispatches on the view's tag text; any tag other than vd_down is ignored.
        when(v!!.tag.toString()){
            "vd_down" -> {
                SzLogger.debug("vd_down")
            }
        }
    }
}
