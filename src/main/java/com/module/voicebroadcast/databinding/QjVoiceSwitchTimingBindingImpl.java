/*
 * Drives one timing switch whose state comes from the view model. Each rebind asks
 * isLayoutPlayChecked for this row's type, and a change made by the user is reported back through
 * onTimeChecked with the same type. Setting the type or the view model marks a dirty bit and
 * requests a rebind. Bit 0x1 is the type, 0x2 the view model and 0x4 a full refresh.
 */
package com.module.voicebroadcast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.kyleduo.switchbutton.SwitchButton;
import com.module.voicebroadcast.mvp.ui.vm.VoiceSettingViewModel;

import unnamed.BindingVariables;

public class QjVoiceSwitchTimingBindingImpl extends QjVoiceSwitchTimingBinding implements CompoundButton.OnCheckedChangeListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final SwitchButton mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;
    // set while the bindings move the switch, so only the user's changes reach the view model
    private boolean mBinding;

    public QjVoiceSwitchTimingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private QjVoiceSwitchTimingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root is the switch and the source of the check-change events.
        this.mboundView0 = (SwitchButton) root;
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh sets the state and attaches the listener in one pass.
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
        // Unknown ids return false; a value of the wrong class throws ClassCastException.
        if (BindingVariables.type == variableId) {
            setType((Integer) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((VoiceSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setType(@Nullable Integer Type) {
        this.mType = Type;
        synchronized (this) {
            // Changing the type makes the next pass ask the view model again, since its answer
            // depends on the type.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.type);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable VoiceSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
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
        VoiceSettingViewModel viewModel = mViewModel;
        // A null type unboxes to 0 and is queried as type 0.
        int type = ViewDataBinding.safeUnbox(mType);

        // Any of the three bits triggers a query, but with no view model the switch keeps its
        // current state.
        if ((dirtyFlags & 0x7L) != 0 && viewModel != null) {
            // read viewModel.isLayoutPlayChecked(type)
            mBinding = true;
            CompoundButtonBindingAdapter.setChecked(this.mboundView0, viewModel.isLayoutPlayChecked(type));
            mBinding = false;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // On the first pass the listener is attached after the state is set, so the initial
            // state is not reported.
            this.mboundView0.setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        VoiceSettingViewModel viewModel = mViewModel;
        // Example: a user turn-on with type 2 calls onTimeChecked(true, 2); the same change made
        // from executeBindings is skipped because mBinding is true.
        if (!mBinding && viewModel != null) {
            viewModel.onTimeChecked(isChecked, ViewDataBinding.safeUnbox(mType));
        }
    }
}
