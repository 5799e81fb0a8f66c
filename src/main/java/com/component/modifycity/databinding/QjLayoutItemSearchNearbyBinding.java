/*
 * Binds the qj_layout_item_search_nearby layout: a ConstraintLayout root with a FrameLayout
 * container and a title TextView. inflate creates the tree detached, attaches it only on request,
 * and calls bind. bind fills the private rootView_, which backs getRoot, and the public rootView
 * with the same root object. container is checked before title, and the first one that is missing
 * ends the binding with its resource name.
 */
package com.component.modifycity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjLayoutItemSearchNearbyBinding implements ViewBinding {
  /**
   * rootView_ backs getRoot. The trailing underscore keeps it distinct from the public rootView
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout container;

  /**
   * rootView holds the same object as rootView_ and getRoot(), so changes made through either
   * reference affect the same view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private QjLayoutItemSearchNearbyBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout container, @NonNull ConstraintLayout rootView,
      @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.container = container;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static QjLayoutItemSearchNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjLayoutItemSearchNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qj_layout_item_search_nearby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return QjLayoutItemSearchNearbyBinding.bind(root);
  }

  @NonNull
  public static QjLayoutItemSearchNearbyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // rootLayout is the root itself, so no lookup is needed. The cast throws ClassCastException
      // for a non-ConstraintLayout root before title is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new QjLayoutItemSearchNearbyBinding((ConstraintLayout) rootView, container,
          rootLayout, title);
    }
    // Reached only after a failed lookup. id is R.id.container or R.id.title, whichever was last
    // assigned, and its full name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
