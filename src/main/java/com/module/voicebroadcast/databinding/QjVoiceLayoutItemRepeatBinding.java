/*
 * Declares the data-binding class for a repeat item layout that holds one RadiusTextView. It
 * carries two bindable variables: a click dispatcher and a selectable time entity. Their setters
 * are abstract, so a concrete subclass assigns the fields and schedules the rebind, while the
 * getters here read the fields directly. The `inflate` and `bind` overloads all funnel into
 * ViewDataBinding with this layout's id, using the default binding component when none is given.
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

import com.comm.widget.radius.RadiusTextView;
import com.pelnovo.tianqi.R;

import unnamed.TimeClickDispatcher;
import unnamed.SelectableItem2;

public abstract class QjVoiceLayoutItemRepeatBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass setter; read back by getOnClickListener. Null until set.
     */
    @Bindable
    public TimeClickDispatcher mOnClickListener;

    /**
     * The item's data; null until setTimeEntity runs, and the getter returns whatever was last
     * set.
     */
    @Bindable
    public SelectableItem2 mTimeEntity;

    @NonNull
    public final RadiusTextView textDate;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, which uses it to size its observer
     * slots for observable fields.
     */
    public QjVoiceLayoutItemRepeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RadiusTextView textDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textDate = textDate;
    }

    public abstract void setOnClickListener(@Nullable TimeClickDispatcher onClickListener);

    public abstract void setTimeEntity(@Nullable SelectableItem2 timeEntity);

    @Nullable
    public SelectableItem2 getTimeEntity() {
        return mTimeEntity;
    }

    @Nullable
    public TimeClickDispatcher getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static QjVoiceLayoutItemRepeatBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains through the deprecated component overload, ending in inflateInternal with a null
        // parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QjVoiceLayoutItemRepeatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QjVoiceLayoutItemRepeatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding registered for that layout
        // id, cast to this type.
        return ViewDataBinding.<QjVoiceLayoutItemRepeatBinding>inflateInternal(inflater, R.layout.qj_voice_layout_item_repeat, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static QjVoiceLayoutItemRepeatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<QjVoiceLayoutItemRepeatBinding>inflateInternal(inflater, R.layout.qj_voice_layout_item_repeat, null, false, component);
    }

    public static QjVoiceLayoutItemRepeatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QjVoiceLayoutItemRepeatBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding resolves the binding from the view and layout id; the cast assumes the
        // layout was generated with this class.
        return (QjVoiceLayoutItemRepeatBinding)bind(component, view, R.layout.qj_voice_layout_item_repeat);
    }
}
