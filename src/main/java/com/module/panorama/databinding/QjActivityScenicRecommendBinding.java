/*
 * Binding for qj_activity_scenic_recommend that holds direct references to fourteen id-bearing
 * views, among them a search EditText, two RecyclerViews, a ScrollLayout and a FrameLayout. The
 * constructor stores each view argument in its matching final field. The static inflate and bind
 * methods hand the layout id to ViewDataBinding.inflateInternal or bind, filling in
 * DataBindingUtil.getDefaultComponent() where no component is passed.
 */
package com.module.panorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.module.panorama.widget.scrolllayout.ScrollLayout;

import com.pelnovo.tianqi.R;

public abstract class QjActivityScenicRecommendBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  /**
   * One of five RelativeLayout fields, which share a type and are told apart only by constructor
   * position.
   */
  @NonNull
  public final RelativeLayout contentScrollLayout;

  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final LinearLayout hintExtend;

  @NonNull
  public final ImageView ivLookMore;

  @NonNull
  public final RelativeLayout rlRecyclerViewParent;

  @NonNull
  public final RelativeLayout rlScrollContent;

  @NonNull
  public final RelativeLayout rlSearchClear;

  @NonNull
  public final RelativeLayout rlSearchParent;

  /**
   * rvScenicRecommend and rvSearchResult are separate lists; this class sets no adapter or layout
   * manager on either.
   */
  @NonNull
  public final RecyclerView rvScenicRecommend;

  @NonNull
  public final RecyclerView rvSearchResult;

  /**
   * The only field of a project-specific type; the others are framework or AndroidX widgets.
   */
  @NonNull
  public final ScrollLayout scrollDownLayout;

  @NonNull
  public final TextView tvLookMore;

  @NonNull
  public final ImageView vFinish;

  /**
   * Arguments are positional and several share a type (five RelativeLayouts, two RecyclerViews,
   * two ImageViews), so reordering them still compiles but attaches views to the wrong fields.
   */
  public QjActivityScenicRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer, RelativeLayout contentScrollLayout, EditText etSearchContent, LinearLayout hintExtend, ImageView ivLookMore, RelativeLayout rlRecyclerViewParent, RelativeLayout rlScrollContent, RelativeLayout rlSearchClear, RelativeLayout rlSearchParent, RecyclerView rvScenicRecommend, RecyclerView rvSearchResult, ScrollLayout scrollDownLayout, TextView tvLookMore, ImageView vFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.contentScrollLayout = contentScrollLayout;
    this.etSearchContent = etSearchContent;
    this.hintExtend = hintExtend;
    this.ivLookMore = ivLookMore;
    this.rlRecyclerViewParent = rlRecyclerViewParent;
    this.rlScrollContent = rlScrollContent;
    this.rlSearchClear = rlSearchClear;
    this.rlSearchParent = rlSearchParent;
    this.rvScenicRecommend = rvScenicRecommend;
    this.rvSearchResult = rvSearchResult;
    this.scrollDownLayout = scrollDownLayout;
    this.tvLookMore = tvLookMore;
    this.vFinish = vFinish;
  }

  @NonNull
  public static QjActivityScenicRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityScenicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // No parent and attachToRoot false, so the inflated root comes back detached.
    return ViewDataBinding.<QjActivityScenicRecommendBinding>inflateInternal(inflater, R.layout.qj_activity_scenic_recommend, null, false, dataBindingComponent);
  }

  @NonNull
  public static QjActivityScenicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view, and attachToRoot decides whether the view
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityScenicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<QjActivityScenicRecommendBinding>inflateInternal(inflater, R.layout.qj_activity_scenic_recommend, root, attachToRoot, dataBindingComponent);
  }

  public static QjActivityScenicRecommendBinding bind(@NonNull View view) {
    // Binds a view already inflated from qj_activity_scenic_recommend instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityScenicRecommendBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    return (QjActivityScenicRecommendBinding)bind(dataBindingComponent, view, R.layout.qj_activity_scenic_recommend);
  }
}
