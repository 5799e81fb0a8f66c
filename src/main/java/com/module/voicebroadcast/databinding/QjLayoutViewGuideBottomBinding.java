/*
 * Declares the data-binding view of the qj_layout_view_guide_bottom layout, with three typed view
 * fields; the binding logic lives in a concrete subclass. The public factories fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take an
 * explicit component. Those overloads call ViewDataBinding's internal inflate or bind with this
 * layout's id.
 */
package com.module.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

public abstract class QjLayoutViewGuideBottomBinding extends ViewDataBinding {
    @NonNull
    public final TextView textCancel;

    @NonNull
    public final TextView textTips;

    @NonNull
    public final View viewDivider;

    /**
     * _localFieldCount is forwarded to ViewDataBinding to size its observable-field tracking. The
     * three views arrive already resolved from the layout.
     */
    public QjLayoutViewGuideBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textCancel, TextView textTips, View viewDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textCancel = textCancel;
        this.textTips = textTips;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static QjLayoutViewGuideBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QjLayoutViewGuideBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QjLayoutViewGuideBottomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QjLayoutViewGuideBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Returns the binding DataBindingUtil creates for this layout id, cast to this type,
        // attached to parent only when attachToParent is true.
        return ViewDataBinding.<QjLayoutViewGuideBottomBinding>inflateInternal(inflater, R.layout.qj_layout_view_guide_bottom, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static QjLayoutViewGuideBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with no parent and no attaching.
        return ViewDataBinding.<QjLayoutViewGuideBottomBinding>inflateInternal(inflater, R.layout.qj_layout_view_guide_bottom, null, false, component);
    }

    @Deprecated
    public static QjLayoutViewGuideBottomBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited ViewDataBinding.bind with this layout's id and casts the result to
        // this type.
        return (QjLayoutViewGuideBottomBinding)bind(component, view, R.layout.qj_layout_view_guide_bottom);
    }
}
