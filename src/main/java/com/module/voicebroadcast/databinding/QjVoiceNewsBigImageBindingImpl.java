/*
 * Binds a news item to a row whose root is a linear layout holding a large image and a title. The
 * image is loaded from the item's big image URL, the title text comes from its title, and a tap
 * anywhere on the row hands the item to a QjInfoItemClickListener. Setters mark dirty bits and
 * request a rebind; executeBindings applies only the parts those bits cover. Bit 0x1 is the
 * listener, 0x2 the item and 0x4 a full refresh.
 */
package com.module.voicebroadcast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.module.voicebroadcast.bean.QjInfoItemBean;

import unnamed.BindingVariables;
import unnamed.CallbackListener;
import unnamed.ImageBindingAdapters;
import unnamed.QjInfoItemClickListener;

public class QjVoiceNewsBigImageBindingImpl extends QjVoiceNewsBigImageBinding implements CallbackListener.ClickCallbackTarget {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The root row has no public field in the base binding, so this class keeps its own reference
     * to attach the click listener.
     */
    @NonNull
    private final LinearLayout mboundView0;

    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public QjVoiceNewsBigImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: the root at index 0, the image at 1 and the title at 2,
        // matching the indexes read in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private QjVoiceNewsBigImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes imageBig and slot 2 becomes textTitle in the base class; the 0 means no
        // observable fields.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]
        );

        this.mboundView0 = (LinearLayout) root;
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.imageBig.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new CallbackListener(this, 1);
        // Forces a first full pass so the row gets its click listener even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier pending bits are replaced by the
            // full-refresh bit, which covers everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids leave the binding untouched and return false; a value of the wrong class
        // throws ClassCastException.
        boolean variableSet = true;
        if (BindingVariables.CLICK_LISTENER == variableId) {
            setClickListener((QjInfoItemClickListener) variable);
        }
        else if (BindingVariables.DATA_BEAN == variableId) {
            setDataBean((QjInfoItemBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable QjInfoItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The listener bit lies outside both masks in executeBindings, so no view changes; the
            // new listener takes effect at the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.CLICK_LISTENER);
        super.requestRebind();
    }

    @Override
    public void setDataBean(@Nullable QjInfoItemBean DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            // The item bit lies in the 0x6 mask, so the next pass reloads the image and the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.DATA_BEAN);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so nothing is rebound from field changes.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock so bits set during the pass start a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataBeanTitle = null;
        java.lang.String dataBeanBigImageUrl = null;
        com.module.voicebroadcast.bean.QjInfoItemBean dataBean = mDataBean;

        // Example: setDataBean(null) sets 0x2. The bean is skipped and both strings stay null, so
        // the pass hands a null URL to the image loader and clears the title.
        if ((dirtyFlags & 0x6L) != 0) {
                if (dataBean != null) {
                    // read dataBean.title, dataBean.getBigImageUrl()
                    dataBeanTitle = dataBean.getTitle();
                    dataBeanBigImageUrl = dataBean.getBigImageUrl();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full refresh, since the callback object never changes.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageBindingAdapters.loadImage(this.imageBig, dataBeanBigImageUrl);
            TextViewBindingAdapter.setText(this.textTitle, dataBeanTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener
        QjInfoItemClickListener clickListener = mClickListener;
        // dataBean
        com.module.voicebroadcast.bean.QjInfoItemBean dataBean = mDataBean;

        // Reads the current listener and item at tap time and does nothing if either is missing.
        if (clickListener != null && dataBean != null) {
            clickListener.onClick(dataBean);
        }
    }
}
