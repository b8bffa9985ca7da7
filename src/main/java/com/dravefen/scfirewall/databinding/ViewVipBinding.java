/*
 * Binds the view_vip layout, a LinearLayout root with two text views and an image view, to typed
 * public fields. Both inflate overloads end in bind, which resolves the children by ID in the
 * order device text, image, vip text, and throws on the first one absent, naming its resource.
 * Only a complete set reaches the constructor, so callers can use every field without null checks.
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

public final class ViewVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewDeviceTx;

  @NonNull
  public final ImageView viewVipImg;

  @NonNull
  public final TextView viewVipTx;

  /**
   * Private, so instances exist only after bind has checked each view.
   */
  private ViewVipBinding(@NonNull LinearLayout rootView, @NonNull TextView viewDeviceTx,
      @NonNull ImageView viewVipImg, @NonNull TextView viewVipTx) {
    this.rootView = rootView;
    this.viewDeviceTx = viewDeviceTx;
    this.viewVipImg = viewVipImg;
    this.viewVipTx = viewVipTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout parameters
    // without adding it; the check below adds it when asked.
    View root = inflater.inflate(R.layout.view_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.view_device_tx;
      TextView viewDeviceTx = rootView.findViewById(id);
      if (viewDeviceTx == null) {
        break missingId;
      }

      id = R.id.view_vip_img;
      ImageView viewVipImg = rootView.findViewById(id);
      if (viewVipImg == null) {
        break missingId;
      }

      id = R.id.view_vip_tx;
      TextView viewVipTx = rootView.findViewById(id);
      if (viewVipTx == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ViewVipBinding((LinearLayout) rootView, viewDeviceTx, viewVipImg, viewVipTx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
