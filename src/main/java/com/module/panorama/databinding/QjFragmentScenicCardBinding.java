/*
 * Declares the data-binding base for the scenic card fragment layout, holding its title, map card,
 * map-top text and button views. The static inflate and bind overloads supply the default binding
 * component when none is given. They then hand off to ViewDataBinding, which inflates or binds
 * R.layout.qj_fragment_scenic_card and returns the concrete binding built for that layout.
 */
package com.module.panorama.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

public abstract class QjFragmentScenicCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnToScenic;

  @NonNull
  public final CardView cvMap;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vMapTop;

  /**
   * Subclasses pass in the views they have already located in the layout. _localFieldCount tells
   * the base class how many observable fields it must track.
   */
  public QjFragmentScenicCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnToScenic, CardView cvMap, TextView title, TextView vMapTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnToScenic = btnToScenic;
    this.cvMap = cvMap;
    this.title = title;
    this.vMapTop = vMapTop;
  }

  @NonNull
  public static QjFragmentScenicCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component was set through DataBindingUtil.setDefaultComponent, if any, and
    // inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QjFragmentScenicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QjFragmentScenicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout and builds the binding in one step, honouring
    // attachToRoot itself.
    return ViewDataBinding.<QjFragmentScenicCardBinding>inflateInternal(inflater, R.layout.qj_fragment_scenic_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static QjFragmentScenicCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QjFragmentScenicCardBinding>inflateInternal(inflater, R.layout.qj_fragment_scenic_card, null, false, component);
  }

  public static QjFragmentScenicCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjFragmentScenicCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general binding type, so the result is cast. The
    // view is expected to be the root of this layout.
    return (QjFragmentScenicCardBinding)bind(component, view, R.layout.qj_fragment_scenic_card);
  }
}
