/*
 * Connects the font-setting layout to its two variables through dirty bits: 0x1 for
 * checkedBigFont, 0x2 for viewModel, and 0x4, which only invalidateAll sets. Each setter ORs in
 * its bit and calls requestRebind. executeBindings takes and clears the flags under a lock, then
 * updates only the views whose inputs changed. Two more views, an image in slot 5 and a text in
 * slot 6, are kept in private fields because they receive click listeners.
 */
package com.component.modifycity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.component.modifycity.mvp.viewmode.QjFontSettingViewModel;
import com.pelnovo.tianqi.R;

public class QjActivityFontSettingBindingImpl extends QjActivityFontSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_select_big, 1);
        sViewsWithIds.put(R.id.button_select_normal, 2);
        sViewsWithIds.put(R.id.image_font_size, 3);
        sViewsWithIds.put(R.id.layout_button_select, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;


    public QjActivityFontSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 4 hold the views listed in sViewsWithIds, and 5 and 6
        // are read below for the image and text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private QjActivityFontSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RadioGroup) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) root;
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[5];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[6];
        this.mboundView2.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets all three bits, so the next pass rebinds both the radio buttons and the
                // click listeners.
                mDirtyFlags = 0x7L;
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
        // The setter is chosen by the value's type, and variableId is not checked; a value of any
        // other type returns false.
        if (variable instanceof QjFontSettingViewModel) {
            setViewModel((QjFontSettingViewModel) variable);
            return true;
        }
        if (variable instanceof Boolean) {
            setCheckedBigFont((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCheckedBigFont(@Nullable Boolean CheckedBigFont) {
        this.mCheckedBigFont = CheckedBigFont;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable QjFontSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once, so both branches use the same values even if a setter runs
        // during the pass.
        Boolean checkedBigFont = mCheckedBigFont;
        final QjFontSettingViewModel viewModel = mViewModel;
        // 0x5 is the checkedBigFont bit plus the invalidateAll bit. Example: after only
        // setViewModel the flags are 0x2, and 0x2 & 0x5 is 0, so the radio buttons are left alone
        // while the 0x6 check rebinds the listeners.
        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns null into false, so a null checkedBigFont checks the normal button;
            // the two buttons always receive opposite states.
            boolean big = androidx.databinding.ViewDataBinding.safeUnbox(checkedBigFont);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.buttonSelectBig, big);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.buttonSelectNormal, !big);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null viewModel clears both listeners. Otherwise each lambda captures this pass's
            // viewModel, so a later setViewModel only takes effect at the next executeBindings.
            this.mboundView1.setOnClickListener(viewModel == null ? null : v -> viewModel.onPageFinish());
            this.mboundView2.setOnClickListener(viewModel == null ? null : v -> viewModel.onConfirmClick());
        }
    }
    // all bits set: everything is dirty until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
