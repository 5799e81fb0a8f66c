/*
 * Declares the data-binding class for a news item showing a large image and a title. Two bindable
 * variables, a click listener and a QjInfoItemBean, are stored in fields. Their setters are
 * abstract, so a concrete subclass writes the fields and triggers rebinding, while the getters
 * here just return them. Every `inflate` and `bind` overload resolves to ViewDataBinding with the
 * `qj_voice_news_big_image` layout id, supplying the default component when none is passed.
 */
package com.module.voicebroadcast.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.module.voicebroadcast.bean.QjInfoItemBean;
import com.pelnovo.tianqi.R;

import unnamed.QjInfoItemClickListener;

public abstract class QjVoiceNewsBigImageBinding extends ViewDataBinding {
    /**
     * Holds whatever setClickListener last stored, possibly null; the getter below returns it
     * unchanged.
     */
    @Bindable
    public QjInfoItemClickListener mClickListener;

    /**
     * The item being shown; null until setDataBean is called.
     */
    @Bindable
    public QjInfoItemBean mDataBean;

    @NonNull
    public final ImageView imageBig;

    @NonNull
    public final TextView textTitle;

    /**
     * The view arguments are filled by the subclass from the views the binding framework mapped
     * out of the inflated root.
     */
    public QjVoiceNewsBigImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageBig, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBig = imageBig;
        this.textTitle = textTitle;
    }

    public abstract void setClickListener(@Nullable QjInfoItemClickListener clickListener);

    @Nullable
    public QjInfoItemClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setDataBean(@Nullable QjInfoItemBean dataBean);

    @Nullable
    public QjInfoItemBean getDataBean() {
        return mDataBean;
    }

    @NonNull
    public static QjVoiceNewsBigImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, then inflates with no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QjVoiceNewsBigImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QjVoiceNewsBigImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Delegates inflation to ViewDataBinding with this layout's id; the returned object is the
        // binding created for that layout.
        return ViewDataBinding.<QjVoiceNewsBigImageBinding>inflateInternal(inflater, R.layout.qj_voice_news_big_image, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static QjVoiceNewsBigImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<QjVoiceNewsBigImageBinding>inflateInternal(inflater, R.layout.qj_voice_news_big_image, null, false, component);
    }

    public static QjVoiceNewsBigImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QjVoiceNewsBigImageBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the framework's result, so the view must come from this layout or the cast fails.
        return (QjVoiceNewsBigImageBinding)bind(component, view, R.layout.qj_voice_news_big_image);
    }
}
