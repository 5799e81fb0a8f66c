/*
 * Abstract data binding for the voice main layout, holding one bindable variable: the
 * QjVoicePlayActivity that handles its button. The subclass implements the setter and marks the
 * binding dirty there, while the getter only returns the field. Every inflate overload ends in
 * inflateInternal with R.layout.qj_activity_voice_main, and bind casts the result of
 * ViewDataBinding.bind.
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

import com.module.voicebroadcast.mvp.ui.activity.QjVoicePlayActivity;
import com.pelnovo.tianqi.R;

public abstract class QjActivityVoiceMainBinding extends ViewDataBinding {
    @Bindable
    public QjVoicePlayActivity mVoicePlayActivity;

    public QjActivityVoiceMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVoicePlayActivity(@Nullable QjVoicePlayActivity voicePlayActivity);

    @Nullable
    public QjVoicePlayActivity getVoicePlayActivity() {
        return mVoicePlayActivity;
    }

    @NonNull
    public static QjActivityVoiceMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QjActivityVoiceMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QjActivityVoiceMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With a null parent or attachToParent false, the inflated layout is left detached.
        return ViewDataBinding.<QjActivityVoiceMainBinding>inflateInternal(inflater, R.layout.qj_activity_voice_main, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static QjActivityVoiceMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Used by the single-argument inflate: null parent, not attached.
        return ViewDataBinding.<QjActivityVoiceMainBinding>inflateInternal(inflater, R.layout.qj_activity_voice_main, null, false, component);
    }

    public static QjActivityVoiceMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QjActivityVoiceMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for a view inflated from qj_activity_voice_main.
        return (QjActivityVoiceMainBinding)bind(component, view, R.layout.qj_activity_voice_main);
    }
}
