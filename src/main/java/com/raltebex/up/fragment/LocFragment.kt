package com.raltebex.up.fragment

import android.view.View

import com.raltebex.component.log.SzLogger
import com.raltebex.up.R

class LocFragment : BaseFragment(), View.OnClickListener {
    override fun initView(view: View) {
        TODO("not implemented")
    }

    override fun getViewId(): Int {
        return R.layout.fragment_loc
    }

    override fun onClick(v: View?) {
        // Clicks are routed by the view's tag string, not its id; unmatched tags are ignored.
        when(v!!.tag.toString()){
            "vd_down" -> {
                SzLogger.debug("vd_down")
            }
        }
    }
}
