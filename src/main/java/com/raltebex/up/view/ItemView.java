/*
 * A row view that inflates the item layout into itself and fills its title from a JSON object.
 */
package com.raltebex.up.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltebex.up.R;

import org.json.JSONObject;

/**
 * A row of the free list, showing the entry's title.
 */
public class ItemView extends LinearLayout {
    public ItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_item, this);
    }

    /**
     * optString gives "" when "title" is absent, so the row is left blank and no exception is
     * thrown.
     */
    public void setData(JSONObject data) {
        ((TextView) findViewById(R.id.view_item_title)).setText(data.optString("title"));
    }
}
