/*
 * Binds the video activity layout: a RelativeLayout root plus eight views found by id, one of
 * which is the included bottom control bar, which gets its own nested binding. mapBindings fills a
 * slot array from the id table, and the private constructor casts each slot into the base class
 * fields. invalidateAll then marks the binding dirty. Nothing is written to views on a rebind;
 * executeBindings only clears the dirty flag.
 */
package com.module.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

public class QjActivityVideoLayoutBindingImpl extends QjActivityVideoLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root,
        // so the ids take slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_ctrl_layout, 8);
        sViewsWithIds.put(R.id.video_act_back, 1);
        sViewsWithIds.put(R.id.video_act_classheader, 2);
        sViewsWithIds.put(R.id.video_act_network_errorview, 3);
        sViewsWithIds.put(R.id.video_act_recyclerview, 4);
        sViewsWithIds.put(R.id.video_act_refreshlayout, 5);
        sViewsWithIds.put(R.id.video_act_refreshrlyt, 6);
        sViewsWithIds.put(R.id.weather_placeholder_left, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public QjActivityVideoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private QjActivityVideoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is the included control bar; wrapping it in QjIncludeBottomCtrlLayoutBindingImpl
        // maps that subtree's own fourteen views.
        super(bindingComponent, root, 0
            , new QjIncludeBottomCtrlLayoutBindingImpl(bindingComponent, (View) bindings[8])
            , (android.widget.ImageView) bindings[1]
            , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[2]
            , (com.comm.widget.empty.StatusView) bindings[3]
            , (com.comm.widget.recyclerview.ParentRecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) root;
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind or getBinding on that view
        // returns this instance.
        setRootTag(root);
        // The field initializer set mDirtyFlags to -1 once super returned; this call replaces it
        // with 0x1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
