/*
 * Binds a layout that declares no binding variables: the constructor finds five views by id
 * through a static table and hands them to the superclass. After that the only state is a dirty
 * flag, which invalidateAll sets and executeBindings clears, because there are no expressions to
 * evaluate.
 */
package com.caldara.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

public class QjActivityFlashHotBindingImpl extends QjActivityFlashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the table uses slots 1 to 5 and the array size passed below is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_splash_bg, 1);
        sViewsWithIds.put(R.id.iv_default_splash, 2);
        sViewsWithIds.put(R.id.lottie_Anim, 3);
        sViewsWithIds.put(R.id.fl_slogan_layout, 4);
        sViewsWithIds.put(R.id.fl_ads_layout, 5);
    }

    public QjActivityFlashHotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QjActivityFlashHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is read from the slot its id was given in the table. For example,
        // fl_ads_layout sits at slot 5 and becomes the first view argument, and the root goes in
        // last as the ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) root
            );
        this.splashContainer.setTag(null);
        setRootTag(root);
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
