/*
 * Binds the view_add_loc layout to typed fields. Both inflate overloads end in bind, which looks
 * up one button, two edit texts and two text views by ID in a fixed order and passes them with the
 * root to the private constructor. The first lookup that returns null aborts with an exception, so
 * every field of a returned binding is set. Callers then read the widgets straight off the final
 * public fields.
 */
package com.dravefen.scfirewall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravefen.scfirewall.R;

public final class ViewAddLocBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddLocSure;

  @NonNull
  public final EditText etLocName;

  @NonNull
  public final EditText etLocType;

  @NonNull
  public final TextView txLocGlobal;

  @NonNull
  public final TextView txPrice;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument here is null.
   */
  private ViewAddLocBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddLocSure,
      @NonNull EditText etLocName, @NonNull EditText etLocType, @NonNull TextView txLocGlobal,
      @NonNull TextView txPrice) {
    this.rootView = rootView;
    this.btnAddLocSure = btnAddLocSure;
    this.etLocName = etLocName;
    this.etLocType = etLocType;
    this.txLocGlobal = txLocGlobal;
    this.txPrice = txPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddLocBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout parameters from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply layout
    // parameters while leaving the attach step to the check below; attachToParent true with a null
    // parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.view_add_loc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddLocBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_add_loc_sure;
      Button btnAddLocSure = rootView.findViewById(id);
      if (btnAddLocSure == null) {
        break missingId;
      }

      id = R.id.et_loc_name;
      EditText etLocName = rootView.findViewById(id);
      if (etLocName == null) {
        break missingId;
      }

      id = R.id.et_loc_type;
      EditText etLocType = rootView.findViewById(id);
      if (etLocType == null) {
        break missingId;
      }

      id = R.id.tx_loc_global;
      TextView txLocGlobal = rootView.findViewById(id);
      if (txLocGlobal == null) {
        break missingId;
      }

      id = R.id.tx_price;
      TextView txPrice = rootView.findViewById(id);
      if (txPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewAddLocBinding((LinearLayout) rootView, btnAddLocSure, etLocName, etLocType,
          txLocGlobal, txPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
