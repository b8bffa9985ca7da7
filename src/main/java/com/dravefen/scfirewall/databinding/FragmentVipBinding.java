/*
 * Binds the fragment_vip layout to public final fields. The layout is a ScrollView root holding
 * two price text views, two check boxes, two card views, two constraint layouts and a pay button.
 * inflate builds the tree and hands it to bind, which checks the nine ids in a fixed order. It
 * calls the private constructor only when all nine are found, and otherwise throws naming the
 * first one missing.
 */
package com.dravefen.scfirewall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravefen.scfirewall.R;

public final class FragmentVipBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final TextView c2PriceTx;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final TextView priceTx;

  @NonNull
  public final CardView vipCardView1;

  @NonNull
  public final CardView vipCardView2;

  @NonNull
  public final ConstraintLayout vipConstraintLayout1;

  @NonNull
  public final ConstraintLayout vipConstraintLayout2;

  @NonNull
  public final Button vipPayBtn;

  private FragmentVipBinding(@NonNull ScrollView root, @NonNull TextView c2PriceTx,
      @NonNull CheckBox checkBox1, @NonNull CheckBox checkBox2, @NonNull TextView priceTx,
      @NonNull CardView vipCardView1, @NonNull CardView vipCardView2,
      @NonNull ConstraintLayout vipConstraintLayout1,
      @NonNull ConstraintLayout vipConstraintLayout2, @NonNull Button vipPayBtn) {
    this.root = root;
    this.c2PriceTx = c2PriceTx;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.priceTx = priceTx;
    this.vipCardView1 = vipCardView1;
    this.vipCardView2 = vipCardView2;
    this.vipConstraintLayout1 = vipConstraintLayout1;
    this.vipConstraintLayout2 = vipConstraintLayout2;
    this.vipPayBtn = vipPayBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the addView step so it is
    // never done twice.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id set.
    int id;
    missingId: {
      // Several fields drop the fragment_vip_ prefix of their ids, e.g. c2PriceTx comes from
      // fragment_vip_c2_price_tx; if an id changes in the layout, this lookup must change with it.
      id = R.id.fragment_vip_c2_price_tx;
      TextView c2PriceTx = (TextView) rootView.findViewById(id);
      if (c2PriceTx == null) {
        break missingId;
      }

      id = R.id.fragment_vip_checkbox1;
      CheckBox checkBox1 = (CheckBox) rootView.findViewById(id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.fragment_vip_checkbox2;
      CheckBox checkBox2 = (CheckBox) rootView.findViewById(id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.fragment_vip_price_tx;
      TextView priceTx = (TextView) rootView.findViewById(id);
      if (priceTx == null) {
        break missingId;
      }

      // The numbered cards and layouts use separate ids; swapping vip_card_view1 and
      // vip_card_view2 in the layout swaps which field each lands in, with no error.
      id = R.id.vip_card_view1;
      CardView vipCardView1 = (CardView) rootView.findViewById(id);
      if (vipCardView1 == null) {
        break missingId;
      }

      id = R.id.vip_card_view2;
      CardView vipCardView2 = (CardView) rootView.findViewById(id);
      if (vipCardView2 == null) {
        break missingId;
      }

      id = R.id.vip_constraint_layout1;
      ConstraintLayout vipConstraintLayout1 = (ConstraintLayout) rootView.findViewById(id);
      if (vipConstraintLayout1 == null) {
        break missingId;
      }

      id = R.id.vip_constraint_layout2;
      ConstraintLayout vipConstraintLayout2 = (ConstraintLayout) rootView.findViewById(id);
      if (vipConstraintLayout2 == null) {
        break missingId;
      }

      // vip_pay_btn is also the pay button's id in fragment_pay; findViewById searches only this
      // rootView's subtree, so the shared name does not mix the two layouts.
      id = R.id.vip_pay_btn;
      Button vipPayBtn = (Button) rootView.findViewById(id);
      if (vipPayBtn == null) {
        break missingId;
      }

      // Arguments must follow the parameter order exactly; the types alone would not catch
      // swapping the two CheckBoxes, CardViews or ConstraintLayouts.
      return new FragmentVipBinding((ScrollView) rootView, c2PriceTx, checkBox1, checkBox2,
          priceTx, vipCardView1, vipCardView2, vipConstraintLayout1, vipConstraintLayout2,
          vipPayBtn);
    }
    // Only the first missing id is reported. For example, if both check boxes are absent the
    // message names fragment_vip_checkbox1, and fixing it can reveal fragment_vip_checkbox2 next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
