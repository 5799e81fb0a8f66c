/*
 * Holds typed references to the qj_gv_item_imagedetails_new layout: a FrameLayout root with an
 * image view and a text view. inflate creates the tree and passes its root to bind, which looks up
 * both children by id and returns an instance only if both exist.
 */
package com.caldara.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjGvItemImagedetailsNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvNums;

  private QjGvItemImagedetailsNewBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvNums) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvNums = tvNums;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjGvItemImagedetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjGvItemImagedetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching is done below so that bind receives the
    // layout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.qj_gv_item_imagedetails_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjGvItemImagedetailsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_nums;
      TextView tvNums = ViewBindings.findChildViewById(rootView, id);
      if (tvNums == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups pass, so a root of another type
      // throws a ClassCastException instead.
      return new QjGvItemImagedetailsNewBinding((FrameLayout) rootView, iv, tvNums);
    }
    // If iv is found but tv_nums is not, id is R.id.tv_nums and the name has the form
    // package:id/tv_nums, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
