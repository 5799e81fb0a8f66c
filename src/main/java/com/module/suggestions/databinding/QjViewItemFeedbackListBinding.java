/*
 * Binds the feedback list item layout: a RelativeLayout root holding three TextViews, two
 * ImageViews and a plain View. bind looks up the six children in order and takes the root by cast
 * as itemFeedbackRoot. It then passes the six children, the root and itemFeedbackRoot to the
 * private constructor. The first child that cannot be found stops binding, and its resource name
 * is appended to a NullPointerException message.
 */
package com.module.suggestions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjViewItemFeedbackListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemFeedbackContent;

  @NonNull
  public final ImageView itemFeedbackIcon;

  /**
   * Declared as a plain View, so the lookup accepts any widget type under item_feedback_line.
   */
  @NonNull
  public final View itemFeedbackLine;

  @NonNull
  public final ImageView itemFeedbackRight;

  /**
   * Same object as rootView, exposed again under the root's id name.
   */
  @NonNull
  public final RelativeLayout itemFeedbackRoot;

  @NonNull
  public final TextView itemFeedbackStatus;

  @NonNull
  public final TextView itemFeedbackTime;

  private QjViewItemFeedbackListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemFeedbackContent, @NonNull ImageView itemFeedbackIcon,
      @NonNull View itemFeedbackLine, @NonNull ImageView itemFeedbackRight,
      @NonNull RelativeLayout itemFeedbackRoot, @NonNull TextView itemFeedbackStatus,
      @NonNull TextView itemFeedbackTime) {
    this.rootView = rootView;
    this.itemFeedbackContent = itemFeedbackContent;
    this.itemFeedbackIcon = itemFeedbackIcon;
    this.itemFeedbackLine = itemFeedbackLine;
    this.itemFeedbackRight = itemFeedbackRight;
    this.itemFeedbackRoot = itemFeedbackRoot;
    this.itemFeedbackStatus = itemFeedbackStatus;
    this.itemFeedbackTime = itemFeedbackTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjViewItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjViewItemFeedbackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for LayoutParams but with attach false, so the returned view is the
    // item's root. addView follows only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.qj_view_item_feedback_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjViewItemFeedbackListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.item_feedback_content;
      // Each lookup's result type is inferred from the local variable. A view of the wrong class
      // under an id therefore throws ClassCastException at assignment rather than reaching the
      // null check.
      TextView itemFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackContent == null) {
        break missingId;
      }

      id = R.id.item_feedback_icon;
      ImageView itemFeedbackIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackIcon == null) {
        break missingId;
      }

      id = R.id.item_feedback_line;
      View itemFeedbackLine = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackLine == null) {
        break missingId;
      }

      id = R.id.item_feedback_right;
      ImageView itemFeedbackRight = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackRight == null) {
        break missingId;
      }

      // Taken by cast, not by lookup, since findChildViewById only searches descendants. This
      // happens after four lookups succeed, so a wrong root type is reported only once those
      // children exist.
      RelativeLayout itemFeedbackRoot = (RelativeLayout) rootView;

      id = R.id.item_feedback_status;
      TextView itemFeedbackStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackStatus == null) {
        break missingId;
      }

      id = R.id.item_feedback_time;
      TextView itemFeedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedbackTime == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several parameters share the
      // types TextView and ImageView, so a swap would still compile.
      return new QjViewItemFeedbackListBinding((RelativeLayout) rootView, itemFeedbackContent,
          itemFeedbackIcon, itemFeedbackLine, itemFeedbackRight, itemFeedbackRoot,
          itemFeedbackStatus, itemFeedbackTime);
    }
    // For example, if item_feedback_status and item_feedback_time are both missing, id holds
    // item_feedback_status, since the block is left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
