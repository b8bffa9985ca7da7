/*
 * View binding for the act_webview layout, whose root LinearLayout is also exposed as
 * contentLayout. No child IDs are looked up, so bind fails only on a null root or a root that is
 * not a LinearLayout.
 */
package com.dravefen.scfirewall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravefen.scfirewall.R;

public final class ActWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, exposed under a layout-specific name.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private ActWebviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    if (rootView == null) {
      // With no findViewById call below, this check is what catches a null root.
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    LinearLayout contentLayout = (LinearLayout) rootView;

    return new ActWebviewBinding((LinearLayout) rootView, contentLayout);
  }
}
