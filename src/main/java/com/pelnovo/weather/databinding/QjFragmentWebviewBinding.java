/*
 * Wraps an inflated qj_fragment_webview layout and holds its FrameLayout root and the webview_llyt
 * LinearLayout. Both inflate overloads end in bind, which looks up that single child and throws a
 * NullPointerException naming the ID if it is absent. So a returned binding always has both fields
 * set.
 */
package com.pelnovo.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;

/** View binding of qj_fragment_webview: the H5 tab's page, with the box its web view goes into. */
public final class QjFragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final LinearLayout webviewLlyt;

  private QjFragmentWebviewBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout webviewLlyt) {
    this.rootView = rootView;
    this.webviewLlyt = webviewLlyt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so root is the layout's own top view; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.qj_fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjFragmentWebviewBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants, not the root itself, so the ID must sit
    // on a child view.
    LinearLayout webviewLlyt = ViewBindings.findChildViewById(rootView, R.id.webview_llyt);
    if (webviewLlyt == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.webview_llyt));
    }
    // The cast throws ClassCastException unless the layout's top view is a FrameLayout.
    return new QjFragmentWebviewBinding((FrameLayout) rootView, webviewLlyt);
  }
}
