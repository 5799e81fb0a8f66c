/*
 * Binds a layout that declares no variables, so the binding only finds views and tracks whether a
 * rebind is pending. The static table gives each view id a slot; the public constructor has
 * mapBindings fill a 13-slot array from the view tree, and the private constructor casts those
 * slots into the superclass fields. mDirtyFlags, guarded by synchronized(this), is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package com.module.core.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnovo.tianqi.R;

public class QjLayoutSafetyVerificationFirstBindingImpl extends QjLayoutSafetyVerificationFirstBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id maps to slot 0, which the constructor reads separately; the twelve ids fill slots
        // 1 to 12, so the array passed to mapBindings needs 13 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.anim_view, 1);
        sViewsWithIds.put(R.id.pay_close, 2);
        sViewsWithIds.put(R.id.tvCommodityTitle, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
        sViewsWithIds.put(R.id.llFinalPrice, 5);
        sViewsWithIds.put(R.id.tvFinalPrice, 6);
        sViewsWithIds.put(R.id.pay_wxpay_rlyt, 7);
        sViewsWithIds.put(R.id.pay_wxpay_iv, 8);
        sViewsWithIds.put(R.id.pay_wxpay_tv, 9);
        sViewsWithIds.put(R.id.pay_alipay_rlyt, 10);
        sViewsWithIds.put(R.id.pay_alipay_iv, 11);
        sViewsWithIds.put(R.id.pay_alipay_tv, 12);
    }

    public QjLayoutSafetyVerificationFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private QjLayoutSafetyVerificationFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag on payRootview once mapping has used it; setRootTag then records this
        // binding on root so it can be looked up from the view.
        this.payRootview.setTag(null);
        setRootTag(root);
        // Starts with the single dirty bit set, so the first executeBindings pass runs and clears
        // it.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no variables there are no expressions to apply, so a binding pass only resets
            // the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
