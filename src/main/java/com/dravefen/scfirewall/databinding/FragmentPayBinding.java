/*
 * Binds the fragment_pay layout to typed fields. The first inflate overload delegates to the
 * second, which builds the view tree and hands its root to bind; bind finds each required child by
 * id and passes them, with the root cast to ScrollView, to the private constructor. Every field is
 * then non-null and final, so callers read the views directly and reach the tree through getRoot.
 * A layout lacking any required id makes bind throw instead of returning a partly filled object.
 */
package com.dravefen.scfirewall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravefen.scfirewall.R;

public final class FragmentPayBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  @NonNull
  public final EditText etCodePay;

  @NonNull
  public final TextView payTipTx;

  @NonNull
  public final TextView txPriceTip;

  @NonNull
  public final CardView vipCardView;

  @NonNull
  public final ConstraintLayout vipConstraintLayout;

  @NonNull
  public final Button vipPayBtn;

  @NonNull
  public final TextView vipPriceTx;

  private FragmentPayBinding(@NonNull ScrollView root, @NonNull EditText etCodePay,
      @NonNull TextView payTipTx, @NonNull TextView txPriceTip, @NonNull CardView vipCardView,
      @NonNull ConstraintLayout vipConstraintLayout, @NonNull Button vipPayBtn,
      @NonNull TextView vipPriceTx) {
    this.root = root;
    this.etCodePay = etCodePay;
    this.payTipTx = payTipTx;
    this.txPriceTip = txPriceTip;
    this.vipCardView = vipCardView;
    this.vipConstraintLayout = vipConstraintLayout;
    this.vipPayBtn = vipPayBtn;
    this.vipPriceTx = vipPriceTx;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container; the
    // caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params for the root;
    // attaching is left to the addView step below, so the root is added once.
    View root = inflater.inflate(R.layout.fragment_pay, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id set.
    int id;
    missingId: {
      id = R.id.et_code_pay;
      EditText etCodePay = (EditText) rootView.findViewById(id);
      if (etCodePay == null) {
        break missingId;
      }

      id = R.id.pay_tip_tx;
      TextView payTipTx = (TextView) rootView.findViewById(id);
      if (payTipTx == null) {
        break missingId;
      }

      id = R.id.tx_price_tip;
      TextView txPriceTip = (TextView) rootView.findViewById(id);
      if (txPriceTip == null) {
        break missingId;
      }

      id = R.id.vip_card_view;
      CardView vipCardView = (CardView) rootView.findViewById(id);
      if (vipCardView == null) {
        break missingId;
      }

      id = R.id.vip_constraint_layout;
      ConstraintLayout vipConstraintLayout = (ConstraintLayout) rootView.findViewById(id);
      if (vipConstraintLayout == null) {
        break missingId;
      }

      id = R.id.vip_pay_btn;
      Button vipPayBtn = (Button) rootView.findViewById(id);
      if (vipPayBtn == null) {
        break missingId;
      }

      id = R.id.vip_price_tx;
      TextView vipPriceTx = (TextView) rootView.findViewById(id);
      if (vipPriceTx == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a ScrollView; any other root type fails
      // here with a ClassCastException, not the missing-view error.
      return new FragmentPayBinding((ScrollView) rootView, etCodePay, payTipTx, txPriceTip,
          vipCardView, vipConstraintLayout, vipPayBtn, vipPriceTx);
    }
    // Reached only after a break, with id still holding the first id not found in lookup order.
    // For example, if et_code_pay is found but pay_tip_tx is not, the message names pay_tip_tx as
    // a full resource name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
