/*
 * Holds the two text views of layout qj_activity_share_test and provides static factories to
 * inflate that layout or wrap an existing view. Each factory is routed through the ViewDataBinding
 * helpers with that layout id, and the concrete instance is whichever implementation the data
 * binding mapper pairs with the layout.
 */
package com.jalriria.component.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

public abstract class QjActivityShareTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView shareTestOpen;

  @NonNull
  public final TextView shareWeatherOpen;

  /**
   * Both parameters are TextViews, so passing them in the wrong order would compile but would bind
   * each field to the other's view.
   */
  public QjActivityShareTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView shareTestOpen, TextView shareWeatherOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareTestOpen = shareTestOpen;
    this.shareWeatherOpen = shareWeatherOpen;
  }

  /**
   * Takes the default component from DataBindingUtil, which may be null, and delegates to the
   * four-argument form.
   */
  @NonNull
  public static QjActivityShareTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QjActivityShareTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates qj_activity_share_test and returns its binding; the component is only
   * passed through.
   */
  @Deprecated
  @NonNull
  public static QjActivityShareTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QjActivityShareTestBinding>inflateInternal(inflater, R.layout.qj_activity_share_test, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QjActivityShareTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QjActivityShareTestBinding>inflateInternal(inflater, R.layout.qj_activity_share_test, null, false, component);
  }

  /**
   * For a view already inflated from qj_activity_share_test.
   */
  public static QjActivityShareTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the library found a binding for qj_activity_share_test on this view.
   */
  @Deprecated
  public static QjActivityShareTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (QjActivityShareTestBinding)bind(component, view, R.layout.qj_activity_share_test);
  }
}
