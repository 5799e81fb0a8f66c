/*
 * Declares the data-binding base for the qj_voice_switch_timing layout, carrying an Integer type
 * and a VoiceSettingViewModel as bindable variables. Getters read the public fields, while setters
 * are abstract and left to a subclass. The inflate overloads and bind overloads pass this layout
 * id to ViewDataBinding, using the default component unless one is supplied.
 */
package com.module.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.voicebroadcast.mvp.ui.vm.VoiceSettingViewModel;
import com.pelnovo.tianqi.R;

public abstract class QjVoiceSwitchTimingBinding extends ViewDataBinding {
  /**
   * Boxed Integer, so it stays null until assigned and callers must not unbox it blindly.
   */
  @Bindable
  public Integer mType;

  @Bindable
  public VoiceSettingViewModel mViewModel;

  /**
   * The base constructor records the binding component, the root view and the count of observable
   * local fields.
   */
  public QjVoiceSwitchTimingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public Integer getType() {
    return mType;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public VoiceSettingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable VoiceSettingViewModel viewModel);

  @NonNull
  public static QjVoiceSwitchTimingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QjVoiceSwitchTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QjVoiceSwitchTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root together with attachToRoot lets the inflater both apply the parent's layout
    // params and attach when requested.
    return ViewDataBinding.<QjVoiceSwitchTimingBinding>inflateInternal(inflater, R.layout.qj_voice_switch_timing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static QjVoiceSwitchTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QjVoiceSwitchTimingBinding>inflateInternal(inflater, R.layout.qj_voice_switch_timing, null, false, component);
  }

  /**
   * The view must already be inflated from qj_voice_switch_timing, since binding is keyed by that
   * layout id.
   */
  public static QjVoiceSwitchTimingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjVoiceSwitchTimingBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static bind(Object, View, int) and casts its ViewDataBinding result to
    // this type.
    return (QjVoiceSwitchTimingBinding)bind(component, view, R.layout.qj_voice_switch_timing);
  }
}
