/*
 * Creates the pay-failure binding from an inflated view tree. Nine ids get indexes 1 to 9 in
 * sViewsWithIds, and mapBindings collects the matching views into a ten-slot array. The private
 * constructor reorders those slots into the superclass constructor's parameter order. Nothing is
 * bound through variables or observed fields, so the binding cycle only moves one dirty flag
 * between 1 and 0.
 */
package com.module.core.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnovo.tianqi.R;

public class QjActivityPaidCardPayFailBindingImpl extends QjActivityPaidCardPayFailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 stays free for the root. Changing an index here requires the same change to the
        // bindings slot cast below, or the wrong view lands in a field.
        sViewsWithIds.put(R.id.vTitle, 1);
        sViewsWithIds.put(R.id.tvHint, 2);
        sViewsWithIds.put(R.id.rlWeixin, 3);
        sViewsWithIds.put(R.id.ivWeixin, 4);
        sViewsWithIds.put(R.id.line1, 5);
        sViewsWithIds.put(R.id.rlAlipay, 6);
        sViewsWithIds.put(R.id.ivAlipay, 7);
        sViewsWithIds.put(R.id.vRepay, 8);
        sViewsWithIds.put(R.id.vToOrder, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private long mDirtyFlags = -1L;

    public QjActivityPaidCardPayFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root plus nine indexed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private QjActivityPaidCardPayFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not passed in order: ivAlipay, the first parameter, reads bindings[7], and
        // vTitle reads bindings[1]. Each cast must match the real view type, or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.comm.widget.title.CommonTitleLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) root;
        // Clears the root's plain tag so that only the binding reference stored by setRootTag is
        // held on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every assignment, so the queued pass sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks a pass as pending, and hasPendingBindings reports true until
                // executeBindings resets it.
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
            // No layout variable can accept the value, yet every call returns true.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to apply, the pass is only the reset to 0.
            mDirtyFlags = 0;
        }
    }
}
