/*
 * Wraps the common news item holder layout: a FrameLayout root with one required FrameLayout
 * child, layoutContainer. bind locates that child inside the root, and a missing child ends in a
 * NullPointerException carrying the child's resource name.
 */
package com.pelnovo.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjqjItemHolderNewsCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  private QjqjItemHolderNewsCommonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutContainer) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjqjItemHolderNewsCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjqjItemHolderNewsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached from parent, and attachToParent then controls a separate addView. That
    // call needs parent to be non-null.
    View root = inflater.inflate(R.layout.qjqj_item_holder_news_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjqjItemHolderNewsCommonBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one is reported by its resource name.
    int id;
    // The only lookup is R.id.layoutContainer, so a break here always reports that ID.
    missingId: {
      id = R.id.layoutContainer;
      // A view with this ID but a class other than FrameLayout fails the implicit cast with
      // ClassCastException, not with the missing-view error.
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // The root and the container are separate views: the root is the outer FrameLayout, and
      // layoutContainer is found inside it.
      return new QjqjItemHolderNewsCommonBinding((FrameLayout) rootView, layoutContainer);
    }
    // Resolves the failed ID to its resource name and appends it to the decoded message, so the
    // exception identifies which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
