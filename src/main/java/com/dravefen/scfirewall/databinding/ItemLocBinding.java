/*
 * Binds the item_loc row layout, a LinearLayout root holding an image, an ShSwitchView and a text
 * view, to final fields. inflate creates the row and calls bind. bind looks up the three children
 * by id in the order image, switch, text, and builds the binding only if all of them exist.
 */
package com.dravefen.scfirewall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravefen.scfirewall.R;
import com.sevenheaven.iosswitch.ShSwitchView;

public final class ItemLocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgLoc;

  @NonNull
  public final ShSwitchView itemLocSwitch;

  @NonNull
  public final TextView itemLocTx;

  private ItemLocBinding(@NonNull LinearLayout root, @NonNull ImageView imgLoc,
      @NonNull ShSwitchView itemLocSwitch, @NonNull TextView itemLocTx) {
    this.root = root;
    this.imgLoc = imgLoc;
    this.itemLocSwitch = itemLocSwitch;
    this.itemLocTx = itemLocTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id set.
    int id;
    missingId: {
      id = R.id.item_loc_img;
      ImageView imgLoc = (ImageView) rootView.findViewById(id);
      if (imgLoc == null) {
        break missingId;
      }

      // The cast expects item_loc_switch to be an ShSwitchView; a view of another type with that
      // id throws ClassCastException instead of the missing-view error.
      id = R.id.item_loc_switch;
      ShSwitchView itemLocSwitch = (ShSwitchView) rootView.findViewById(id);
      if (itemLocSwitch == null) {
        break missingId;
      }

      id = R.id.item_loc_tx;
      TextView itemLocTx = (TextView) rootView.findViewById(id);
      if (itemLocTx == null) {
        break missingId;
      }

      // The root cast expects the layout's top element to be a LinearLayout.
      return new ItemLocBinding((LinearLayout) rootView, imgLoc, itemLocSwitch, itemLocTx);
    }
    // For example, if item_loc_img and item_loc_switch are present but item_loc_tx is absent, id
    // is R.id.item_loc_tx and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
