/*
 * Binds the view_hook_item layout, a LinearLayout holding two text views and an image view, to
 * final public fields. inflate creates the root and hands it to bind, which finds the three
 * children by ID in the order key, image, value, and only then calls the private constructor. The
 * first child not found stops the lookup and throws, so a returned binding never holds a null
 * field.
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

public final class ViewHookItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewHookItemKeyTx;

  @NonNull
  public final ImageView viewHookItemLocImg;

  @NonNull
  public final TextView viewHookItemValueTx;

  /**
   * Reached only from bind, once all three lookups have succeeded.
   */
  private ViewHookItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewHookItemKeyTx, @NonNull ImageView viewHookItemLocImg,
      @NonNull TextView viewHookItemValueTx) {
    this.rootView = rootView;
    this.viewHookItemKeyTx = viewHookItemKeyTx;
    this.viewHookItemLocImg = viewHookItemLocImg;
    this.viewHookItemValueTx = viewHookItemValueTx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_hook_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHookItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.view_hook_item_key_tx;
      TextView viewHookItemKeyTx = rootView.findViewById(id);
      if (viewHookItemKeyTx == null) {
        break missingId;
      }

      id = R.id.view_hook_item_loc_img;
      ImageView viewHookItemLocImg = rootView.findViewById(id);
      if (viewHookItemLocImg == null) {
        break missingId;
      }

      id = R.id.view_hook_item_value_tx;
      TextView viewHookItemValueTx = rootView.findViewById(id);
      if (viewHookItemValueTx == null) {
        break missingId;
      }

      return new ViewHookItemBinding((LinearLayout) rootView, viewHookItemKeyTx, viewHookItemLocImg,
          viewHookItemValueTx);
    }
    // id still holds the ID whose lookup failed: if the image view is missing, it is
    // R.id.view_hook_item_loc_img, and getResourceName turns it into the package:type/name form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
