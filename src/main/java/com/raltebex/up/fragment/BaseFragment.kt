package com.raltebex.up.fragment

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.raltebex.component.core.SzComponentSDK
import com.raltebex.component.ui.SzTip

/**
 * Subclasses supply the layout and bind it in initView. szTip stays null until onCreate runs.
 */
abstract class BaseFragment : Fragment() {
    var szTip : SzTip? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        szTip = SzTip()
    }
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (inflater != null && container != null) {
            // attachToRoot is false because the returned view is added to the container by the
            // fragment framework.
            val rootView = inflater.inflate(getViewId(), container, false)
            initView(rootView)
            return rootView
        }
        // Without an inflater or container, an empty placeholder view is returned and initView is
        // never called.
        return View(SzComponentSDK.getInstance())
    }

    abstract fun getViewId(): Int
    abstract fun initView(view: View)
}
