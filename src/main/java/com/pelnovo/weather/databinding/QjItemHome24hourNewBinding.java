/*
 * Binds the 24-hour home item, whose root is a RelativeLayout, to typed references for a focus row
 * made of an icon, two RelativeLayout containers and a MarqueeTextView, a "more" entry and a voice
 * entry, each with text, tip icon and container, and a RecyclerView for the hourly list. Inflate
 * builds the tree from the qj_item_home_24hour_new layout and passes the root to bind. Bind looks
 * up each child by id, takes root24hour from the root itself, and either returns a complete
 * binding or throws, naming the first missing id.
 */
package com.pelnovo.weather.databinding;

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

import com.comm.widget.marquee.MarqueeTextView;
import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjItemHome24hourNewBinding implements ViewBinding {
  /**
   * The inflated top-level RelativeLayout returned by getRoot; root24hour refers to this same
   * view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFocusIcon;

  @NonNull
  public final RelativeLayout rlytFocusView;

  @NonNull
  public final RelativeLayout rlytFocusView1;

  /**
   * Not looked up by id: bind uses the root view itself, so this field and getRoot are the same
   * object.
   */
  @NonNull
  public final RelativeLayout root24hour;

  @NonNull
  public final RelativeLayout tv24hourMoreRlyt;

  @NonNull
  public final TextView tv24hourVoice;

  @NonNull
  public final RelativeLayout tv24hourVoiceRlyt;

  @NonNull
  public final ImageView tv24hourVoiceTips;

  @NonNull
  public final TextView tv24hoursMore;

  @NonNull
  public final ImageView tv24hoursMoreTips;

  /**
   * Only the RecyclerView reference is held here; no adapter or layout manager is set up by this
   * binding.
   */
  @NonNull
  public final RecyclerView tv24hoursRecyclerview;

  /**
   * Declared as MarqueeTextView, so the view under tv_focus_content must be that class or bind
   * throws ClassCastException at the assignment.
   */
  @NonNull
  public final MarqueeTextView tvFocusContent;

  private QjItemHome24hourNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFocusIcon, @NonNull RelativeLayout rlytFocusView,
      @NonNull RelativeLayout rlytFocusView1, @NonNull RelativeLayout root24hour,
      @NonNull RelativeLayout tv24hourMoreRlyt, @NonNull TextView tv24hourVoice,
      @NonNull RelativeLayout tv24hourVoiceRlyt, @NonNull ImageView tv24hourVoiceTips,
      @NonNull TextView tv24hoursMore, @NonNull ImageView tv24hoursMoreTips,
      @NonNull RecyclerView tv24hoursRecyclerview, @NonNull MarqueeTextView tvFocusContent) {
    this.rootView = rootView;
    this.ivFocusIcon = ivFocusIcon;
    this.rlytFocusView = rlytFocusView;
    this.rlytFocusView1 = rlytFocusView1;
    this.root24hour = root24hour;
    this.tv24hourMoreRlyt = tv24hourMoreRlyt;
    this.tv24hourVoice = tv24hourVoice;
    this.tv24hourVoiceRlyt = tv24hourVoiceRlyt;
    this.tv24hourVoiceTips = tv24hourVoiceTips;
    this.tv24hoursMore = tv24hoursMore;
    this.tv24hoursMoreTips = tv24hoursMoreTips;
    this.tv24hoursRecyclerview = tv24hoursRecyclerview;
    this.tvFocusContent = tvFocusContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjItemHome24hourNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjItemHome24hourNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the item root rather than the parent, while a
    // non-null parent still provides layout params; when attachToParent is true, the manual
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.qj_item_home_24hour_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjItemHome24hourNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Id changes before each search, so after a break it names the first missing view; if
    // tv_24hour_voice is absent, the error names that id and the six lookups after it are skipped.
    missingId: {
      id = R.id.iv_focus_icon;
      ImageView ivFocusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFocusIcon == null) {
        break missingId;
      }

      id = R.id.rlyt_focus_view;
      RelativeLayout rlytFocusView = ViewBindings.findChildViewById(rootView, id);
      if (rlytFocusView == null) {
        break missingId;
      }

      id = R.id.rlyt_focus_view1;
      RelativeLayout rlytFocusView1 = ViewBindings.findChildViewById(rootView, id);
      if (rlytFocusView1 == null) {
        break missingId;
      }

      // Placed between lookups but needs none: the root is cast directly, which throws
      // ClassCastException when it is not a RelativeLayout and otherwise cannot trigger a break.
      RelativeLayout root24hour = (RelativeLayout) rootView;

      id = R.id.tv_24hour_more_rlyt;
      RelativeLayout tv24hourMoreRlyt = ViewBindings.findChildViewById(rootView, id);
      if (tv24hourMoreRlyt == null) {
        break missingId;
      }

      id = R.id.tv_24hour_voice;
      TextView tv24hourVoice = ViewBindings.findChildViewById(rootView, id);
      if (tv24hourVoice == null) {
        break missingId;
      }

      id = R.id.tv_24hour_voice_rlyt;
      RelativeLayout tv24hourVoiceRlyt = ViewBindings.findChildViewById(rootView, id);
      if (tv24hourVoiceRlyt == null) {
        break missingId;
      }

      id = R.id.tv_24hour_voice_tips;
      ImageView tv24hourVoiceTips = ViewBindings.findChildViewById(rootView, id);
      if (tv24hourVoiceTips == null) {
        break missingId;
      }

      id = R.id.tv_24hours_more;
      TextView tv24hoursMore = ViewBindings.findChildViewById(rootView, id);
      if (tv24hoursMore == null) {
        break missingId;
      }

      id = R.id.tv_24hours_more_tips;
      ImageView tv24hoursMoreTips = ViewBindings.findChildViewById(rootView, id);
      if (tv24hoursMoreTips == null) {
        break missingId;
      }

      id = R.id.tv_24hours_recyclerview;
      RecyclerView tv24hoursRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tv24hoursRecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_focus_content;
      MarqueeTextView tvFocusContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusContent == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and root24hour
      // receive the same reference.
      return new QjItemHome24hourNewBinding((RelativeLayout) rootView, ivFocusIcon, rlytFocusView,
          rlytFocusView1, root24hour, tv24hourMoreRlyt, tv24hourVoice, tv24hourVoiceRlyt,
          tv24hourVoiceTips, tv24hoursMore, tv24hoursMoreTips, tv24hoursRecyclerview,
          tvFocusContent);
    }
    // Only a break reaches this point; the missing id's resource name is appended to a decoded
    // message and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
