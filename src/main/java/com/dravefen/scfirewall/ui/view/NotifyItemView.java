/*
 * Shows one NotifyItem as a title with an optional detail line. The one- and two-argument
 * constructors inflate view_notify_item, and setData fills the inflated children.
 */
package com.dravefen.scfirewall.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravefen.scfirewall.R;
import com.dravefen.scfirewall.model.NotifyItem;

public class NotifyItemView extends LinearLayout {
    public NotifyItemView(Context context) {
        super(context);
        inflateView();
    }

    public NotifyItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateView();
    }

    public NotifyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(NotifyItem item) {
        TextView tx = findViewById(R.id.view_item_title);
        tx.setText(item.getTitle());
        tx = findViewById(R.id.view_item_detail);
        // An empty or null detail collapses the detail line with GONE. Setting VISIBLE in the
        // other branch restores the line if an earlier setData call hid it.
        if (TextUtils.isEmpty(item.getDetail())) {
            tx.setVisibility(GONE);
        } else {
            tx.setVisibility(VISIBLE);
            tx.setText(item.getDetail());
        }
    }

    public void inflateView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_notify_item, this);
    }
}
