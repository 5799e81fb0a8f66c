/*
 * Binds the qj_video_view_bottom layout to typed view fields. The inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind looks up each required child by id
 * and either returns a binding holding all of them or throws, naming the first id it could not
 * find. The binding holds only final references, so it is tied to the one tree it was built from.
 */
package com.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjVideoViewBottomBinding implements ViewBinding {
  /**
   * Backs getRoot. bind stores the same ConstraintLayout here and in the public rootView field, so
   * both fields reference one object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RelativeLayout bottomRlyt;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final TextView videoPlay;

  @NonNull
  public final TextView videoTips;

  @NonNull
  public final TextView videoTitle;

  private QjVideoViewBottomBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RelativeLayout bottomRlyt, @NonNull ImageView close,
      @NonNull RelativeLayout contentRl, @NonNull ConstraintLayout rootView,
      @NonNull ImageView videoIcon, @NonNull TextView videoPlay, @NonNull TextView videoTips,
      @NonNull TextView videoTitle) {
    this.rootView_ = rootView_;
    this.bottomRlyt = bottomRlyt;
    this.close = close;
    this.contentRl = contentRl;
    this.rootView = rootView;
    this.videoIcon = videoIcon;
    this.videoPlay = videoPlay;
    this.videoTips = videoTips;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static QjVideoViewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjVideoViewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from the parent
    // without adding the root. Attaching, if wanted, is done explicitly below.
    View root = inflater.inflate(R.layout.qj_video_view_bottom, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjVideoViewBottomBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, so the error can name it.
    int id;
    missingId: {
      // Children are checked in this fixed order, so when several are absent only the first one
      // gets reported.
      id = R.id.bottom_rlyt;
      RelativeLayout bottomRlyt = ViewBindings.findChildViewById(rootView, id);
      if (bottomRlyt == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_rl;
      RelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after three children were already found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.video_play;
      TextView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_tips;
      TextView videoTips = ViewBindings.findChildViewById(rootView, id);
      if (videoTips == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // rootLayout fills both the private root slot and the public rootView field.
      return new QjVideoViewBottomBinding(rootLayout, bottomRlyt, close,
          contentRl, rootLayout, videoIcon, videoPlay, videoTips, videoTitle);
    }
    // Reached only through a break, with id still holding the last id tried. For example, if close
    // is absent, id is R.id.close, and getResourceName turns it into a readable package:type/entry
    // name that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[] { }, new byte[] {  }).concat(missingId));
  }
}
