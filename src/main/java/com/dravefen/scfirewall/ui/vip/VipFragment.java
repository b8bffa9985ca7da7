/*
 * Lets the user pick one of two cards and logs a pay-button click with that choice. initViews
 * binds both cards, their inner layouts and their checkboxes, and sends card and button clicks to
 * onClick. A card tap sets skuType, checks that card's box, gives it the ok color and insets its
 * inner layout by 2dp. The other card is reset to the clean color with zero margins. The pay
 * button only sends a click_pay analytics event carrying skuType and the user id.
 */
package com.dravefen.scfirewall.ui.vip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravefen.scfirewall.R;
import com.dravefen.scfirewall.config.ConfigStorage;
import com.dravefen.scfirewall.util.DensityUtil;
import com.dravefen.scfirewall.ui.base.AbsFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class VipFragment extends AbsFragment implements View.OnClickListener{

    private CardView cardView1, cardView2;
    private ConstraintLayout layout1, layout2;
    private CheckBox checkBox1, checkBox2;
    /**
     * Set to 1 or 2 by a card tap. It stays 0 until the user taps a card, so a pay click made
     * before any choice logs sku_type as 0.
     */
    private int skuType;

    @Override
    public void onClick(@NonNull View view) {
        if(getContext() == null){
            return;
        }
        switch (view.getId()){
            case R.id.vip_card_view1:
                skuType = 1;
                checkBox1.setChecked(true);
                checkBox2.setChecked(false);
                cardView1.setCardBackgroundColor(getResources().getColor(R.color.ok));
                cardView2.setCardBackgroundColor(getResources().getColor(R.color.clean));
                // The cast relies on CardView extending FrameLayout, so the inner layout's params
                // are FrameLayout.LayoutParams. setLayoutParams is called again so the changed
                // margins take effect.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layout1.getLayoutParams();
                // Converts 2dp to pixels for the current screen density.
                int margin = DensityUtil.dpToPx(getContext(), 2);
                lp.setMargins(margin, margin, margin, margin);
                layout1.setLayoutParams(lp);
                FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) layout2.getLayoutParams();
                // Clearing the other card's margins keeps only one card highlighted at a time.
                lp2.setMargins(0, 0, 0, 0);
                layout2.setLayoutParams(lp2);
                break;
            case R.id.vip_card_view2:
                skuType = 2;
                checkBox1.setChecked(false);
                checkBox2.setChecked(true);
                cardView1.setCardBackgroundColor(getResources().getColor(R.color.clean));
                cardView2.setCardBackgroundColor(getResources().getColor(R.color.ok));
                FrameLayout.LayoutParams lp3 = (FrameLayout.LayoutParams) layout2.getLayoutParams();
                int margin2 = DensityUtil.dpToPx(getContext(), 2);
                lp3.setMargins(margin2, margin2, margin2, margin2);
                layout2.setLayoutParams(lp3);
                FrameLayout.LayoutParams lp4 = (FrameLayout.LayoutParams) layout1.getLayoutParams();
                lp4.setMargins(0, 0, 0, 0);
                layout1.setLayoutParams(lp4);
                break;
            // No payment starts here; the click is only logged with the current skuType.
            case R.id.vip_pay_btn:
                HashMap<String, String> map = new HashMap<>();
                map.put("sku_type", skuType+"");
                map.put("user_id", ConfigStorage.getUserId(getContext()));
                MobclickAgent.onEvent(getContext(), "click_pay", map);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip;
    }

    @Override
    public void initViews(@NonNull View rootView) {
        checkBox1 = rootView.findViewById(R.id.fragment_vip_checkbox1);
        checkBox2 = rootView.findViewById(R.id.fragment_vip_checkbox2);

        cardView1 = rootView.findViewById(R.id.vip_card_view1);
        layout1 = rootView.findViewById(R.id.vip_constraint_layout1);
        cardView2 = rootView.findViewById(R.id.vip_card_view2);
        layout2 = rootView.findViewById(R.id.vip_constraint_layout2);
        cardView1.setOnClickListener(this);
        cardView2.setOnClickListener(this);
        rootView.findViewById(R.id.vip_pay_btn).setOnClickListener(this);
    }

    /**
     * Loads nothing; the screen relies only on the views bound in initViews.
     */
    @Override
    public void initData() {

    }
}
