/*
 * Binds the view_notify_item layout, a LinearLayout with a detail text view and a title text view,
 * through inflate and then bind. bind looks up detail before title. The first one missing ends the
 * labeled block, and the method throws a NullPointerException naming its resource; otherwise both
 * views and the root go to the private constructor.
 */
package com.dravefen.scfirewall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravefen.scfirewall.R;

public final class ViewNotifyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewItemDetail;

  @NonNull
  public final TextView viewItemTitle;

  private ViewNotifyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewItemDetail, @NonNull TextView viewItemTitle) {
    this.rootView = rootView;
    this.viewItemDetail = viewItemDetail;
    this.viewItemTitle = viewItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does that only on request, and
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.view_notify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotifyItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.view_item_detail;
      TextView viewItemDetail = rootView.findViewById(id);
      if (viewItemDetail == null) {
        break missingId;
      }

      id = R.id.view_item_title;
      TextView viewItemTitle = rootView.findViewById(id);
      if (viewItemTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ViewNotifyItemBinding((LinearLayout) rootView, viewItemDetail, viewItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
