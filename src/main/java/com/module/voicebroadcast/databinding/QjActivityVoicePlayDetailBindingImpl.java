/*
 * Concrete binding for the voice play detail screen. mapBindings fills thirteen slots; the
 * constructor hands ten of them to the base fields, keeps a second ImageView and a TextView
 * privately, and builds three click listeners. executeBindings turns dirty bits into work: 0x1 for
 * a change in viewModel.voicePlayContent, 0x2 for a new view model and 0x4 for a full
 * invalidation. The text view follows the LiveData's value through a registration in observed slot
 * 0, while clicks read the view model only when they happen.
 */
package com.module.voicebroadcast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.module.voicebroadcast.mvp.ui.vm.QjVoiceViewModel;
import com.pelnovo.tianqi.R;

import unnamed.BindingVariables;
import unnamed.CallbackListener;

public class QjActivityVoicePlayDetailBindingImpl extends QjActivityVoicePlayDetailBinding implements CallbackListener.ClickCallbackTarget {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids for slots 5 to 12. Slots 1 to 4 (iconBack, the private ImageView, the TextView and
        // imagePlay) are not listed here; mapBindings locates them by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.weatherContainer, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.layoutPlayTop, 7);
        sViewsWithIds.put(R.id.skyconFlyt, 8);
        sViewsWithIds.put(R.id.layoutBlackPosition, 9);
        sViewsWithIds.put(R.id.layoutNews, 10);
        sViewsWithIds.put(R.id.layoutRecyclerviewNews, 11);
        sViewsWithIds.put(R.id.layoutAdContainer, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // callbacks
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = -1L;

    public QjActivityVoicePlayDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private QjActivityVoicePlayDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, which updateLiveDataRegistration uses as slot 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (FrameLayout) bindings[12]
                , (View) bindings[9]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[7]
                , (RecyclerView) bindings[11]
                , (NestedScrollView) bindings[6]
                , (FrameLayout) bindings[8]
                , (FrameLayout) bindings[5]
        );
        // Clears the tags that marked the bound views, now that mapBindings has read them.
        this.iconBack.setTag(null);
        this.imagePlay.setTag(null);
        this.mboundView0 = (ConstraintLayout) root;
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new CallbackListener(this, 1);
        mCallback2 = new CallbackListener(this, 2);
        mCallback3 = new CallbackListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4; executeBindings treats 0x4 as covering both the
            // text and the listeners.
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
        if (BindingVariables.viewModel == variableId) {
            setViewModel((QjVoiceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QjVoiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets only the view model bit, so the text is refreshed but the listeners are left
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the LiveData registered in executeBindings; the cast holds because
                // nothing else is registered there.
                return onChangeViewModelVoicePlayContent((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVoicePlayContent(MutableLiveData<String> ViewModelVoicePlayContent, int fieldId) {
        // A LiveData change arrives with fieldId _all; returning true makes the binding request a
        // rebind, which re-reads the value under bit 0x1.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QjVoiceViewModel viewModel = mViewModel;
        MutableLiveData<String> viewModelVoicePlayContent = null;
        String viewModelVoicePlayContentGetValue = null;

        // For example, setViewModel leaves the flags at 0x2; 0x2 & 0x7 is nonzero, so the LiveData
        // is fetched and the text updated, but 0x2 & 0x4 is zero, so the listeners are not
        // reinstalled.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.voicePlayContent
            viewModelVoicePlayContent = ((viewModel != null) ? viewModel.getVoicePlayContent() : null);
            // Registering on every pass moves the observer to a new LiveData when the model
            // changes, and a null removes it; updates are observed only while the binding has a
            // lifecycle owner.
            updateLiveDataRegistration(0, viewModelVoicePlayContent);

            if (viewModelVoicePlayContent != null) {
                // read viewModel.voicePlayContent.getValue()
                viewModelVoicePlayContentGetValue = viewModelVoicePlayContent.getValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.iconBack.setOnClickListener(mCallback1);
            this.imagePlay.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null value, from a missing model or LiveData, clears the text;
            // TextViewBindingAdapter.setText skips the call when the text is unchanged.
            TextViewBindingAdapter.setText(this.mboundView3, viewModelVoicePlayContentGetValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel
        QjVoiceViewModel viewModel = mViewModel;
        // Clicks before a view model is set are ignored.
        if (viewModel == null) {
            return;
        }
        // 1 is on iconBack, 2 on imagePlay and 3 on the private ImageView, matching the listeners
        // installed under bit 0x4.
        switch (sourceId) {
            case 1:
                viewModel.pageFinish();
                break;
            case 2:
                viewModel.startPlayVoice();
                break;
            case 3:
                viewModel.turnToSettingPage();
                break;
        }
    }
}
