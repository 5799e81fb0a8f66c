/*
 * Abstract data binding for the voice play detail screen, holding ten typed view fields and one
 * bindable QjVoiceViewModel. The constructor sets the view fields once. The subclass implements
 * setViewModel and turns the model into click handling and a text value, while the getter returns
 * the field as stored. All inflate overloads end in inflateInternal with
 * R.layout.qj_activity_voice_play_detail, and bind casts what ViewDataBinding.bind returns.
 */
package com.module.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.module.voicebroadcast.mvp.ui.vm.QjVoiceViewModel;
import com.pelnovo.tianqi.R;

public abstract class QjActivityVoicePlayDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconBack;

    @NonNull
    public final ImageView imagePlay;

    @NonNull
    public final FrameLayout layoutAdContainer;

    /**
     * Typed only as View, so callers get no layout-specific methods from this field.
     */
    @NonNull
    public final View layoutBlackPosition;

    @NonNull
    public final ConstraintLayout layoutNews;

    @NonNull
    public final ConstraintLayout layoutPlayTop;

    @NonNull
    public final RecyclerView layoutRecyclerviewNews;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final FrameLayout skyconFlyt;

    @NonNull
    public final FrameLayout weatherContainer;

    /**
     * Null until setViewModel runs; the subclass's click handler and text binding both read this
     * field.
     */
    @Bindable
    public QjVoiceViewModel mViewModel;

    /**
     * Views are passed in the same order as the fields; QjActivityVoicePlayDetailBindingImpl
     * passes a _localFieldCount of 1 for its one observed LiveData.
     */
    public QjActivityVoicePlayDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconBack, ImageView imagePlay, FrameLayout layoutAdContainer, View layoutBlackPosition,
            ConstraintLayout layoutNews, ConstraintLayout layoutPlayTop, RecyclerView layoutRecyclerviewNews,
            NestedScrollView scrollView, FrameLayout skyconFlyt, FrameLayout weatherContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconBack = iconBack;
        this.imagePlay = imagePlay;
        this.layoutAdContainer = layoutAdContainer;
        this.layoutBlackPosition = layoutBlackPosition;
        this.layoutNews = layoutNews;
        this.layoutPlayTop = layoutPlayTop;
        this.layoutRecyclerviewNews = layoutRecyclerviewNews;
        this.scrollView = scrollView;
        this.skyconFlyt = skyconFlyt;
        this.weatherContainer = weatherContainer;
    }

    public abstract void setViewModel(@Nullable QjVoiceViewModel viewModel);

    @Nullable
    public QjVoiceViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static QjActivityVoicePlayDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QjActivityVoicePlayDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the default component to the four-argument inflate.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QjActivityVoicePlayDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true the layout is added to parent, but the binding still wraps
        // the inflated layout's root.
        return ViewDataBinding.<QjActivityVoicePlayDetailBinding>inflateInternal(inflater, R.layout.qj_activity_voice_play_detail, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static QjActivityVoicePlayDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent, not attached.
        return ViewDataBinding.<QjActivityVoicePlayDetailBinding>inflateInternal(inflater, R.layout.qj_activity_voice_play_detail, null, false, component);
    }

    public static QjActivityVoicePlayDetailBinding bind(@NonNull View view) {
        // For a view already inflated from qj_activity_voice_play_detail.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QjActivityVoicePlayDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class the mapper builds; the cast relies on the view
        // matching this layout.
        return (QjActivityVoicePlayDetailBinding)bind(component, view, R.layout.qj_activity_voice_play_detail);
    }
}
