/*
 * Shows a longitude and a latitude from SettingsStore in two text fields and opens MapAct when
 * either row is tapped, logging a Baidu Mobile Stat event named after that row. Both rows start
 * MapAct with request code 2. On return, onActivityResult reloads both fields from SettingsStore
 * instead of reading the result intent. isEnabled reports whether the "fun_gps" setting reads
 * "true" in any letter case.
 */
package com.raltebex.up.fragment

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.baidu.mobstat.StatService
import com.raltebex.component.core.ContextHolder
import com.raltebex.up.MapAct
import com.raltebex.up.R
import com.raltebex.up.SettingsStore

class GpsFragment : BaseFragment(), View.OnClickListener {
    var latEt: EditText? = null
    var lonEt: EditText? = null

    companion object {
        /**
         * "TRUE" or "True" also enable the feature, while a null or any other value gives false.
         */
        fun isEnabled(): Boolean {
            return "true".equals(SettingsStore.getValue("fun_gps"), ignoreCase = true)
        }
    }

    override fun refreshData() {

    }

    override fun getViewId() = R.layout.fragment_gps

    override fun initView(view: View) {
        view.findViewById<View>(R.id.ll_lon).setOnClickListener(this)
        view.findViewById<View>(R.id.ll_lat).setOnClickListener(this)
        lonEt = view.findViewById(R.id.et_lon)
        latEt = view.findViewById(R.id.et_lat)
        lonEt!!.setText(SettingsStore.getValue("lon"))
        latEt!!.setText(SettingsStore.getValue("lat"))
        refreshData()
    }

    override fun onClick(v: View?) {
        val intent = Intent(activity, MapAct::class.java)
        when (v!!.id) {
            R.id.ll_lon -> {
                StatService.onEvent(ContextHolder.getContext(), "lon", "", 1)
                // Both rows share request code 2, so the result cannot tell which row opened the
                // map, and both fields are reloaded.
                startActivityForResult(intent, 2)
            }
            R.id.ll_lat -> {
                StatService.onEvent(ContextHolder.getContext(), "lat", "", 1)
                startActivityForResult(intent, 2)
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result without data skips the refresh. The fields are then reread from SettingsStore,
        // not from the returned intent.
        if (data == null) return
        // Results for any other request code leave both fields unchanged.
        if (requestCode == 2) {
            lonEt!!.setText(SettingsStore.getValue("lon"))
            latEt!!.setText(SettingsStore.getValue("lat"))
        }
    }

}
