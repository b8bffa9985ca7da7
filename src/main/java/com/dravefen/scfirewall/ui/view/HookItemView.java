/*
 * Shows one HookItem as a row with key text, value text and an optional location icon. The one-
 * and two-argument constructors inflate view_hook_item into this view. setData then fills the row
 * by looking up its child views, so it needs an already inflated view.
 */
package com.dravefen.scfirewall.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravefen.scfirewall.R;
import com.dravefen.scfirewall.model.HookItem;
import com.dravefen.uil.ResourceLoader;

public class HookItemView extends LinearLayout {

    public HookItemView(Context context) {
        super(context);
        inflateView();
    }

    public HookItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateView();
    }

    public HookItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(HookItem item) {
        TextView tx = findViewById(R.id.view_hook_item_key_tx);
        tx.setText(item.getKey());

        tx = findViewById(R.id.view_hook_item_value_tx);
        tx.setText(item.getValue());

        // An empty or null location hides the icon with GONE, which also frees its space.
        // Otherwise the drawable is looked up by name, so location "us" loads the drawable named
        // "icon_us".
        if (TextUtils.isEmpty(item.getLocation())) {
            ImageView iv = findViewById(R.id.view_hook_item_loc_img);
            iv.setVisibility(View.GONE);
        } else {
            ImageView iv = findViewById(R.id.view_hook_item_loc_img);
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(ResourceLoader.getDrawableId(getContext(), "icon_" + item.getLocation()));
        }
    }

    public void inflateView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_hook_item, this);
    }
}
