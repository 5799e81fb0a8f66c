/*
 * Binds the qj_activity_desk_push_layout layout, whose FrameLayout root is stored twice: once as
 * the private root and once as the public deskPushLayoutRoot. The layout has one required child, a
 * QjPushAdFrameLayout. Both inflate overloads hand the new root to bind. bind throws a
 * NullPointerException naming that child's resource if the child is absent.
 */
package com.caldara.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;
import com.caldara.main.modules.widget.QjPushAdFrameLayout;

import unnamed.StringDecoder;

public final class QjActivityDeskPushLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout deskPushLayoutRoot;

  @NonNull
  public final QjPushAdFrameLayout zxActivityTopFloatLayout;

  private QjActivityDeskPushLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout deskPushLayoutRoot,
      @NonNull QjPushAdFrameLayout zxActivityTopFloatLayout) {
    this.rootView = rootView;
    this.deskPushLayoutRoot = deskPushLayoutRoot;
    this.zxActivityTopFloatLayout = zxActivityTopFloatLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjActivityDeskPushLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjActivityDeskPushLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of inflate so the returned view is the FrameLayout root itself;
    // passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.qj_activity_desk_push_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjActivityDeskPushLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the desk push layout root.
    FrameLayout deskPushLayoutRoot = (FrameLayout) rootView;

    // The root cast happens before this lookup, so a non-FrameLayout root throws
    // ClassCastException before the child is searched for.
    int id;
    missingId: {
      QjPushAdFrameLayout zxActivityTopFloatLayout = ViewBindings.findChildViewById(rootView,
          R.id.zx_activity_top_float_layout);
      if (zxActivityTopFloatLayout == null) {
        // id is only assigned on the failure path, since there is only one child to check.
        id = R.id.zx_activity_top_float_layout;
        break missingId;
      }

      // rootView and deskPushLayoutRoot are the same object, cast once for each field.
      return new QjActivityDeskPushLayoutBinding((FrameLayout) rootView, deskPushLayoutRoot,
          zxActivityTopFloatLayout);
    }
    // The message ends with the full resource name of zx_activity_top_float_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
