/*
 * Binds the item_gps_sw row layout, a LinearLayout root with an icon, two text views and an
 * ShSwitchView, to typed fields. inflate creates the row and attaches it to a parent only when
 * asked. bind resolves the four children by id and either returns a fully populated binding or
 * throws for the first missing id.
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

public final class ItemGpsSwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imgLoc;

  @NonNull
  public final TextView recommendTx;

  @NonNull
  public final TextView titleTx;

  @NonNull
  public final ShSwitchView locSwitch;

  private ItemGpsSwBinding(@NonNull LinearLayout root, @NonNull ImageView imgLoc,
      @NonNull TextView recommendTx, @NonNull TextView titleTx,
      @NonNull ShSwitchView locSwitch) {
    this.root = root;
    this.imgLoc = imgLoc;
    this.recommendTx = recommendTx;
    this.titleTx = titleTx;
    this.locSwitch = locSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGpsSwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGpsSwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the row take the container's layout
    // params, while adding it stays with the caller or the addView step.
    View root = inflater.inflate(R.layout.item_gps_sw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGpsSwBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id set.
    int id;
    missingId: {
      // img_loc is a different id from item_loc_img in the item_loc row, so each row layout keeps
      // its own lookup.
      id = R.id.img_loc;
      ImageView imgLoc = (ImageView) rootView.findViewById(id);
      if (imgLoc == null) {
        break missingId;
      }

      // Field names reverse the id word order: recommendTx is found by tx_recommend, titleTx by
      // tx_title and locSwitch by view_loc_switch.
      id = R.id.tx_recommend;
      TextView recommendTx = (TextView) rootView.findViewById(id);
      if (recommendTx == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView titleTx = (TextView) rootView.findViewById(id);
      if (titleTx == null) {
        break missingId;
      }

      id = R.id.view_loc_switch;
      ShSwitchView locSwitch = (ShSwitchView) rootView.findViewById(id);
      if (locSwitch == null) {
        break missingId;
      }

      return new ItemGpsSwBinding((LinearLayout) rootView, imgLoc, recommendTx, titleTx,
          locSwitch);
    }
    // For example, if img_loc and tx_recommend are found but tx_title is not, id is R.id.tx_title
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
