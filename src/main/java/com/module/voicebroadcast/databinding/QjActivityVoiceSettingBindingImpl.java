/*
 * Wires the voice-setting screen layout to a VoiceSettingViewModel through a data-binding object
 * that tracks pending work as bits in mDirtyFlags. Setters and change handlers only set bits and
 * request a rebind. executeBindings later takes and clears the bits, reads the view model's two
 * Boolean LiveData values, and pushes the view model, types and checked states into four included
 * switch bindings. A full refresh sets up the click listeners, whose callbacks route back through
 * _internalCallbackOnClick to the view model. The constructor must finish with invalidateAll so
 * that the first pass runs the one-time setup.
 */
package com.module.voicebroadcast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelnovo.tianqi.R;

import unnamed.BindingVariables;
import unnamed.CallbackListener;
import unnamed.ConsentStatus;

public class QjActivityVoiceSettingBindingImpl extends QjActivityVoiceSettingBinding implements CallbackListener.ClickCallbackTarget {

    /**
     * Include table sized for the 23-entry bindings array; the entries at slots 2, 3 and 4
     * register the switch layouts included under those views, and the constructor reads the
     * included bindings from slots 7 to 10.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to slots 11 to 22 of the same 23-entry array,
     * so mapBindings can place them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Child view reachable only through this field; its click opens the repeat-time action
     * (callback id 3).
     */
    @NonNull
    private final ConstraintLayout mboundView6;

    // callbacks
    @Nullable
    private final View.OnClickListener mCallback11;
    /**
     * Each callback carries the source id it was built with (mCallback10 → 1, mCallback11 → 2,
     * mCallback12 → 3), and _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback10;
    // dirty flag
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(2, new String[]{}, new int[]{}, new int[]{R.layout.qj_voice_switch_timing});
        sIncludes.setIncludes(3, new String[]{}, new int[]{}, new int[]{R.layout.qj_voice_remind_switch, R.layout.qj_voice_remind_switch});
        sIncludes.setIncludes(4, new String[]{}, new int[]{}, new int[]{R.layout.qj_voice_switch_timing});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textTitle, 11);
        sViewsWithIds.put(R.id.textAutoPlayTitle, 12);
        sViewsWithIds.put(R.id.textTitleEveryDay, 13);
        sViewsWithIds.put(R.id.viewDividerEveryDay, 14);
        sViewsWithIds.put(R.id.textTitleEveryTime, 15);
        sViewsWithIds.put(R.id.textTimingPlayTitle, 16);
        sViewsWithIds.put(R.id.layoutVoiceTiming, 17);
        sViewsWithIds.put(R.id.textTitlePlayTime, 18);
        sViewsWithIds.put(R.id.textPlayTime, 19);
        sViewsWithIds.put(R.id.viewDividerPlayTime, 20);
        sViewsWithIds.put(R.id.textTitleRepeat, 21);
        sViewsWithIds.put(R.id.textRepeatTime, 22);
    }

    /**
     * mapBindings walks the inflated tree and fills a 23-slot array using the include table and
     * the id map, then hands the array to the private constructor.
     */
    public QjActivityVoiceSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private QjActivityVoiceSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, ids 0 to 5, which are the same ids
        // handled by onFieldChange and used by updateLiveDataRegistration; the other arguments are
        // array slots cast to the base class's field types.
        super(bindingComponent, root, 6
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (com.module.voicebroadcast.databinding.QjVoiceRemindSwitchBinding) bindings[8]
                , (com.module.voicebroadcast.databinding.QjVoiceRemindSwitchBinding) bindings[9]
                , (com.module.voicebroadcast.databinding.QjVoiceSwitchTimingBinding) bindings[7]
                , (com.module.voicebroadcast.databinding.QjVoiceSwitchTimingBinding) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[21]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[20]
        );
        // Clears the tags that mapBindings used to locate these views, so the tags no longer carry
        // binding data.
        this.iconBack.setTag(null);
        this.layoutAutoPlay.setTag(null);
        this.layoutAutoVoicePlay.setTag(null);
        this.layoutPlayTime.setTag(null);
        this.layoutTimingPlay.setTag(null);
        // The root view itself is slot 0 and is kept as mboundView0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) root;
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Attaches each included binding to this one, so a rebind that a child requests goes
        // through this binding.
        setContainedBinding(this.switchEveryDay);
        setContainedBinding(this.switchEveryTime);
        setContainedBinding(this.switchNotUse);
        setContainedBinding(this.switchTiming);
        setRootTag(root);
        // listeners
        mCallback11 = new CallbackListener(this, 2);
        mCallback12 = new CallbackListener(this, 3);
        mCallback10 = new CallbackListener(this, 1);
        // Comes last so that the first pass sees every field and callback already set, with the
        // full-refresh bit 0x80 raised.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 passes every mask tested in executeBindings, so this
            // one bit covers all other pending work.
            mDirtyFlags = 0x80L;
        }
        // The included bindings are invalidated as well, because their own values are applied only
        // when executeBindingsOn runs at the end of executeBindings.
        switchNotUse.invalidateAll();
        switchEveryDay.invalidateAll();
        switchEveryTime.invalidateAll();
        switchTiming.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the same lock the writers use; the four included bindings
            // are then checked in turn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (switchNotUse.hasPendingBindings()) {
            return true;
        }
        if (switchEveryDay.hasPendingBindings()) {
            return true;
        }
        if (switchEveryTime.hasPendingBindings()) {
            return true;
        }
        if (switchTiming.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable id is accepted; any other id changes nothing and returns
        // false.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((com.module.voicebroadcast.mvp.ui.vm.VoiceSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.module.voicebroadcast.mvp.ui.vm.VoiceSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 marks view-model-dependent work. It passes the masks 0xd0, 0xe0 and 0xc0
            // but not 0x80, so a swap rereads both LiveData values and re-pushes the model without
            // reattaching the listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed to each included binding, so their LiveData observation follows
        // this binding's lifecycle.
        switchNotUse.setLifecycleOwner(lifecycleOwner);
        switchEveryDay.setLifecycleOwner(lifecycleOwner);
        switchEveryTime.setLifecycleOwner(lifecycleOwner);
        switchTiming.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Turns a local field id into a dirty bit: 0 switchEveryTime → 0x1, 1 switchTiming → 0x2,
        // 2 switchNotUse → 0x4, 3 switchEveryDay → 0x8, 4 every-day LiveData → 0x10, 5 every-time
        // LiveData → 0x20. An unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSwitchEveryTime((com.module.voicebroadcast.databinding.QjVoiceRemindSwitchBinding) object, fieldId);
            case 1:
                return onChangeSwitchTiming((com.module.voicebroadcast.databinding.QjVoiceSwitchTimingBinding) object, fieldId);
            case 2:
                return onChangeSwitchNotUse((com.module.voicebroadcast.databinding.QjVoiceSwitchTimingBinding) object, fieldId);
            case 3:
                return onChangeSwitchEveryDay((com.module.voicebroadcast.databinding.QjVoiceRemindSwitchBinding) object, fieldId);
            case 4:
                return onChangeViewModelEveryDayChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelEveryTimeChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSwitchEveryTime(com.module.voicebroadcast.databinding.QjVoiceRemindSwitchBinding SwitchEveryTime, int fieldId) {
        // Only a whole-object change (_all) counts; any specific property id returns false and
        // leaves the flags as they are.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSwitchTiming(com.module.voicebroadcast.databinding.QjVoiceSwitchTimingBinding SwitchTiming, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSwitchNotUse(com.module.voicebroadcast.databinding.QjVoiceSwitchTimingBinding SwitchNotUse, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSwitchEveryDay(com.module.voicebroadcast.databinding.QjVoiceRemindSwitchBinding SwitchEveryDay, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fires for the LiveData registered under slot 4 in executeBindings; bit 0x10 later passes
     * only the 0xf0 and 0xd0 masks.
     */
    private boolean onChangeViewModelEveryDayChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEveryDayChecked, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fires for the LiveData in slot 5; bit 0x20 passes only the 0xf0 and 0xe0 masks, which
     * refreshes switchEveryTime alone.
     */
    private boolean onChangeViewModelEveryTimeChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEveryTimeChecked, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so any bit set while this
        // pass runs remains for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelEveryDayCheckedGet = null;

        com.module.voicebroadcast.mvp.ui.vm.VoiceSettingViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEveryDayChecked = null;
        java.lang.Boolean viewModelEveryTimeCheckedGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEveryTimeChecked = null;
        // 0xf0 covers bits 0x10 to 0x80. When only the child bits 0x1 to 0x8 are set, the view
        // model is not read at all and only the included bindings run.
        if ((dirtyFlags & 0xf0L) != 0) {


            // 0xd0 is the full refresh, a view-model change, or a change to the every-day
            // LiveData.
            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel != null ? viewModel.getEveryDayChecked() : null
                viewModelEveryDayChecked = ((viewModel != null) ? viewModel.getEveryDayChecked() : null);
                // Registering under slot 4 replaces any LiveData observed there before, so after a
                // view-model swap only the new object triggers onChangeViewModelEveryDayChecked. A
                // null view model registers null.
                updateLiveDataRegistration(4, viewModelEveryDayChecked);


                // A null LiveData or a null value leaves the local null, and that null is passed
                // on to setIsChecked unchanged.
                if (viewModelEveryDayChecked != null) {
                    // read viewModel.getEveryDayChecked().getValue()
                    viewModelEveryDayCheckedGet = viewModelEveryDayChecked.getValue();
                }
            }
            // 0xe0 is the full refresh, a view-model change, or a change to the every-time
            // LiveData.
            if ((dirtyFlags & 0xe0L) != 0) {
                // read viewModel != null ? viewModel.getEveryTimeChecked() : null
                viewModelEveryTimeChecked = ((viewModel != null) ? viewModel.getEveryTimeChecked() : null);
                updateLiveDataRegistration(5, viewModelEveryTimeChecked);


                if (viewModelEveryTimeChecked != null) {
                    // read viewModel.getEveryTimeChecked().getValue()
                    viewModelEveryTimeCheckedGet = viewModelEveryTimeChecked.getValue();
                }
            }
        }
        // One-time setup on a full refresh: the click listeners and the fixed type of each switch.
        if ((dirtyFlags & 0x80L) != 0) {

            this.iconBack.setOnClickListener(mCallback10);
            this.layoutPlayTime.setOnClickListener(mCallback11);
            this.mboundView6.setOnClickListener(mCallback12);
            this.switchEveryDay.setCurrentType(ConsentStatus.EVERY_DAY);
            this.switchEveryTime.setCurrentType(ConsentStatus.EVERY_TIME);
            this.switchNotUse.setType(0);
            this.switchTiming.setType(1);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // When only the every-day LiveData changed (0x10), this branch runs but the every-time
            // and view-model branches are skipped.
            this.switchEveryDay.setIsChecked(viewModelEveryDayCheckedGet);
        }
        // 0xc0 is a full refresh or a view-model change; all four included bindings receive the
        // model, even when it is null.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.switchEveryDay.setViewModel(viewModel);
            this.switchEveryTime.setViewModel(viewModel);
            this.switchNotUse.setViewModel(viewModel);
            this.switchTiming.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.switchEveryTime.setIsChecked(viewModelEveryTimeCheckedGet);
        }
        // The included bindings run last, so they apply the values pushed above in this same pass.
        executeBindingsOn(switchNotUse);
        executeBindingsOn(switchEveryDay);
        executeBindingsOn(switchEveryTime);
        executeBindingsOn(switchTiming);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // sourceId is the id given to each CallbackListener: 1 is the back icon, 2 is
        // layoutPlayTime, 3 is mboundView6.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.module.voicebroadcast.mvp.ui.vm.VoiceSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // The view model is read once into a local so the null check and the call use the
                // same object; a click with no view model does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.pageFinish();
                }


            }
            break;
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.module.voicebroadcast.mvp.ui.vm.VoiceSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Invoked from the layoutPlayTime click.
                    viewModel.onPlayTimeClick();
                }


            }
            break;
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.module.voicebroadcast.mvp.ui.vm.VoiceSettingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Invoked from the mboundView6 click.
                    viewModel.onSetRepeatTimeClick();
                }


            }
            break;
        }
    }
}
