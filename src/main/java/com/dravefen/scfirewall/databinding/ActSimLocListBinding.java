/*
 * View binding for the act_sim_loc_list layout. It exposes a single ListView found by ID under a
 * LinearLayout root. The inflate overloads build the tree and pass it to bind, which returns the
 * binding or throws when the list ID is absent.
 */
package com.dravefen.scfirewall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravefen.scfirewall.R;

/**
 * 模拟SIM所在地
 *
 */
public final class ActSimLocListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from loc_lv; bind throws rather than leave this field null.
   */
  @NonNull
  public final ListView locList;

  private ActSimLocListBinding(@NonNull LinearLayout rootView, @NonNull ListView locList) {
    this.rootView = rootView;
    this.locList = locList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSimLocListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSimLocListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens afterwards, and only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.act_sim_loc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSimLocListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, the only name the error can report is loc_lv.
    missingId: {
      id = R.id.loc_lv;
      ListView locList = rootView.findViewById(id);
      if (locList == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds. A root that is not a LinearLayout throws
      // ClassCastException.
      return new ActSimLocListBinding((LinearLayout) rootView, locList);
    }
    // Reached only through the break above. It turns the ID into a "package:id/name" string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
