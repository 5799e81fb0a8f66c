/*
 * Holds typed references to the views of qj_activity_search_weather: a ParentRecyclerView, the
 * rlTopLocationRoot container and two LinearLayouts, vRoot and vSearch. The inflate overloads end
 * in ViewDataBinding.inflateInternal with that layout id, and bind attaches to a tree already
 * inflated from it. Overloads without a component use DataBindingUtil.getDefaultComponent.
 */
package com.component.modifycity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.comm.widget.recyclerview.ParentRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

public abstract class QjActivitySearchWeatherBinding extends ViewDataBinding {
  @NonNull
  public final ParentRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTopLocationRoot;

  @NonNull
  public final LinearLayout vRoot;

  @NonNull
  public final LinearLayout vSearch;

  /**
   * Views arrive in field order and are assigned by position; the layout declares no bindable
   * variables, so these four references are the whole state.
   */
  public QjActivitySearchWeatherBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ParentRecyclerView recyclerView,
      RelativeLayout rlTopLocationRoot,
      LinearLayout vRoot,
      LinearLayout vSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rlTopLocationRoot = rlTopLocationRoot;
    this.vRoot = vRoot;
    this.vSearch = vSearch;
  }

  @NonNull
  public static QjActivitySearchWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QjActivitySearchWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QjActivitySearchWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QjActivitySearchWeatherBinding>inflateInternal(inflater, R.layout.qj_activity_search_weather, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static QjActivitySearchWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QjActivitySearchWeatherBinding>inflateInternal(inflater, R.layout.qj_activity_search_weather, null, false, component);
  }

  public static QjActivitySearchWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivitySearchWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // The component argument is passed through to ViewDataBinding.bind together with the layout
    // id.
    return (QjActivitySearchWeatherBinding)bind(component, view, R.layout.qj_activity_search_weather);
  }
}
