/*
 * Concrete binding for the bottom control bar. mapBindings walks the inflated tree once and places
 * each of the fourteen id-mapped views into a fifteen-slot array. The private constructor casts
 * those slots and hands them to the base class in field order, with the root FrameLayout in slot
 * 0. There are no variables or observed fields, so the dirty flag only records that a first rebind
 * is pending.
 */
package com.module.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

public class QjIncludeBottomCtrlLayoutBindingImpl extends QjIncludeBottomCtrlLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the base constructor's parameter order; for example
        // video_act_ctl_rootview takes slot 6 and becomes the LinearLayout field
        // videoActCtlRootview.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_act_ctl_definition, 1);
        sViewsWithIds.put(R.id.video_act_ctl_feedback, 2);
        sViewsWithIds.put(R.id.video_act_ctl_playtype, 3);
        sViewsWithIds.put(R.id.video_act_ctl_playtype_desc, 4);
        sViewsWithIds.put(R.id.video_act_ctl_playtype_tips, 5);
        sViewsWithIds.put(R.id.video_act_ctl_rootview, 6);
        sViewsWithIds.put(R.id.video_act_ctl_video_icon, 7);
        sViewsWithIds.put(R.id.video_act_ctl_video_next, 8);
        sViewsWithIds.put(R.id.video_act_ctl_video_play, 9);
        sViewsWithIds.put(R.id.video_act_ctl_video_pre, 10);
        sViewsWithIds.put(R.id.video_act_ctl_video_title, 11);
        sViewsWithIds.put(R.id.video_act_ctl_volume_down, 12);
        sViewsWithIds.put(R.id.video_act_ctl_volume_seekbar, 13);
        sViewsWithIds.put(R.id.video_act_ctl_volume_up, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public QjIncludeBottomCtrlLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root at 0 plus ids 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private QjIncludeBottomCtrlLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class used in the layout; a mismatch throws
        // ClassCastException here, during construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        // Casting the root requires the layout's top element to be a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) root;
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1, so hasPendingBindings returns true until the scheduled
        // executeBindings clears it.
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
            // There is nothing to write to views; zeroing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
