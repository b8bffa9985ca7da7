/*
 * Binds the nav_header_main layout, a LinearLayout root with an ImageView and a TextView, to
 * public final fields. inflate builds the view tree and passes it to bind, which looks up the two
 * children by id. bind throws if either child is missing.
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

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private NavHeaderMainBinding(@NonNull LinearLayout root, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.root = root;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id set.
    int id;
    missingId: {
      // The ids are the generic imageView and textView; findViewById searches only this root's
      // subtree, so the same ids in other layouts do not interfere.
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout top element.
      return new NavHeaderMainBinding((LinearLayout) rootView, imageView, textView);
    }
    // If imageView is found but textView is not, id is R.id.textView and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
