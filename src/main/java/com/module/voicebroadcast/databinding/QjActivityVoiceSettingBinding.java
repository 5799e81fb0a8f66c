/*
 * Declares the typed view holder for the voice-setting screen layout: one final reference per view
 * in that layout, plus the bound VoiceSettingViewModel. A concrete subclass supplies the views to
 * the constructor and implements setViewModel. Callers get an instance from the static inflate
 * methods, which create the view tree, or from bind, which wraps a tree that already exists. The
 * four switch rows are nested bindings of the included switch layouts rather than plain views, so
 * their own variables are set through those child objects.
 */
package com.module.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.module.voicebroadcast.mvp.ui.vm.VoiceSettingViewModel;
import com.pelnovo.tianqi.R;

/**
 * Abstract so the layout's concrete binding can add the dirty-flag and rebind logic; this class
 * only holds references and factory methods.
 */
public abstract class QjActivityVoiceSettingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconBack;

    @NonNull
    public final ConstraintLayout layoutAutoPlay;

    @NonNull
    public final ConstraintLayout layoutAutoVoicePlay;

    @NonNull
    public final ConstraintLayout layoutPlayTime;

    @NonNull
    public final ConstraintLayout layoutTimingPlay;

    @NonNull
    public final ConstraintLayout layoutVoiceTiming;

    /**
     * Two rows reuse the remind-switch layout; each is a separate binding object with its own
     * checked state and view model.
     */
    @NonNull
    public final QjVoiceRemindSwitchBinding switchEveryDay;

    @NonNull
    public final QjVoiceRemindSwitchBinding switchEveryTime;

    /**
     * The two timing rows reuse the timing-switch layout, each driven by its own type value.
     */
    @NonNull
    public final QjVoiceSwitchTimingBinding switchNotUse;

    @NonNull
    public final QjVoiceSwitchTimingBinding switchTiming;

    // Not handed over by the Impl: looked up by its id
    @NonNull
    public final SwitchButton switchTimingPlay;

    @NonNull
    public final TextView textAutoPlayTitle;

    @NonNull
    public final TextView textPlayTime;

    @NonNull
    public final TextView textRepeatTime;

    @NonNull
    public final TextView textTimingPlayTitle;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textTitleEveryDay;

    @NonNull
    public final TextView textTitleEveryTime;

    @NonNull
    public final TextView textTitlePlayTime;

    @NonNull
    public final TextView textTitleRepeat;

    @NonNull
    public final View viewDividerEveryDay;

    @NonNull
    public final View viewDividerPlayTime;

    /**
     * Marked bindable so property-change listeners can observe it; it stays null until
     * setViewModel is called.
     */
    @Bindable
    public VoiceSettingViewModel mViewModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, which sizes its table of observed
     * fields from it; every other argument is stored as given, in the order of the field list.
     */
    public QjActivityVoiceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconBack, ConstraintLayout layoutAutoPlay, ConstraintLayout layoutAutoVoicePlay,
            ConstraintLayout layoutPlayTime, ConstraintLayout layoutTimingPlay, ConstraintLayout layoutVoiceTiming,
            QjVoiceRemindSwitchBinding switchEveryDay, QjVoiceRemindSwitchBinding switchEveryTime,
            QjVoiceSwitchTimingBinding switchNotUse, QjVoiceSwitchTimingBinding switchTiming,
            TextView textAutoPlayTitle, TextView textPlayTime, TextView textRepeatTime, TextView textTimingPlayTitle,
            TextView textTitle, TextView textTitleEveryDay, TextView textTitleEveryTime, TextView textTitlePlayTime,
            TextView textTitleRepeat, View viewDividerEveryDay, View viewDividerPlayTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconBack = iconBack;
        this.layoutAutoPlay = layoutAutoPlay;
        this.layoutAutoVoicePlay = layoutAutoVoicePlay;
        this.layoutPlayTime = layoutPlayTime;
        this.layoutTimingPlay = layoutTimingPlay;
        this.layoutVoiceTiming = layoutVoiceTiming;
        this.switchEveryDay = switchEveryDay;
        this.switchEveryTime = switchEveryTime;
        this.switchNotUse = switchNotUse;
        this.switchTiming = switchTiming;
        // findViewById searches the whole tree under _root, so the switch is found at any depth
        // below the root.
        this.switchTimingPlay = _root.findViewById(R.id.switchTimingPlay);
        this.textAutoPlayTitle = textAutoPlayTitle;
        this.textPlayTime = textPlayTime;
        this.textRepeatTime = textRepeatTime;
        this.textTimingPlayTitle = textTimingPlayTitle;
        this.textTitle = textTitle;
        this.textTitleEveryDay = textTitleEveryDay;
        this.textTitleEveryTime = textTitleEveryTime;
        this.textTitlePlayTime = textTitlePlayTime;
        this.textTitleRepeat = textTitleRepeat;
        this.viewDividerEveryDay = viewDividerEveryDay;
        this.viewDividerPlayTime = viewDividerPlayTime;
    }

    /**
     * The concrete subclass stores the model and decides which bindings it refreshes.
     */
    public abstract void setViewModel(@Nullable VoiceSettingViewModel viewModel);

    @Nullable
    public VoiceSettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QjActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QjActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QjActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates this one layout id and builds the binding for the resulting
        // tree in a single step.
        return ViewDataBinding.<QjActivityVoiceSettingBinding>inflateInternal(inflater, R.layout.qj_activity_voice_setting, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static QjActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the parent-taking form with parent null and attachToParent false.
        return ViewDataBinding.<QjActivityVoiceSettingBinding>inflateInternal(inflater, R.layout.qj_activity_voice_setting, null, false, component);
    }

    /**
     * For a view tree already inflated from this layout, such as one created by setContentView.
     */
    public static QjActivityVoiceSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QjActivityVoiceSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The generic bind looks up the binding by layout id and returns the base type, hence the
        // cast.
        return (QjActivityVoiceSettingBinding)bind(component, view, R.layout.qj_activity_voice_setting);
    }
}
