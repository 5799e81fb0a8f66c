/*
 * Finds every view of qj_fragment_voice_play_detail by ID during construction and keeps each one
 * in a public final field, with the root cast to ConstraintLayout. Both inflate overloads end in
 * bind, which only calls the private constructor. So all lookups happen there in field order, and
 * the first missing ID stops construction with a NullPointerException naming that resource. Unlike
 * the sibling bindings, lookups use root.findViewById, which searches the whole subtree and also
 * matches the root itself.
 */
package com.pelnovo.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.comm.widget.empty.StatusView;
import com.comm.widget.recyclerview.ParentRecyclerView;
import com.pelnovo.tianqi.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/** View binding of qj_fragment_voice_play_detail: the voice tab's page, its list, volume bar and buttons. */
public final class QjFragmentVoicePlayDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout layoutRoot;
  @NonNull
  public final View weatherPlaceholderLeft;
  @NonNull
  public final ImageView homeWeatherNewBack;
  @NonNull
  public final ImageView ivVoicePlaySetting;
  @NonNull
  public final ConstraintLayout warningClyt;
  @NonNull
  public final FrameLayout voiceTaskFlyt;
  @NonNull
  public final SmartRefreshLayout voiceFrgtSmartRefreshLayout;
  @NonNull
  public final ClassicsHeader voiceFrgtHeader;
  @NonNull
  public final ParentRecyclerView voiceFrgtRecyclerview;
  @NonNull
  public final StatusView voiceFrgtViewStatus;
  @NonNull
  public final LinearLayout bottomView;
  @NonNull
  public final ImageView bottomVolumeDown;
  @NonNull
  public final SeekBar seekBar;
  @NonNull
  public final ImageView bottomVolumeUp;
  @NonNull
  public final TextView bottomFeedback;

  private QjFragmentVoicePlayDetailBinding(View root) {
    // Throws ClassCastException before any ID lookup if the inflated root is not a
    // ConstraintLayout.
    this.layoutRoot = (ConstraintLayout) root;
    this.weatherPlaceholderLeft = required(root, R.id.weather_placeholder_left);
    this.homeWeatherNewBack = required(root, R.id.home_weather_new_back);
    this.ivVoicePlaySetting = required(root, R.id.iv_voice_play_setting);
    this.warningClyt = required(root, R.id.warning_clyt);
    this.voiceTaskFlyt = required(root, R.id.voice_task_flyt);
    this.voiceFrgtSmartRefreshLayout = required(root, R.id.voice_frgt_smart_refresh_layout);
    this.voiceFrgtHeader = required(root, R.id.voice_frgt_header);
    this.voiceFrgtRecyclerview = required(root, R.id.voice_frgt_recyclerview);
    this.voiceFrgtViewStatus = required(root, R.id.voice_frgt_view_status);
    this.bottomView = required(root, R.id.bottom_view);
    this.bottomVolumeDown = required(root, R.id.bottom_volume_down);
    this.seekBar = required(root, R.id.seek_bar);
    this.bottomVolumeUp = required(root, R.id.bottom_volume_up);
    this.bottomFeedback = required(root, R.id.bottom_feedback);
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T required(View root, int id) {
    View view = root.findViewById(id);
    if (view == null) {
      // getResourceName turns the int ID into its package:type/name string, so the message names
      // the missing view, for example the seek_bar entry if that lookup returns null.
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    return (T) view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return layoutRoot;
  }

  @NonNull
  public static QjFragmentVoicePlayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjFragmentVoicePlayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the new root rather than the parent; addView
    // attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.qj_fragment_voice_play_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjFragmentVoicePlayDetailBinding bind(@NonNull View rootView) {
    return new QjFragmentVoicePlayDetailBinding(rootView);
  }
}
