/*
 * Concrete binding for the coupon-rights item layout. mapBindings collects a content TextView and
 * a tips TextView into slots 1 and 2. The root itself is passed to the base constructor as a
 * ConstraintLayout rather than kept in a private field. One dirty flag tracks pending passes; with
 * no variables, a pass changes no view.
 */
package com.module.core.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnovo.tianqi.R;

public class QjItemPayCouponRightsLayoutOldBindingImpl extends QjItemPayCouponRightsLayoutOldBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps paycoupon_rights_content to slot 1 and paycoupon_rights_tips to slot 2; slot 0
        // belongs to the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.paycoupon_rights_content, 1);
        sViewsWithIds.put(R.id.paycoupon_rights_tips, 2);
    }
    private long mDirtyFlags = -1L;

    public QjItemPayCouponRightsLayoutOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 = the root plus two mapped TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QjItemPayCouponRightsLayoutOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both TextViews share a type, so only the slot numbers keep content and tips apart. The
        // root is cast and passed as the third view, so a root of another type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) root
            );
        // Clears the tag on paycouponRootview after mapBindings has read the tree; setRootTag then
        // links the root to this binding.
        this.paycouponRootview.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the initial -1 as the only flag bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports a pending pass until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id; no variable is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no rebind is requested.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
