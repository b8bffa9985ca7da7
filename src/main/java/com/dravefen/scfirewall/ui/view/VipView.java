/*
 * Shows a VIP code next to the device id. The one- and two-argument constructors inflate view_vip,
 * and setCode fills both text views.
 */
package com.dravefen.scfirewall.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravefen.scfirewall.R;
import com.dravefen.scfirewall.config.ConfigStorage;

public class VipView extends LinearLayout {
    public VipView(Context context) {
        super(context);
        inflateView();
    }

    public VipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateView();
    }

    public VipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCode(String code) {
        TextView tx = findViewById(R.id.view_vip_tx);
        tx.setText(code);
        tx = findViewById(R.id.view_device_tx);
        // The device id is read from ConfigStorage on each setCode call instead of being passed
        // in, so it shows the value stored at that moment.
        tx.setText(ConfigStorage.getDeviceId(getContext()));
    }

    public void inflateView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_vip, this);
    }
}
