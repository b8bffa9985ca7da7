/*
 * Binds the fragment_sim layout, whose root is a CardView, to fields for three text views, a
 * LinearLayout container and an ShSwitchView. inflate builds the tree and passes it to bind, which
 * resolves each child by id in a fixed order. bind either returns a binding with every field set
 * or throws naming the first absent id. Fields are public and final, so callers use the views
 * directly without further lookups.
 */
package com.dravefen.scfirewall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dravefen.scfirewall.R;
import com.sevenheaven.iosswitch.ShSwitchView;

public final class FragmentSimBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView beginActionTx;

  @NonNull
  public final TextView detailSim;

  @NonNull
  public final LinearLayout hookItemContainer;

  @NonNull
  public final ShSwitchView simSwitch;

  @NonNull
  public final TextView titleSim;

  private FragmentSimBinding(@NonNull CardView root, @NonNull TextView beginActionTx,
      @NonNull TextView detailSim, @NonNull LinearLayout hookItemContainer,
      @NonNull ShSwitchView simSwitch, @NonNull TextView titleSim) {
    this.root = root;
    this.beginActionTx = beginActionTx;
    this.detailSim = detailSim;
    this.hookItemContainer = hookItemContainer;
    this.simSwitch = simSwitch;
    this.titleSim = titleSim;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sim, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id set.
    int id;
    missingId: {
      id = R.id.begin_action_tx;
      TextView beginActionTx = (TextView) rootView.findViewById(id);
      if (beginActionTx == null) {
        break missingId;
      }

      id = R.id.detail_sim;
      TextView detailSim = (TextView) rootView.findViewById(id);
      if (detailSim == null) {
        break missingId;
      }

      // The field name differs from the id: hookItemContainer is found through
      // fragment_sim_hook_item_contain_ll, so renaming that id in the layout means changing this
      // lookup.
      id = R.id.fragment_sim_hook_item_contain_ll;
      LinearLayout hookItemContainer = (LinearLayout) rootView.findViewById(id);
      if (hookItemContainer == null) {
        break missingId;
      }

      // simSwitch comes from fragment_sim_switch, and the cast requires that view to be an
      // ShSwitchView; another type fails with ClassCastException rather than the missing-view
      // error.
      id = R.id.fragment_sim_switch;
      ShSwitchView simSwitch = (ShSwitchView) rootView.findViewById(id);
      if (simSwitch == null) {
        break missingId;
      }

      id = R.id.title_sim;
      TextView titleSim = (TextView) rootView.findViewById(id);
      if (titleSim == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast requires the layout's top
      // element to be a CardView.
      return new FragmentSimBinding((CardView) rootView, beginActionTx, detailSim, hookItemContainer, simSwitch, titleSim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
