/*
 * Drives one switch row of the voice settings. The bound isChecked value sets the switch, and when
 * the user turns the switch on, the stored view model is told to select this row's type. Only
 * setIsChecked marks a dirty bit and requests a rebind; the type and the view model are merely
 * stored and read when the switch changes. Bit 0x2 is isChecked and 0x8 a full refresh.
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
import unnamed.ConsentStatus;

public class QjVoiceRemindSwitchBindingImpl extends QjVoiceRemindSwitchBinding implements CompoundButton.OnCheckedChangeListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final SwitchButton mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public QjVoiceRemindSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private QjVoiceRemindSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root is the switch itself; it is also the view that reports check changes to this
        // class.
        this.mboundView0 = (SwitchButton) root;
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh sets the switch state and attaches the listener in one pass.
            mDirtyFlags = 0x8L;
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
        if (BindingVariables.currentType == variableId) {
            setCurrentType((ConsentStatus) variable);
        } else if (BindingVariables.isChecked == variableId) {
            setIsChecked((Boolean) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((VoiceSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrentType(@Nullable ConsentStatus CurrentType) {
        // Stored without a dirty bit or a rebind: the view does not show the type, which is only
        // passed on in onCheckedChanged.
        this.mCurrentType = CurrentType;
    }

    @Override
    public void setIsChecked(@Nullable Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized (this) {
            // Marks the bit that the 0xa mask in executeBindings picks up.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.isChecked);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable VoiceSettingViewModel ViewModel) {
        // Also stored without a rebind; it is read only when the user turns the switch on.
        this.mViewModel = ViewModel;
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
        // A null isChecked unboxes to false, so the switch turns off.
        boolean isChecked = ViewDataBinding.safeUnbox(mIsChecked);

        // 0xa covers both the isChecked bit and the full-refresh bit. On the first pass the state
        // is set before the listener is attached, so it does not reach the listener.
        if ((dirtyFlags & 0xaL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.mboundView0, isChecked);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnCheckedChangeListener(this);
        }
    }

    // The user turns this way on: the view model switches the play mode to it
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When a rebind calls setChecked, mIsChecked already holds the new value, so the two match
        // and the event is dropped.
        boolean bound = ViewDataBinding.safeUnbox(mIsChecked);
        VoiceSettingViewModel viewModel = mViewModel;
        if (isChecked == bound) {
            return;
        }
        // Records the user's state so a later rebind of the same value does not count as a change.
        mIsChecked = isChecked;
        // Example: with bound false, the user turns the switch on; true differs, so mIsChecked
        // becomes true and onChecked is called. Turning it off again only records false.
        if (isChecked && viewModel != null && mCurrentType != null) {
            viewModel.onChecked(mCurrentType, false);
        }
    }
}
