/*
 * View binding for the act_gps_home layout. It holds typed references to the CoordinatorLayout
 * root and to the app bar, card, collapsing toolbar, fragment container, floating button, list and
 * toolbar inside it. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each view by ID and either returns a complete binding or throws, naming the first ID it could
 * not find. Callers take the root from getRoot and use the public fields directly.
 */
package com.dravefen.scfirewall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravefen.scfirewall.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * 模拟GPS
 *
 */
public final class ActGpsHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout containerFragment;

  @NonNull
  public final FloatingActionButton floatingButton;

  @NonNull
  public final RecyclerView mainList;

  /**
   * This is the same object as the root; bind fills it with a cast, not a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each view exists.
   */
  private ActGpsHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CardView cardView, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout containerFragment, @NonNull FloatingActionButton floatingButton,
      @NonNull RecyclerView mainList, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardView = cardView;
    this.collapsingToolbar = collapsingToolbar;
    this.containerFragment = containerFragment;
    this.floatingButton = floatingButton;
    this.mainList = mainList;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGpsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGpsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so it uses the parent only to build layout
    // params. The view is then added by hand when attachToParent is set.
    View root = inflater.inflate(R.layout.act_gps_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGpsHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so breaking out of this block leaves it holding the ID
    // that failed. Example: if the card view is absent, id still holds R.id.cardView when control
    // reaches the throw.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container_fragment;
      LinearLayout containerFragment = rootView.findViewById(id);
      if (containerFragment == null) {
        break missingId;
      }

      id = R.id.floatBtn;
      FloatingActionButton floatingButton = rootView.findViewById(id);
      if (floatingButton == null) {
        break missingId;
      }

      id = R.id.lv_main_act;
      RecyclerView mainList = rootView.findViewById(id);
      if (mainList == null) {
        break missingId;
      }

      // Needs no lookup. If the root is not a CoordinatorLayout, this cast throws
      // ClassCastException instead of the missing-ID error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActGpsHomeBinding((CoordinatorLayout) rootView, appBar, cardView, collapsingToolbar,
          containerFragment, floatingButton, mainList, coordinatorLayout, toolbar);
    }
    // getResourceName returns the "package:id/name" form, so a missing floating button produces a
    // message ending in "id/floatBtn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
