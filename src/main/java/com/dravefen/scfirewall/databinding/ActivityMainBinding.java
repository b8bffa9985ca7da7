/*
 * Binds the views of the main layout. inflate turns the layout into views, and bind looks up the
 * required children, throwing a NullPointerException that names the first missing id. The root
 * view is itself the DrawerLayout, so root and drawerLayout hold the same object. The app bar is
 * bound through AppBarMainBinding.bind, which checks its own children in turn.
 */
package com.dravefen.scfirewall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.dravefen.scfirewall.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Views of R.layout.activity_main: the included app bar and the navigation drawer under a
 * DrawerLayout root, which is also the drawerLayout field.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout root;

  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull DrawerLayout root, @NonNull AppBarMainBinding appBarMain,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navView) {
    this.root = root;
    this.appBarMain = appBarMain;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand afterwards, so the layout params still come from
    // parent while bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id set.
    int id;
    // Labeled block: each break jumps past the return to the error code with id still holding the
    // id just looked up, e.g. a missing nav_view reports R.id.nav_view.
    missingId: {
      id = R.id.app_bar_main;
      View appBarMain = rootView.findViewById(id);
      if (appBarMain == null) {
        break missingId;
      }
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      // No lookup here: the root is cast directly, so a root that is not a DrawerLayout throws
      // ClassCastException instead of the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = (NavigationView) rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_appBarMain, drawerLayout,
          navView);
    }
    // getResourceName gives the full package:type/entry name, which makes the message identify the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
