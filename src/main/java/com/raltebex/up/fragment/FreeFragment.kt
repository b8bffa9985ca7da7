/*
 * Builds a list of tappable rows from a JSON array stored in SettingsStore under "free_array" and
 * shows an optional notice text taken from "ad". refreshData parses the stored string, falls back
 * to an empty array if parsing fails, and hands the result to setData. setData rebuilds the rows
 * on every call and attaches each row's JSON object as its tag, so onClick can choose a
 * destination activity from that object's "type". setData dereferences the views with !!, so
 * initView must have run first.
 */
package com.raltebex.up.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.raltebex.component.core.CoreUtils
import com.raltebex.component.core.ContextHolder
import com.raltebex.up.LinkAct
import com.raltebex.up.R
import com.raltebex.up.SettingsStore
import com.raltebex.up.SolveAct
import com.raltebex.up.sku.WebViewAct
import com.raltebex.up.view.ItemView
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FreeFragment : BaseFragment(), View.OnClickListener {

    var ll_free: LinearLayout? = null
    var tx_ad: TextView? = null
    override fun getViewId() = R.layout.fragment_free

    override fun initView(view: View) {
        ll_free = view.findViewById(R.id.ll_free)
        tx_ad = view.findViewById(R.id.tx_notification)
        // The notice stays hidden until setData finds a non-empty "ad" value.
        tx_ad!!.visibility = View.GONE
    }

    override fun refreshData() {
        var array = JSONArray()
        try {
            // On a JSONException the array stays empty, so setData clears all rows and only
            // updates the notice.
            array = JSONArray(SettingsStore.getValue("free_array"))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        setData(array)
    }


    private fun setData(array: JSONArray) {
        // Clearing first keeps repeated refreshes from stacking duplicate rows.
        ll_free!!.removeAllViews()
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            val context = ContextHolder.getContext()
            val view = ItemView(context)
            view.setOnClickListener(this)
            view.setData(obj)
            view.setTag(R.id.fragment_content, obj)
            // onClick reads this plain tag, not the keyed tag set on the line above.
            view.tag = obj
            ll_free!!.addView(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        var ad = SettingsStore.getValue("ad")
        if (CoreUtils.isEmpty(ad)) {
            tx_ad!!.visibility = View.GONE
        } else {
            tx_ad!!.text = ad
            tx_ad!!.visibility = View.VISIBLE
        }
    }

    override fun onClick(v: View?) {
        val obj = v!!.tag as JSONObject
        // optString returns "" when "type" is missing, so no branch matches and the tap does
        // nothing.
        when (obj.optString("type")) {
            "solve" -> startActivity(Intent(activity, SolveAct::class.java))
            "web" -> {
                val intent = Intent(activity, WebViewAct::class.java)
                intent.putExtra("web_title", obj.optString("title"))
                intent.putExtra("web_url", obj.optString("url"))
                startActivity(intent)
            }
            "vd_down" -> startActivity(Intent(activity, LinkAct::class.java))

        }
    }
}
