/*
 * Shows a fixed layout with no view setup; isEnabled is true only when the fun_hardware setting
 * reads true, ignoring letter case.
 */
package com.raltebex.up.fragment

import android.view.View

import com.raltebex.up.R
import com.raltebex.up.SettingsStore

class HardwareFragment : BaseFragment() {

    companion object {
        fun isEnabled(): Boolean {
            return "true".equals(SettingsStore.getValue("fun_hardware"), ignoreCase = true)
        }
    }

    override fun initView(view: View) {
    }

    override fun getViewId(): Int {
        return R.layout.fragment_hardware
    }
}
