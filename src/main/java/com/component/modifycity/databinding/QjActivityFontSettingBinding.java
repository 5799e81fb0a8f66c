/*
 * Holds typed references to the views of qj_activity_font_setting: a big-font and a normal-font
 * radio button, their radio group and a preview image. It also holds two bindable variables,
 * checkedBigFont and viewModel. Their setters are abstract so the subclass can mark the matching
 * dirty bit and schedule a rebind, and the getters just return the stored values. The inflate and
 * bind overloads resolve the view tree by that layout id.
 */
package com.component.modifycity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.component.modifycity.mvp.viewmode.QjFontSettingViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

public abstract class QjActivityFontSettingBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton buttonSelectBig;

  @NonNull
  public final RadioButton buttonSelectNormal;

  @NonNull
  public final ImageView imageFontSize;

  @NonNull
  public final RadioGroup layoutButtonSelect;

  /**
   * Nullable; a null value is treated as false when the radio buttons are bound.
   */
  @Bindable
  protected Boolean mCheckedBigFont;

  /**
   * Supplies the click handlers for the back image and the confirm text; null leaves those views
   * without listeners.
   */
  @Bindable
  protected QjFontSettingViewModel mViewModel;

  /**
   * The view arguments must follow field order, because each one is assigned by position.
   */
  public QjActivityFontSettingBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      RadioButton buttonSelectBig,
      RadioButton buttonSelectNormal,
      ImageView imageFontSize,
      RadioGroup layoutButtonSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSelectBig = buttonSelectBig;
    this.buttonSelectNormal = buttonSelectNormal;
    this.imageFontSize = imageFontSize;
    this.layoutButtonSelect = layoutButtonSelect;
  }

  /**
   * Changing the value schedules a rebind instead of updating the radio buttons at once.
   */
  public abstract void setCheckedBigFont(@Nullable Boolean checkedBigFont);

  @Nullable
  public Boolean getCheckedBigFont() {
    return mCheckedBigFont;
  }

  public abstract void setViewModel(@Nullable QjFontSettingViewModel viewModel);

  @Nullable
  public QjFontSettingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static QjActivityFontSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QjActivityFontSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QjActivityFontSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QjActivityFontSettingBinding>inflateInternal(inflater, R.layout.qj_activity_font_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static QjActivityFontSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QjActivityFontSettingBinding>inflateInternal(inflater, R.layout.qj_activity_font_setting, null, false, component);
  }

  public static QjActivityFontSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityFontSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (QjActivityFontSettingBinding)bind(component, view, R.layout.qj_activity_font_setting);
  }
}
