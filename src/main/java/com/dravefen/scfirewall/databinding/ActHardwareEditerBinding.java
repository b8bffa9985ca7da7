/*
 * View binding for the act_hardware_editer layout. The root is a ScrollView wrapping a
 * LinearLayout, two text views and nine edit fields: android ID, BSSID, SSID, system language,
 * user agent and four mobile_* fields. The inflate overloads produce the tree, and bind resolves
 * the eleven child IDs one at a time. It stops at the first one that is absent and throws with
 * that ID's resource name. Only a fully resolved binding is ever constructed.
 */
package com.dravefen.scfirewall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravefen.scfirewall.R;

/**
 * 编辑硬件参数
 *
 */
public final class ActHardwareEditerBinding implements ViewBinding {
  /**
   * Returned by getRoot. Passing a root that is not a ScrollView makes the cast in bind fail.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout actHardwareBg;

  /**
   * Bound to act_hardware_editer_random2_tx and looked up before randomTx, so if both are missing
   * the error names this one.
   */
  @NonNull
  public final TextView randomTx2;

  @NonNull
  public final TextView randomTx;

  @NonNull
  public final EditText androidIdEt;

  @NonNull
  public final EditText bssidEt;

  @NonNull
  public final EditText mobileCsEt;

  @NonNull
  public final EditText mobileXhEt;

  @NonNull
  public final EditText mobileXuhaoEt;

  @NonNull
  public final EditText ssidEt;

  @NonNull
  public final EditText sysLanguageEt;

  @NonNull
  public final EditText userAgentEt;

  /**
   * Private; bind is the only caller, and it passes views that have all been found.
   */
  private ActHardwareEditerBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout actHardwareBg, @NonNull TextView randomTx2, @NonNull TextView randomTx,
      @NonNull EditText androidIdEt, @NonNull EditText bssidEt, @NonNull EditText mobileCsEt,
      @NonNull EditText mobileXhEt, @NonNull EditText mobileXuhaoEt, @NonNull EditText ssidEt,
      @NonNull EditText sysLanguageEt, @NonNull EditText userAgentEt) {
    this.rootView = rootView;
    this.actHardwareBg = actHardwareBg;
    this.randomTx2 = randomTx2;
    this.randomTx = randomTx;
    this.androidIdEt = androidIdEt;
    this.bssidEt = bssidEt;
    this.mobileCsEt = mobileCsEt;
    this.mobileXhEt = mobileXhEt;
    this.mobileXuhaoEt = mobileXuhaoEt;
    this.ssidEt = ssidEt;
    this.sysLanguageEt = sysLanguageEt;
    this.userAgentEt = userAgentEt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHardwareEditerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHardwareEditerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater only applies the parent's layout params.
    // Attaching happens on the next lines, and only when requested.
    View root = inflater.inflate(R.layout.act_hardware_editer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHardwareEditerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order written, and each break leaves id on the failed ID. Example: if
    // bssid_et is missing, the first four lookups succeed and the error names bssid_et.
    missingId: {
      id = R.id.act_hardware_bg;
      LinearLayout actHardwareBg = rootView.findViewById(id);
      if (actHardwareBg == null) {
        break missingId;
      }

      id = R.id.act_hardware_editer_random2_tx;
      TextView randomTx2 = rootView.findViewById(id);
      if (randomTx2 == null) {
        break missingId;
      }

      id = R.id.act_hardware_editer_random_tx;
      TextView randomTx = rootView.findViewById(id);
      if (randomTx == null) {
        break missingId;
      }

      id = R.id.android_id_et;
      EditText androidIdEt = rootView.findViewById(id);
      if (androidIdEt == null) {
        break missingId;
      }

      id = R.id.bssid_et;
      EditText bssidEt = rootView.findViewById(id);
      if (bssidEt == null) {
        break missingId;
      }

      id = R.id.mobile_cs_et;
      EditText mobileCsEt = rootView.findViewById(id);
      if (mobileCsEt == null) {
        break missingId;
      }

      id = R.id.mobile_xh_et;
      EditText mobileXhEt = rootView.findViewById(id);
      if (mobileXhEt == null) {
        break missingId;
      }

      id = R.id.mobile_xuhao_et;
      EditText mobileXuhaoEt = rootView.findViewById(id);
      if (mobileXuhaoEt == null) {
        break missingId;
      }

      id = R.id.ssid_et;
      EditText ssidEt = rootView.findViewById(id);
      if (ssidEt == null) {
        break missingId;
      }

      id = R.id.sys_language_et;
      EditText sysLanguageEt = rootView.findViewById(id);
      if (sysLanguageEt == null) {
        break missingId;
      }

      id = R.id.user_agent_et;
      EditText userAgentEt = rootView.findViewById(id);
      if (userAgentEt == null) {
        break missingId;
      }

      // The root itself is never searched for by ID; it is only cast to ScrollView here, after all
      // lookups have passed.
      return new ActHardwareEditerBinding((ScrollView) rootView, actHardwareBg, randomTx2, randomTx,
          androidIdEt, bssidEt, mobileCsEt, mobileXhEt, mobileXuhaoEt, ssidEt, sysLanguageEt,
          userAgentEt);
    }
    // Turns the numeric ID into a readable "package:id/name" string before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
