/*
 * Inflates view_header into itself as a plain header. Only the Context-only constructor does the
 * inflation, so the header content appears when the view is built in code.
 */
package com.dravefen.scfirewall.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dravefen.scfirewall.R;

public class HeadView extends LinearLayout {
    public HeadView(Context context) {
        super(context);
        inflateView();
    }

    public HeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void inflateView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_header, this);
    }
}
