/*
 * Binds the fragment_qa layout, whose root is a LinearLayout, to fields for that root, a
 * ProgressBar and an AdvancedWebView. inflate builds the tree and calls bind; bind finds the two
 * child views by id and builds the binding, or throws if one is absent.
 */
package com.dravefen.scfirewall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravefen.scfirewall.R;

import im.delight.android.webview.AdvancedWebView;

public final class FragmentQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AdvancedWebView webView;

  private FragmentQaBinding(@NonNull LinearLayout root, @NonNull LinearLayout layout,
      @NonNull ProgressBar progressBar, @NonNull AdvancedWebView webView) {
    this.root = root;
    this.layout = layout;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below and never by the inflater, so the parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQaBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out with its id set.
    int id;
    missingId: {
      // The layout field is the root itself, cast rather than looked up, so it can never be
      // reported missing and always refers to the same object as root.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      AdvancedWebView webView = (AdvancedWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentQaBinding((LinearLayout) rootView, layout, progressBar, webView);
    }
    // For example, if progressBar is found but the webView lookup fails, id is R.id.webView and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
