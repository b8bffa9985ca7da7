package com.raltebex.up.fragment

import android.view.View

import com.raltebex.up.R

class HardwareFragment : BaseFragment() {

    /**
     * Nothing to bind; the layout is shown exactly as inflated.
     */
    override fun initView(view: View) {
    }

    override fun getViewId(): Int {
        return R.layout.fragment_hardware
    }
}
