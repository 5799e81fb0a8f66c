/*
 * Concrete binding for the pay-fail layout with no variables or expressions. Its constructor finds
 * the ten views with ids, hands them to the base class in its field order and tags the root.
 * Because there is nothing to bind, the dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package com.module.core.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnovo.tianqi.R;

public class QjActivity29PayFailBindingImpl extends QjActivity29PayFailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the bindings array; slot 0 is the root, so these views take
        // slots 1 to 10.
        sViewsWithIds.put(R.id.vTitle, 1);
        sViewsWithIds.put(R.id.rlWeixin, 2);
        sViewsWithIds.put(R.id.ivWeixin, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.rlAlipay, 5);
        sViewsWithIds.put(R.id.ivAlipay, 6);
        sViewsWithIds.put(R.id.vRepay, 7);
        sViewsWithIds.put(R.id.vToOrder, 8);
        sViewsWithIds.put(R.id.vToFeedback, 9);
        sViewsWithIds.put(R.id.vAdClyt, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private long mDirtyFlags = -1L;

    public QjActivity29PayFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root in slot 0 plus the ten views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private QjActivity29PayFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the base constructor's parameter order, e.g. slot 6 (ivAlipay)
        // comes first and slot 1 (vTitle) eighth; the 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (com.comm.widget.title.CommonTitleLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) root;
        // The root's tag is cleared, then setRootTag tags it so the binding can be looked up from
        // the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables; any nonzero value means a pass
                // is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so the id and value are not read and true is returned for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change can call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to write to the views; clearing the flag makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
