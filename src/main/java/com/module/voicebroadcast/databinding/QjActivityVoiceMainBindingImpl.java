/*
 * Concrete binding for the voice main layout: a FrameLayout root and one Button in slot 1. One
 * click listener is built in the constructor and installed on the button during the first rebind.
 * A click reads the current QjVoicePlayActivity and calls its onButtonClick. Dirty bit 0x1 marks a
 * new activity and 0x2 a full invalidation.
 */
package com.module.voicebroadcast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.voicebroadcast.mvp.ui.activity.QjVoicePlayActivity;

import unnamed.BindingVariables;
import unnamed.CallbackListener;

public class QjActivityVoiceMainBindingImpl extends QjActivityVoiceMainBinding implements CallbackListener.ClickCallbackTarget {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings finds the button only by the tag the layout gives it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    // callbacks
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public QjActivityVoiceMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the button at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private QjActivityVoiceMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) root;
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 is dropped; that is harmless because
            // executeBindings reads no activity state.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.voicePlayActivity == variableId) {
            setVoicePlayActivity((QjVoicePlayActivity) variable);
        } else {
            // Any other id is rejected, which tells callers that this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVoicePlayActivity(@Nullable QjVoicePlayActivity VoicePlayActivity) {
        this.mVoicePlayActivity = VoicePlayActivity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.voicePlayActivity);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, right after construction the flags are 0x2 and the listener is installed;
        // after only setVoicePlayActivity they are 0x1, so nothing is written.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // voicePlayActivity
        QjVoicePlayActivity voicePlayActivity = mVoicePlayActivity;

        // A click before any activity is set does nothing.
        if (voicePlayActivity != null) {
            voicePlayActivity.onButtonClick();
        }
    }
}
