/*
 * Declares typed view fields for the video page layout and the static ways to obtain a binding:
 * inflate with or without a parent, or bind an already inflated view. Each entry point ends in
 * ViewDataBinding's inflateInternal or bind with this layout id. The default component is used
 * when none is passed, and a concrete subclass supplies every view through the constructor.
 */
package com.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.comm.widget.empty.StatusView;
import com.comm.widget.recyclerview.ParentRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.pelnovo.tianqi.R;

public abstract class QjActivityVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final QjIncludeBottomCtrlLayoutBinding includeCtrlLayout;

  @NonNull
  public final ImageView videoActBack;

  @NonNull
  public final ClassicsHeader videoActClassheader;

  @NonNull
  public final StatusView videoActNetworkErrorview;

  @NonNull
  public final ParentRecyclerView videoActRecyclerview;

  @NonNull
  public final SmartRefreshLayout videoActRefreshlayout;

  @NonNull
  public final RelativeLayout videoActRefreshrlyt;

  @NonNull
  public final View weatherPlaceholderLeft;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views arrive
   * already resolved from the layout.
   */
  public QjActivityVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, QjIncludeBottomCtrlLayoutBinding includeCtrlLayout, ImageView videoActBack, ClassicsHeader videoActClassheader, StatusView videoActNetworkErrorview, ParentRecyclerView videoActRecyclerview, SmartRefreshLayout videoActRefreshlayout, RelativeLayout videoActRefreshrlyt, View weatherPlaceholderLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeCtrlLayout = includeCtrlLayout;
    setContainedBinding(this.includeCtrlLayout);
    this.videoActBack = videoActBack;
    this.videoActClassheader = videoActClassheader;
    this.videoActNetworkErrorview = videoActNetworkErrorview;
    this.videoActRecyclerview = videoActRecyclerview;
    this.videoActRefreshlayout = videoActRefreshlayout;
    this.videoActRefreshrlyt = videoActRefreshrlyt;
    this.weatherPlaceholderLeft = weatherPlaceholderLeft;
  }

  @NonNull
  public static QjActivityVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Inflates with no parent and without attaching, so layout params on the layout's root element
    // are not applied.
    return ViewDataBinding.<QjActivityVideoLayoutBinding>inflateInternal(inflater, R.layout.qj_activity_video_layout, null, false, dataBindingComponent);
  }

  @NonNull
  public static QjActivityVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot decides whether the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<QjActivityVideoLayoutBinding>inflateInternal(inflater, R.layout.qj_activity_video_layout, root, attachToRoot, dataBindingComponent);
  }

  public static QjActivityVideoLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityVideoLayoutBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    // Passes the layout id so the library can pick the binding class for this layout; the result
    // is cast to this type.
    return (QjActivityVideoLayoutBinding)bind(dataBindingComponent, view, R.layout.qj_activity_video_layout);
  }
}
