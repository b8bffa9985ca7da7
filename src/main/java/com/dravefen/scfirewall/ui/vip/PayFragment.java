/*
 * Shows the pay screen: it loads price texts through a PayPresenter, submits an entered activation
 * code, and shows a VipView once the user is VIP. initViews binds the views and builds the
 * presenter with a PayCallback whose two methods update the screen. It then calls initData to
 * request prices. A button click checks the code, logs an analytics event and shows a loading
 * dialog, which onPayResult dismisses. highlightWechatLink turns part of the pay tip into a
 * tap-to-copy span, and it runs again whenever the tip's text is replaced.
 */
package com.dravefen.scfirewall.ui.vip;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.dravefen.scfirewall.R;
import com.dravefen.scfirewall.config.ConfigStorage;
import com.dravefen.scfirewall.ui.base.AbsFragment;
import com.dravefen.scfirewall.ui.view.VipView;
import com.google.android.material.snackbar.Snackbar;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class PayFragment extends AbsFragment implements View.OnClickListener{
    private TextView priceText, priceTipText, payTipText;
    private EditText codeInput;
    private PayPresenter presenter;
    private CardView vipCardView;

    /**
     * Finds the first marker string and the second marker after it. The text from three characters
     * past the first marker up to one character before the second becomes clickable. For example,
     * markers at index 10 and 25 give a span over 13 to 24, and characters 13 through 23 are
     * copied. If either marker is missing, or the first is at index 3 or lower, the view gets no
     * span and no movement method.
     */
    private void highlightWechatLink(TextView textView){
        final String text = textView.getText().toString();
        textView.setLinkTextColor(Color.BLUE);
        int start = text.indexOf("微信");
        int end = text.indexOf("人工", start);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        if(start > 3 && end > start){
            final int linkStart = start + 3, linkEnd = end - 1;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("user_id", ConfigStorage.getUserId(getContext()));
                    map.put("is_vip", ConfigStorage.isVip(getContext())+"");
                    MobclickAgent.onEvent(getContext(), "click_wx", map);
                    Context context = getContext();
                    if(context == null){
                        return;
                    }
                    ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE); //获取剪切板管理器
                    // substring excludes linkEnd, so the copied text matches the span range exactly.
                    ClipData clipData = ClipData.newPlainText("wechat", text.substring(linkStart, linkEnd));
                    clipboard.setPrimaryClip(clipData);
                    Snackbar.make(view, "微信号已复制, 加个好友", Snackbar.LENGTH_SHORT).setAction("OK", null).show();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Keeps the blue link color set above but drops the default underline.
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                }
            }, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannableString);
        }
    }

    /**
     * Clears the card first, so repeated calls from onResume and from a successful pay replace the
     * VipView rather than stacking copies.
     */
    private void showVipView(){
        vipCardView.removeAllViews();
        VipView vipView = new VipView(getContext());
        vipView.setCode(ConfigStorage.getVipCode(getContext()));
        vipCardView.addView(vipView);
    }

    @Override
    public void onClick(@NonNull View view) {
        // Returns early once detached, since the ConfigStorage and analytics calls below need a
        // Context.
        if(getContext() == null){
            return;
        }
        if(view.getId() == R.id.vip_pay_btn){
            String code = codeInput.getText().toString();
            if(TextUtils.isEmpty(code)){
                dialogHelper.showError(view, "激活码不能为空");
                return;
            }
            // The event is logged only after the code passes the empty check.
            final HashMap<String, String> map = new HashMap<>();
            map.put("user_id", ConfigStorage.getUserId(getContext()));
            MobclickAgent.onEvent(getContext(), "click_pay", map);

            // The loading dialog stays up until the presenter's onPayResult dismisses it, on
            // success and on failure.
            dialogHelper.showLoading(getActivity());
            presenter.pay(code);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the VipView whenever ConfigStorage reports VIP on resume, not only after a pay in
        // this session.
        if(ConfigStorage.isVip(getContext())){
            showVipView();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay;
    }

    @Override
    public void initViews(@NonNull final View rootView) {
        vipCardView = rootView.findViewById(R.id.vip_card_view);

        codeInput = rootView.findViewById(R.id.et_code_pay);
        priceText = rootView.findViewById(R.id.vip_price_tx);
        priceTipText = rootView.findViewById(R.id.tx_price_tip);
        payTipText = rootView.findViewById(R.id.pay_tip_tx);
        highlightWechatLink(payTipText);

        rootView.findViewById(R.id.vip_pay_btn).setOnClickListener(this);
        presenter = new PayPresenter(new PayCallback() {
            @Override
            public void onPayResult(boolean success, String msg) {
                dialogHelper.dismissLoading();
                if(success){
                    showVipView();
                    dialogHelper.showSuccess(rootView, msg);
                }else {
                    dialogHelper.showError(rootView, msg);
                }
            }

            @Override
            public void onPriceLoaded(boolean success, String msg) {
                // On failure the existing price and tip texts stay as they are.
                if(!success){
                    return;
                }
                // The texts are read back from ConfigStorage rather than taken from msg.
                priceText.setText(ConfigStorage.getPrice(getContext()));
                priceTipText.setText(ConfigStorage.getPriceTip(getContext()));
                payTipText.setText(ConfigStorage.getPayTip(getContext()));
                // setText drops the earlier span, so the link is rebuilt on the new tip text.
                highlightWechatLink(payTipText);
            }
        });
        // Runs last because loadPrices needs the presenter, and its callback writes to the views
        // bound above.
        initData();
    }

    @Override
    public void initData() {
        presenter.loadPrices();
    }
}
