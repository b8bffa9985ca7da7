/*
 * Inflates view_loc into itself as soon as it is constructed; setData then copies the JSON title,
 * or an empty string when absent, into view_item_title.
 */
package com.raltebex.up.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.raltebex.up.R

import org.json.JSONObject

class LocView(context: Context) : LinearLayout(context) {
    init {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.view_loc, this)
    }

    public fun setData(data: JSONObject){
        val title = data.optString("title")
        findViewById<TextView>(R.id.view_item_title).setText(title)
    }
}
