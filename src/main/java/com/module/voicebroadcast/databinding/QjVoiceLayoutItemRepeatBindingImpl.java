/*
 * Binds one selectable time option to a single rounded text view. The text shows the option's
 * description, the selected state mirrors its isSelect flag, and a tap hands the option to a
 * TimeClickDispatcher. Setters record a dirty bit and request a rebind; executeBindings later
 * reads and clears those bits and touches only the parts they cover. Bit 0x1 is the listener, 0x2
 * the item and 0x4 a full refresh.
 */
package com.module.voicebroadcast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.comm.widget.radius.RadiusTextView;

import unnamed.BindingVariables;
import unnamed.CallbackListener;
import unnamed.SelectableItem2;
import unnamed.TimeClickDispatcher;

public class QjVoiceLayoutItemRepeatBindingImpl extends QjVoiceLayoutItemRepeatBinding implements CallbackListener.ClickCallbackTarget {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // callbacks
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public QjVoiceLayoutItemRepeatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of views mapBindings collects; with no includes and no id table it
        // only finds the tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private QjVoiceLayoutItemRepeatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is the text view, so it is passed as textDate with no lookup; the 0
        // means no observable fields.
        super(bindingComponent, root, 0, (RadiusTextView) root);
        // Clears the tag that marked the view for mapBindings.
        this.textDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CallbackListener(this, 1);
        // Starts with a full refresh so the first executeBindings sets the listener, the text and
        // the selected state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, replacing the all-ones start value with the full-refresh
            // bit.
            mDirtyFlags = 0x4L;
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
        if (BindingVariables.onClickListener == variableId) {
            setOnClickListener((TimeClickDispatcher) variable);
        } else if (BindingVariables.timeEntity == variableId) {
            setTimeEntity((SelectableItem2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable TimeClickDispatcher OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // Marks the listener bit only; executeBindings does no view work for it, because the
            // click handler reads mOnClickListener when the tap happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setTimeEntity(@Nullable SelectableItem2 TimeEntity) {
        this.mTimeEntity = TimeEntity;
        synchronized (this) {
            // Marks the item bit, which falls inside the 0x6 mask, so the next pass rewrites the
            // text and the selection.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.timeEntity);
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
            // Snapshot and clear under the lock: a setter that runs during the pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String timeEntityDesc = null;
        boolean timeEntitySelect = false;
        SelectableItem2 timeEntity = mTimeEntity;

        // Example: after setTimeEntity alone the flags are 0x2. Since 0x2 & 0x6 is nonzero, the
        // item is read; since 0x2 & 0x4 is zero, the listener is not set again.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item the text is cleared and the view is left unselected.
            if (timeEntity != null) {
                // read timeEntity.desc, timeEntity.isSelect
                timeEntityDesc = timeEntity.getDesc();
                timeEntitySelect = timeEntity.isSelect();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The callback never changes, so it is attached only on a full refresh.
            this.textDate.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textDate, timeEntityDesc);
            this.textDate.setSelected(timeEntitySelect);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // onClickListener
        TimeClickDispatcher onClickListener = mOnClickListener;
        // timeEntity
        SelectableItem2 timeEntity = mTimeEntity;

        // Both fields are read at tap time; if either is null the tap does nothing.
        if (onClickListener != null && timeEntity != null) {
            onClickListener.dispatch(timeEntity);
        }
    }
}
