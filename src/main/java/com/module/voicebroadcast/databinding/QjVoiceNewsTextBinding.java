/*
 * Declares the data-binding class for a text-style news item with an arrow icon, an item icon and
 * a title. QjVoiceNewsTextBindingImpl implements the abstract setters: they store the listener or
 * bean, mark a dirty bit and request a rebind, while the getters here return the stored fields.
 * Inflation and binding overloads resolve through ViewDataBinding with the `qj_voice_news_text`
 * layout id, using the default binding component when none is given.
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

public abstract class QjVoiceNewsTextBinding extends ViewDataBinding {
    /**
     * Read at click time by the implementation, so replacing it takes effect on the next click
     * without redrawing.
     */
    @Bindable
    public QjInfoItemClickListener mClickListener;

    /**
     * Source of the title text; the implementation also passes it to the click listener.
     */
    @Bindable
    public QjInfoItemBean mDataBean;

    @NonNull
    public final ImageView iconArrow;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView textTitle;

    /**
     * Argument order matters: QjVoiceNewsTextBindingImpl passes mapped slots 3, 2 and 1 as
     * iconArrow, imageIcon and textTitle.
     */
    public QjVoiceNewsTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconArrow,
            ImageView imageIcon, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconArrow = iconArrow;
        this.imageIcon = imageIcon;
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
    public static QjVoiceNewsTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the component overload, which inflates with no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QjVoiceNewsTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QjVoiceNewsTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        // ViewDataBinding inflates the layout and returns the binding created for this layout id.
        return ViewDataBinding.<QjVoiceNewsTextBinding>inflateInternal(inflater, R.layout.qj_voice_news_text, parent, attachToParent, component);
    }

    @NonNull
    @Deprecated
    public static QjVoiceNewsTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<QjVoiceNewsTextBinding>inflateInternal(inflater, R.layout.qj_voice_news_text, null, false, component);
    }

    public static QjVoiceNewsTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QjVoiceNewsTextBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view belongs to this layout; in that case the framework produces
        // QjVoiceNewsTextBindingImpl.
        return (QjVoiceNewsTextBinding)bind(component, view, R.layout.qj_voice_news_text);
    }
}
