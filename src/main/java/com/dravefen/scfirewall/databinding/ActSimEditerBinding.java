/*
 * View binding for the act_sim_editer layout. It holds a root LinearLayout, also exposed as
 * contentLayout, plus three edit fields, a random text view, a location row with its image and
 * title, and a ccid field. The inflate overloads build the tree, and bind casts the root first,
 * then resolves seven child IDs in order. On the first missing ID, bind throws with its resource
 * name, so a binding either has every view or is never created.
 */
package com.dravefen.scfirewall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravefen.scfirewall.R;

/**
 * 编辑SIM参数
 *
 */
public final class ActSimEditerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, assigned by a cast in bind.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView randomTx;

  @NonNull
  public final EditText ccidEt;

  @NonNull
  public final ImageView currentLocImg;

  @NonNull
  public final TextView currentLocTitle;

  @NonNull
  public final EditText imeiEt;

  @NonNull
  public final EditText imsiEt;

  @NonNull
  public final EditText lineNumberEt;

  @NonNull
  public final LinearLayout llLoc;

  /**
   * Private; bind is the only caller.
   */
  private ActSimEditerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView randomTx, @NonNull EditText ccidEt,
      @NonNull ImageView currentLocImg, @NonNull TextView currentLocTitle, @NonNull EditText imeiEt,
      @NonNull EditText imsiEt, @NonNull EditText lineNumberEt, @NonNull LinearLayout llLoc) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.randomTx = randomTx;
    this.ccidEt = ccidEt;
    this.currentLocImg = currentLocImg;
    this.currentLocTitle = currentLocTitle;
    this.imeiEt = imeiEt;
    this.imsiEt = imsiEt;
    this.lineNumberEt = lineNumberEt;
    this.llLoc = llLoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSimEditerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSimEditerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_sim_editer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSimEditerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing-ID check can run.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // Each step sets id before searching, so a break leaves the failing ID in place for the
      // message below.
      id = R.id.act_sim_editer_random_tx;
      TextView randomTx = rootView.findViewById(id);
      if (randomTx == null) {
        break missingId;
      }

      id = R.id.ccid_et;
      EditText ccidEt = rootView.findViewById(id);
      if (ccidEt == null) {
        break missingId;
      }

      id = R.id.current_loc_img;
      ImageView currentLocImg = rootView.findViewById(id);
      if (currentLocImg == null) {
        break missingId;
      }

      id = R.id.current_loc_title;
      TextView currentLocTitle = rootView.findViewById(id);
      if (currentLocTitle == null) {
        break missingId;
      }

      id = R.id.imei_et;
      EditText imeiEt = rootView.findViewById(id);
      if (imeiEt == null) {
        break missingId;
      }

      id = R.id.imsi_et;
      EditText imsiEt = rootView.findViewById(id);
      if (imsiEt == null) {
        break missingId;
      }

      id = R.id.line_number_et;
      EditText lineNumberEt = rootView.findViewById(id);
      if (lineNumberEt == null) {
        break missingId;
      }

      // Checked last, so this row is reported only when every earlier view was found.
      id = R.id.ll_loc;
      LinearLayout llLoc = rootView.findViewById(id);
      if (llLoc == null) {
        break missingId;
      }

      return new ActSimEditerBinding((LinearLayout) rootView, contentLayout, randomTx, ccidEt,
          currentLocImg, currentLocTitle, imeiEt, imsiEt, lineNumberEt, llLoc);
    }
    // Example: if imsi_et is absent, the lookups for the random text, ccid, location image,
    // location title and IMEI succeed, and the message ends in "id/imsi_et".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
