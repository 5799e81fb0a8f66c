/*
 * A plain view binding for a FrameLayout item whose single child container is looked up by id.
 * inflate always inflates without attaching and then adds the root to the parent itself. bind
 * checks for the child before building the object and throws when the child is absent.
 */
package com.module.video.databinding;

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

public final class QjLayoutItemScenicCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemCardFragmentContainer;

  private QjLayoutItemScenicCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemCardFragmentContainer) {
    this.rootView = rootView;
    this.itemCardFragmentContainer = itemCardFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjLayoutItemScenicCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjLayoutItemScenicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; attaching through inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.qj_layout_item_scenic_card, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjLayoutItemScenicCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is then reported.
    int id;
    missingId: {
      id = R.id.item_card_fragment_container;
      FrameLayout itemCardFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemCardFragmentContainer == null) {
        break missingId;
      }

      return new QjLayoutItemScenicCardBinding((FrameLayout) rootView, itemCardFragmentContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
