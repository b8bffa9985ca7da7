package com.raltebex.up.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltebex.up.R;

/**
 * A tutorial row. An item "key:title" shows its title, any other item shows as it is.
 */
public class SolveItemView extends LinearLayout {
    public SolveItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_item, this);
    }

    public void setData(String item) {
        String title = item.contains(":") ? item.split(":")[1] : item;
        ((TextView) findViewById(R.id.view_item_title)).setText(title);
    }
}
