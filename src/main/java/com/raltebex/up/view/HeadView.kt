/*
 * Builds a header that lists one clickable ItemView row per JSON object passed to setData, plus a
 * notice text taken from the "ad" config parameter. Each row carries its JSON object under the
 * fragment_content tag key and the object's "type" string as its plain tag. onClick reads that
 * plain tag to log an analytics event and open the matching activity. The constructor runs init
 * before anything else, so ll_free and tx_ad are set before setData uses them.
 */
package com.raltebex.up.view

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.mobstat.StatService
import com.raltebex.component.core.CoreUtils
import com.raltebex.component.core.SzComponentSDK
import com.raltebex.up.Config
import com.raltebex.up.LinkAct
import com.raltebex.up.R
import com.raltebex.up.VideoAct
import com.raltebex.up.sku.WebViewAct
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class HeadView : LinearLayout, OnClickListener {
    var ll_free: LinearLayout? = null
    var tx_ad: TextView? = null

    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.view_header, this)
        ll_free = findViewById(R.id.ll_free)
        tx_ad = findViewById(R.id.tx_notification)
        // The notice stays hidden until setData finds a non-empty "ad" parameter.
        tx_ad!!.visibility = View.GONE
    }

    fun showLocTitle(show: Boolean) {
        findViewById<View>(R.id.loc_title).visibility = if (show) View.VISIBLE else View.GONE
    }

    @Throws(JSONException::class)
    fun setData(data: JSONArray) {
        // Clearing first makes each call replace the rows instead of adding to them. With an empty
        // array, the range 0..-1 is empty, so no rows are added.
        ll_free!!.removeAllViews()
        data.length().let { i ->
            (0..(i - 1)).forEach {
                val tmpJson = data.getJSONObject(it)
                val view = ItemView(SzComponentSDK.getInstance())
                view.setOnClickListener(this)
                view.setData(tmpJson)
                view.setTag(R.id.fragment_content, tmpJson)
                // onClick switches on this plain tag. The keyed tag above keeps the whole object
                // for the "web" case.
                view.setTag(tmpJson.optString("type"))
                ll_free!!.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
        }
        val notify = Config.getParam("ad")
        if (CoreUtils.isEmpty(notify)) {
            tx_ad!!.visibility = View.GONE
        } else {
            tx_ad!!.text = notify
            tx_ad!!.visibility = View.VISIBLE
        }
    }

    override fun onClick(view: View?) {
        val type = view!!.tag.toString()
        // Any type other than these three is ignored, so that row does nothing when clicked.
        when (type) {
            "vd_down" -> {
                StatService.onEvent(context, "download_v", "", 1)
                val goDown = Intent(context, LinkAct::class.java)
                context.startActivity(goDown)
            }
            "login_vd" -> {
                StatService.onEvent(context, "teach", "", 1)
                val teach = Intent(context, VideoAct::class.java)
                context.startActivity(teach)
            }
            "web" -> {
                StatService.onEvent(context, "web", "", 1)
                // optString returns an empty string when "url" or "title" is missing, so the
                // extras are never null.
                val tmpJson = view.getTag(R.id.fragment_content) as JSONObject
                val web = Intent(context, WebViewAct::class.java)
                web.putExtra("web_url", tmpJson.optString("url"))
                web.putExtra("web_title", tmpJson.optString("title"))
                context.startActivity(web)
            }
        }
    }
}
