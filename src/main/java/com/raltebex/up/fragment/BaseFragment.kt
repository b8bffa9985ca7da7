/*
 * Supplies the shared lifecycle for fragments: onCreate gives each one a fresh Tips, and
 * onCreateView inflates the layout from getViewId and passes it to initView.
 */
package com.raltebex.up.fragment

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.raltebex.component.core.ContextHolder
import com.raltebex.up.Tips

abstract class BaseFragment : Fragment() {
    var szTip : Tips? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        szTip = Tips()
    }
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (inflater != null && container != null) {
            val rootView = inflater.inflate(getViewId(), container, false)
            initView(rootView)
            return rootView
        }
        // With no inflater or container, a blank View from the shared context is returned and
        // initView is skipped.
        return View(ContextHolder.getContext())
    }

    abstract fun getViewId(): Int
    abstract fun initView(view: View)
    open fun refreshData() {}
}
