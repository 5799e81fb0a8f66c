/*
 * Binds a RelativeLayout-rooted layout made of a content text, an icon image, an image
 * RecyclerView, a name text and a time text. Both inflate overloads funnel into bind, which finds
 * each child by id and constructs the holder only when all five exist. Because the constructor is
 * private, bind is the sole source of instances, so each public field is assigned once and never
 * null. Callers afterwards use only the fields and getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjViewLayoutFeedbackDetailUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView feedbackDetailUserContent;

  @NonNull
  public final ImageView feedbackDetailUserIcon;

  @NonNull
  public final RecyclerView feedbackDetailUserImgs;

  @NonNull
  public final TextView feedbackDetailUserName;

  @NonNull
  public final TextView feedbackDetailUserTime;

  /**
   * Only bind calls this, and only after every lookup returned a view.
   */
  private QjViewLayoutFeedbackDetailUserBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView feedbackDetailUserContent, @NonNull ImageView feedbackDetailUserIcon,
      @NonNull RecyclerView feedbackDetailUserImgs, @NonNull TextView feedbackDetailUserName,
      @NonNull TextView feedbackDetailUserTime) {
    this.rootView = rootView;
    this.feedbackDetailUserContent = feedbackDetailUserContent;
    this.feedbackDetailUserIcon = feedbackDetailUserIcon;
    this.feedbackDetailUserImgs = feedbackDetailUserImgs;
    this.feedbackDetailUserName = feedbackDetailUserName;
    this.feedbackDetailUserTime = feedbackDetailUserTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjViewLayoutFeedbackDetailUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjViewLayoutFeedbackDetailUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the layout root itself is returned; a non-null parent
    // still provides layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.qj_view_layout_feedback_detail_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjViewLayoutFeedbackDetailUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Falling out of this labeled block means some lookup failed; success returns from inside it,
    // and the first missing view stops the remaining lookups.
    missingId: {
      id = R.id.feedback_detail_user_content;
      TextView feedbackDetailUserContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailUserContent == null) {
        break missingId;
      }

      id = R.id.feedback_detail_user_icon;
      ImageView feedbackDetailUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailUserIcon == null) {
        break missingId;
      }

      id = R.id.feedback_detail_user_imgs;
      RecyclerView feedbackDetailUserImgs = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailUserImgs == null) {
        break missingId;
      }

      id = R.id.feedback_detail_user_name;
      TextView feedbackDetailUserName = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailUserName == null) {
        break missingId;
      }

      id = R.id.feedback_detail_user_time;
      TextView feedbackDetailUserTime = ViewBindings.findChildViewById(rootView, id);
      if (feedbackDetailUserTime == null) {
        break missingId;
      }

      // Assumes the layout's root is a RelativeLayout; another root type throws ClassCastException
      // at this cast.
      return new QjViewLayoutFeedbackDetailUserBinding((RelativeLayout) rootView,
          feedbackDetailUserContent, feedbackDetailUserIcon, feedbackDetailUserImgs,
          feedbackDetailUserName, feedbackDetailUserTime);
    }
    // Converts the failing numeric id to its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the exception text as a decoded prefix followed by that name.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
