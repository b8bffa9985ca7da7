/*
 * Binds the app bar layout. inflate creates the views, and bind finds the floating button and the
 * toolbar under the CoordinatorLayout root, throwing a NullPointerException that names the first
 * missing id. ActivityMainBinding calls bind on its included app bar view, so a missing id in this
 * layout surfaces while the main screen is being bound.
 */
package com.dravefen.scfirewall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dravefen.scfirewall.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of R.layout.app_bar_main: the toolbar and the floating button under a CoordinatorLayout
 * root.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull CoordinatorLayout root, @NonNull FloatingActionButton fab,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but not attached, so the returned view is this
    // layout's root.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id set.
    int id;
    // The checks run fab first, then toolbar; when both are missing only fab is reported, because
    // the first break wins.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a CoordinatorLayout or a
      // ClassCastException follows.
      return new AppBarMainBinding((CoordinatorLayout) rootView, fab, toolbar);
    }
    // The resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
