/*
 * Maps the qj_item_home_45day_weather layout onto fifteen typed child fields plus the FrameLayout
 * root. The two inflate overloads differ only in whether a parent is supplied and the view
 * attached, and both end in bind. bind walks the children in a fixed order, stopping at the first
 * id that has no view, and only a complete set reaches the private constructor. Callers reach
 * every sub-view through the returned instance's public final fields, and the root through
 * getRoot(). A layout change that removes one of these ids makes bind throw a NullPointerException
 * with that id's name, not yield a partial binding.
 */
package com.pelnovo.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;
import com.pelnovo.weather.main.view.QjFortyFiveChartView;
import com.pelnovo.weather.widget.QjSwitchTextView;

import unnamed.StringDecoder;

/**
 * There is no public root field here; the FrameLayout root is kept private and exposed only
 * through getRoot().
 */
public final class QjItemHome45dayWeatherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final QjFortyFiveChartView layoutChart;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutWeatherList;

  @NonNull
  public final RelativeLayout llHomeFifteenRoot;

  /**
   * recyclerView is typed as the androidx RecyclerView, so bind accepts any subclass under
   * R.id.recycler_view but throws ClassCastException for an unrelated view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout relFifteenTop;

  @NonNull
  public final QjSwitchTextView switchView;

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

  @NonNull
  public final TextView tvModelTitle;

  @NonNull
  public final FrameLayout videoAdRlyt;

  /**
   * This constructor is private, so instances come only from bind. The argument order must match
   * the call there, because several parameters share a type, and swapping two TextViews or
   * RelativeLayouts would still compile.
   */
  private QjItemHome45dayWeatherBinding(@NonNull FrameLayout rootView,
      @NonNull QjFortyFiveChartView layoutChart, @NonNull FrameLayout layoutContent,
      @NonNull LinearLayout layoutWeatherList, @NonNull RelativeLayout llHomeFifteenRoot,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout relFifteenTop,
      @NonNull QjSwitchTextView switchView, @NonNull RelativeLayout tv24hourMoreRlyt,
      @NonNull TextView tv24hourVoice, @NonNull RelativeLayout tv24hourVoiceRlyt,
      @NonNull ImageView tv24hourVoiceTips, @NonNull TextView tv24hoursMore,
      @NonNull ImageView tv24hoursMoreTips, @NonNull TextView tvModelTitle,
      @NonNull FrameLayout videoAdRlyt) {
    this.rootView = rootView;
    this.layoutChart = layoutChart;
    this.layoutContent = layoutContent;
    this.layoutWeatherList = layoutWeatherList;
    this.llHomeFifteenRoot = llHomeFifteenRoot;
    this.recyclerView = recyclerView;
    this.relFifteenTop = relFifteenTop;
    this.switchView = switchView;
    this.tv24hourMoreRlyt = tv24hourMoreRlyt;
    this.tv24hourVoice = tv24hourVoice;
    this.tv24hourVoiceRlyt = tv24hourVoiceRlyt;
    this.tv24hourVoiceTips = tv24hourVoiceTips;
    this.tv24hoursMore = tv24hoursMore;
    this.tv24hoursMoreTips = tv24hoursMoreTips;
    this.tvModelTitle = tvModelTitle;
    this.videoAdRlyt = videoAdRlyt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjItemHome45dayWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for a detached view: null parent, no attaching, and no parent layout
    // params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjItemHome45dayWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even when a parent is given; the parent only shapes the layout
    // params. addView then attaches the view explicitly, and that line needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.qj_item_home_45day_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjItemHome45dayWeatherBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id naming the view that was not found. The fifteen lookups
    // run in declaration order, so with both tv_24hour_voice and video_ad_rlyt missing,
    // tv_24hour_voice is the one reported.
    missingId: {
      id = R.id.layoutChart;
      QjFortyFiveChartView layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutWeatherList;
      LinearLayout layoutWeatherList = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeatherList == null) {
        break missingId;
      }

      // ll_home_fifteen_root is a descendant found by id; it is not the binding's root view, which
      // is the FrameLayout passed in.
      id = R.id.ll_home_fifteen_root;
      RelativeLayout llHomeFifteenRoot = ViewBindings.findChildViewById(rootView, id);
      if (llHomeFifteenRoot == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rel_fifteen_top;
      FrameLayout relFifteenTop = ViewBindings.findChildViewById(rootView, id);
      if (relFifteenTop == null) {
        break missingId;
      }

      id = R.id.switch_view;
      QjSwitchTextView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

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

      id = R.id.tv_model_title;
      TextView tvModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModelTitle == null) {
        break missingId;
      }

      // This is the last check, so reaching the constructor call means all fifteen children were
      // found.
      id = R.id.video_ad_rlyt;
      FrameLayout videoAdRlyt = ViewBindings.findChildViewById(rootView, id);
      if (videoAdRlyt == null) {
        break missingId;
      }

      // The root is cast here, after the child checks, so a root that is not a FrameLayout throws
      // ClassCastException only when every child lookup has passed.
      return new QjItemHome45dayWeatherBinding((FrameLayout) rootView, layoutChart, layoutContent,
          layoutWeatherList, llHomeFifteenRoot, recyclerView, relFifteenTop, switchView,
          tv24hourMoreRlyt, tv24hourVoice, tv24hourVoiceRlyt, tv24hourVoiceTips, tv24hoursMore,
          tv24hoursMoreTips, tvModelTitle, videoAdRlyt);
    }
    // This runs only after a break. getResourceName turns the numeric id into its full resource
    // name, which is appended to the decoded message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
