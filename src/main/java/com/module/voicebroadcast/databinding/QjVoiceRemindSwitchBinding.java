/*
 * Declares the data-binding base for the qj_voice_remind_switch layout, with three bindable
 * variables: a ConsentStatus, a Boolean checked flag and a VoiceSettingViewModel. The getters
 * return the public m-fields directly, while each setter is abstract and must be supplied by a
 * subclass. Every inflate and bind overload ends in ViewDataBinding with this layout id, using
 * DataBindingUtil's default component unless one is given.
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

import unnamed.ConsentStatus;

public abstract class QjVoiceRemindSwitchBinding extends ViewDataBinding {
  /**
   * Unassigned fields stay null, so each getter returns null until a value is stored.
   */
  @Bindable
  public ConsentStatus mCurrentType;

  /**
   * The checked flag is a boxed Boolean, so null is a possible third state alongside true and
   * false.
   */
  @Bindable
  public Boolean mIsChecked;

  @Bindable
  public VoiceSettingViewModel mViewModel;

  /**
   * _localFieldCount is passed on unchanged, telling ViewDataBinding how many observable local
   * fields to track.
   */
  public QjVoiceRemindSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public ConsentStatus getCurrentType() {
    return mCurrentType;
  }

  public abstract void setCurrentType(@Nullable ConsentStatus currentType);

  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  public abstract void setIsChecked(@Nullable Boolean isChecked);

  @Nullable
  public VoiceSettingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable VoiceSettingViewModel viewModel);

  @NonNull
  public static QjVoiceRemindSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and has no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QjVoiceRemindSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QjVoiceRemindSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and obtains the binding through the registered data
    // binder mappers; the type argument fixes the returned type.
    return ViewDataBinding.<QjVoiceRemindSwitchBinding>inflateInternal(inflater, R.layout.qj_voice_remind_switch, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static QjVoiceRemindSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<QjVoiceRemindSwitchBinding>inflateInternal(inflater, R.layout.qj_voice_remind_switch, null, false, component);
  }

  /**
   * The view must come from qj_voice_remind_switch, since the lookup is keyed on that layout id.
   */
  public static QjVoiceRemindSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjVoiceRemindSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // This unqualified bind resolves to ViewDataBinding's static helper, because its (component,
    // view, layoutId) argument order matches no overload declared here.
    return (QjVoiceRemindSwitchBinding)bind(component, view, R.layout.qj_voice_remind_switch);
  }
}
