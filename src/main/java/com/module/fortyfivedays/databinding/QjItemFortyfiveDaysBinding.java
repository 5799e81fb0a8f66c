/*
 * Finds the children of qj_item_fortyfive_days by id and keeps them in final fields beside the
 * ConstraintLayout root that getRoot returns. The inflate path builds the view tree and then
 * relies on bind, so both routes share one lookup sequence. bind queries the eleven ids one by one
 * and constructs the object only after every one is found. The first absent id is turned into its
 * resource name and thrown inside a NullPointerException, so a layout missing any expected child
 * fails at bind time rather than later on a null field.
 */
package com.module.fortyfivedays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjItemFortyfiveDaysBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconSignVideoAd;

  @NonNull
  public final LinearLayout layoutItemDetail;

  @NonNull
  public final LinearLayout layoutItemSignVoice;

  @NonNull
  public final TextView textLeftContent;

  @NonNull
  public final TextView textLeftTitle;

  @NonNull
  public final TextView textRightContent;

  @NonNull
  public final TextView textRightTitle;

  @NonNull
  public final TextView textSignContent;

  @NonNull
  public final RelativeLayout vLeft;

  @NonNull
  public final RelativeLayout vRight;

  @NonNull
  public final View viewDivider;

  private QjItemFortyfiveDaysBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconSignVideoAd, @NonNull LinearLayout layoutItemDetail, @NonNull LinearLayout layoutItemSignVoice, @NonNull TextView textLeftContent, @NonNull TextView textLeftTitle, @NonNull TextView textRightContent, @NonNull TextView textRightTitle, @NonNull TextView textSignContent, @NonNull RelativeLayout vLeft, @NonNull RelativeLayout vRight, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.iconSignVideoAd = iconSignVideoAd;
    this.layoutItemDetail = layoutItemDetail;
    this.layoutItemSignVoice = layoutItemSignVoice;
    this.textLeftContent = textLeftContent;
    this.textLeftTitle = textLeftTitle;
    this.textRightContent = textRightContent;
    this.textRightTitle = textRightTitle;
    this.textSignContent = textSignContent;
    this.vLeft = vLeft;
    this.vRight = vRight;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjItemFortyfiveDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjItemFortyfiveDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root, then attaches it
    // by hand; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.qj_item_fortyfive_days, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjItemFortyfiveDaysBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is then reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, so only the earliest missing id is reported even when
      // several are absent.
      id = R.id.icon_sign_video_ad;
      ImageView iconSignVideoAd = ViewBindings.findChildViewById(rootView, id);
      if (iconSignVideoAd == null) {
        break missingId;
      }

      id = R.id.layout_item_detail;
      LinearLayout layoutItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemDetail == null) {
        break missingId;
      }

      id = R.id.layout_item_sign_voice;
      LinearLayout layoutItemSignVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemSignVoice == null) {
        break missingId;
      }

      id = R.id.text_left_content;
      TextView textLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (textLeftContent == null) {
        break missingId;
      }

      id = R.id.text_left_title;
      TextView textLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (textLeftTitle == null) {
        break missingId;
      }

      id = R.id.text_right_content;
      TextView textRightContent = ViewBindings.findChildViewById(rootView, id);
      if (textRightContent == null) {
        break missingId;
      }

      id = R.id.text_right_title;
      TextView textRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (textRightTitle == null) {
        break missingId;
      }

      // If text_sign_content is absent, the first seven lookups succeed, id holds
      // R.id.text_sign_content at the break, and that is the name reported.
      id = R.id.text_sign_content;
      TextView textSignContent = ViewBindings.findChildViewById(rootView, id);
      if (textSignContent == null) {
        break missingId;
      }

      id = R.id.v_left;
      RelativeLayout vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_right;
      RelativeLayout vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView is cast only here, after all children are found; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new QjItemFortyfiveDaysBinding((ConstraintLayout) rootView, iconSignVideoAd, layoutItemDetail, layoutItemSignVoice, textLeftContent, textLeftTitle, textRightContent, textRightTitle, textSignContent, vLeft, vRight, viewDivider);
    }
    // getResourceName gives the full package:type/entry name and throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing resource name is appended to the end of the message.
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
