/*
 * Builds a footer that lets a VIP user add a custom location by its country code. Clicking the add
 * button sends non-VIP users to PayAct and shows VIP users a bottom dialog. This view is the click
 * listener for both the dialog's confirm button and its reference text. Confirming stores a new
 * LocationInfo through LocationStore and then notifies the OnLocationAddedListener given to the
 * constructor. Only the constructor that takes a listener inflates the layout and wires the add
 * button.
 */
package com.dravefen.scfirewall.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dravefen.scfirewall.R;
import com.dravefen.scfirewall.config.ConfigStorage;
import com.dravefen.scfirewall.model.LocationInfo;
import com.dravefen.scfirewall.data.store.LocationStore;
import com.dravefen.scfirewall.util.BrowserUtils;
import com.dravefen.scfirewall.ui.vip.PayAct;
import com.dravefen.uil.DialogHelper;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;

public class FootView extends LinearLayout implements View.OnClickListener {

    /**
     * Called after each successful add; it is set only by the constructor that takes a listener.
     */
    private OnLocationAddedListener listener;
    private DialogHelper tipper;

    private FootView(Context context) {
        super(context);
    }

    public FootView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FootView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FootView(Context context, OnLocationAddedListener listener) {
        super(context);
        this.listener = listener;
        initViews();
    }

    private DialogPlus dialog;

    /**
     * Inflates a fresh view_add_loc layout on each call and registers this view as the click
     * handler of the confirm button and of the underlined reference text.
     */
    private void showAddLocationDialog() {
        View layout = View.inflate(getContext(), R.layout.view_add_loc, null);
        // Built with setExpanded(false), and kept in the dialog field so onClick can read its inputs.
        dialog = DialogPlus.newDialog(getContext()).setContentHolder(new ViewHolder(layout)).setGravity(Gravity.BOTTOM).setExpanded(false).create();
        dialog.show();
        View sureBtn = dialog.getHolderView().findViewById(R.id.btn_add_loc_sure);
        sureBtn.setOnClickListener(this);

        TextView txLoc = dialog.getHolderView().findViewById(R.id.tx_loc_global);
        // setFlags replaces the paint's flags with the underline flag, so the text reads as a
        // link.
        txLoc.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        txLoc.setOnClickListener(this);
    }

    private void initViews() {
        tipper = new DialogHelper();
        LayoutInflater.from(getContext()).inflate(R.layout.view_footer, this);
        findViewById(R.id.add_loc).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ConfigStorage.isVip(getContext())) {
                    getContext().startActivity(new Intent(getContext(), PayAct.class));
                } else {
                    showAddLocationDialog();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tx_loc_global) {
            // Opens an external reference page on ISO 3166-1 country codes in the browser.
            BrowserUtils.openUri(getContext(), Uri.parse("https://baike.baidu.com/item/ISO%203166-1"));
        } else if (v.getId() == R.id.btn_add_loc_sure) {
            EditText etName = dialog.getHolderView().findViewById(R.id.et_loc_name);
            EditText etType = dialog.getHolderView().findViewById(R.id.et_loc_type);
            String type = etType.getText().toString();
            // An empty country code stops here with an error tip and leaves the dialog open; the
            // name, by contrast, is optional.
            if (TextUtils.isEmpty(type)) {
                tipper.showError(v, "国家代码不能为空");
                return;
            }
            String name = etName.getText().toString();
            // With no name entered, the code doubles as the display text: code "CN" with an empty
            // name stores text "CN".
            String text = TextUtils.isEmpty(name) ? type : name;
            // Milliseconds divided by 10000, so 1,700,000,000,000 ms becomes 170,000,000, which
            // fits in an int; the value changes only once every 10 seconds.
            int id = (int) (System.currentTimeMillis() / 10000);
            LocationInfo location = new LocationInfo(id, text, type,
                    true, false);
            ArrayList<LocationInfo> list = new ArrayList<>();
            list.add(location);
            // Wrapped in a one-element list because LocationStore takes a list.
            LocationStore.addLocations(getContext(),list);
            // The location is passed to LocationStore before the dialog closes and the listener
            // runs, so onLocationAdded comes after the store call.
            dialog.dismiss();
            tipper.showSuccess(this, "添加成功");
            listener.onLocationAdded();
        }
    }

    public interface OnLocationAddedListener {
        void onLocationAdded();
    }
}
