/*
 * Builds the pay center binding from an inflated tree. The static table assigns indexes 1 to 19 to
 * the named views, and mapBindings collects them into a twenty-slot array, with the root at 0. The
 * private constructor reorders the slots into the superclass parameter order and keeps the root as
 * mboundView0. Because the layout binds no variables and observes no fields, invalidateAll,
 * requestRebind and executeBindings only set the single dirty flag to 1 and clear it again.
 */
package com.module.core.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnovo.tianqi.R;

public class QjActivityPayCenterLayoutBindingImpl extends QjActivityPayCenterLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes follow view order in the table from 1 to 19, and slot 0 is kept for the root.
        // Each index here must equal the slot read for that view in the private constructor, so
        // renumbering one entry means editing both places.
        sViewsWithIds.put(R.id.paycenter_commontitle, 1);
        sViewsWithIds.put(R.id.paycenter_banner, 2);
        sViewsWithIds.put(R.id.paycenter_phone_clyt, 3);
        sViewsWithIds.put(R.id.paycenter_phone_et, 4);
        sViewsWithIds.put(R.id.paycenter_phone_tips, 5);
        sViewsWithIds.put(R.id.paycenter_price_recyclerview, 6);
        sViewsWithIds.put(R.id.paycenter_ticket_recyclerview, 7);
        sViewsWithIds.put(R.id.rlCouponNothing, 8);
        sViewsWithIds.put(R.id.rlCouponExist, 9);
        sViewsWithIds.put(R.id.tvCouponExist, 10);
        sViewsWithIds.put(R.id.tvCouponNum, 11);
        sViewsWithIds.put(R.id.rlCouponReceive, 12);
        sViewsWithIds.put(R.id.tvCouponReceive, 13);
        sViewsWithIds.put(R.id.btnCouponReceive, 14);
        sViewsWithIds.put(R.id.tvPriceOrigin, 15);
        sViewsWithIds.put(R.id.tvPrice, 16);
        sViewsWithIds.put(R.id.btnEnablePay, 17);
        sViewsWithIds.put(R.id.paycenter_rule_tips, 18);
        sViewsWithIds.put(R.id.paycenter_feedback, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private long mDirtyFlags = -1L;

    public QjActivityPayCenterLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots cover the root at 0 plus nineteen ids, the highest being 19 for
        // paycenter_feedback.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private QjActivityPayCenterLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots jump around because the arguments follow the superclass parameters.
        // btnCouponReceive, the first parameter, comes from bindings[14], and tvPriceOrigin, the
        // last, from bindings[15]. A view whose real type differs from its cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.FrameLayout) bindings[2]
            , (com.comm.widget.title.CommonTitleLayout) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) root;
        // Drops the root's plain tag; setRootTag then stores this binding on the root, where
        // DataBindingUtil.getBinding(root) finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass after all fields and the root tag are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending; the value 1 replaces the starting -1, which
                // had all bits set.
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
            // No variables are declared, so the value is discarded and true is returned for every
            // id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the local field count is 0, so no change marks this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass writes nothing to views, and resetting to 0 ends it.
            mDirtyFlags = 0;
        }
    }
}
