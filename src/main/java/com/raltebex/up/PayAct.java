/*
 * Base screen for paying with an activation code. onCreate creates a presenter, showPayDialog
 * opens a bottom dialog, and the dialog's pay button sends the stored key and the typed code to
 * that presenter. The presenter answers through the SkuView callbacks. A successful payment closes
 * the dialog, shows the message and requests the SKU map again, and a non-null map makes the
 * subclass rebuild its items through loadItems. showPayDialog must run before the pay button can
 * be pressed, because codeDialog and payKey are set there.
 */
package com.raltebex.up;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.raltebex.up.sku.SkuContract;
import com.raltebex.up.sku.SkuPresenter;
import com.raltebex.up.sku.SkuView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import org.json.JSONObject;

public abstract class PayAct extends BaseAct implements View.OnClickListener, SkuView {
    protected SkuContract payHelper;

    private DialogPlus codeDialog;
    private String payKey;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter gets this activity as its SkuView, so its results arrive in onPayResult
        // and onSkusLoaded.
        payHelper = new SkuPresenter(this);
    }

    public void showPayDialog(String payValue, String title, String key, String content) {
        // The key is kept until the pay button sends it to payWithCode with the typed code. Each
        // new dialog replaces both the key and the dialog reference.
        payKey = key;
        View view = View.inflate(this, R.layout.view_code_pay, null);
        codeDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(view))
                .setGravity(Gravity.BOTTOM)
                .setExpanded(false)
                .create();

        codeDialog.show();
        codeDialog.getHolderView().findViewById(R.id.btn_code_pay).setOnClickListener(this);
        codeDialog.getHolderView().findViewById(R.id.btn_tip_dia_cancel).setOnClickListener(this);

        TextView txPrice = codeDialog.getHolderView().findViewById(R.id.tx_price);
        txPrice.setText(payValue);
        TextView txPriceTip = codeDialog.getHolderView().findViewById(R.id.tx_price_tip);
        txPriceTip.setText(title);
        TextView txWeChat = codeDialog.getHolderView().findViewById(R.id.tx_wechat);
        txWeChat.setLinkTextColor(Color.BLUE);

        // highlight the contact text between "微信" and "人工"
        int start = content.indexOf("微信");
        int end = content.indexOf("人工",start);
        SpannableString sp = new SpannableString(content);
        // Highlighting happens only when the first marker sits past index 3 and the second marker
        // comes after it. The span starts 3 chars after the first marker and ends 1 char before
        // the second, so markers at 5 and 20 turn chars 8 through 18 blue. A missing first marker
        // gives -1, so no span is set.
        if(start>3 && end>start) {
            sp.setSpan(new ForegroundColorSpan(Color.BLUE), start+3, end-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        txWeChat.setText(sp);
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.btn_code_pay) {
            Tips.showLoading(this);
            EditText etPay = codeDialog.getHolderView().findViewById(R.id.et_code_pay);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden with the clicked button's window token before the request
            // goes out. The loading indicator stays up until onPayResult hides it.
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            payHelper.payWithCode(payKey, etPay.getText().toString());

        } else if (id == R.id.btn_tip_dia_cancel) {
            codeDialog.dismiss();

        }
    }

    @Override
    public void showLoading() {
        Tips.showLoading(this);
    }

    @Override
    public void hideLoading() {
        Tips.hideLoading();
    }

    @Override
    public void onPayResult(boolean ok, String msg) {
        Tips.hideLoading();
        if (ok) {
            if (codeDialog != null) {
                codeDialog.dismiss();
            }

            Tips.showSuccess(this, msg);
            // Fetching the SKU map again lets onSkusLoaded refresh the subclass's items.
            payHelper.requestSkus();
        } else {
            Tips.showError(this, msg);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open pay dialog and only leaves the screen when no dialog is
        // showing.
        if (codeDialog != null && codeDialog.isShowing()) {
            codeDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSkusLoaded(JSONObject skuMap) {
        // A null map is ignored and the current items stay as they are.
        if (skuMap == null) {
            return;
        }

        loadItems();
    }

    abstract void loadItems();
}
