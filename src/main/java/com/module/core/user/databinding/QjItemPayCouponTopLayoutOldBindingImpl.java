/*
 * Binds a payment coupon layout rooted in a ConstraintLayout; its twelve id-bearing views are
 * gathered by mapBindings into a 13-slot array, with index 0 reserved for the root. The public
 * constructor builds that array and hands it to the private one, which casts each slot and passes
 * it to the superclass, then tags the root and schedules a first rebind. There are no variables or
 * observed fields, so the only state is mDirtyFlags: invalidateAll sets it, executeBindings clears
 * it and hasPendingBindings reads it, each under the object's own lock.
 */
package com.module.core.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnovo.tianqi.R;

public class QjItemPayCouponTopLayoutOldBindingImpl extends QjItemPayCouponTopLayoutOldBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.paycoupon_top_banner, 1);
        sViewsWithIds.put(R.id.paycoupon_phone_et, 2);
        sViewsWithIds.put(R.id.paycoupon_recyclerview, 3);
        sViewsWithIds.put(R.id.paycoupon_endtime_minute, 4);
        sViewsWithIds.put(R.id.paycoupon_endtime_second, 5);
        sViewsWithIds.put(R.id.paycoupon_endtime_millisecond, 6);
        sViewsWithIds.put(R.id.paycoupon_wechat_rlyt, 7);
        sViewsWithIds.put(R.id.paycoupon_alipay_rlyt, 8);
        // paycoupon_now_pay takes slot 9, which the private constructor casts to TextView and
        // passes as the seventh view argument.
        sViewsWithIds.put(R.id.paycoupon_now_pay, 9);
        sViewsWithIds.put(R.id.paycoupon_regulation, 10);
        sViewsWithIds.put(R.id.paycoupon_customer, 11);
        sViewsWithIds.put(R.id.paycoupon_feedback, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private long mDirtyFlags = -1L;

    public QjItemPayCouponTopLayoutOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is one more than the highest slot, 12, because slot 0 belongs to the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private QjItemPayCouponTopLayoutOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so slot 8
        // comes first; a layout view of another type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) root;
        // Clears the tag by which mapBindings located the root; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag starts at -1 and becomes 1 here; both are non-zero, so
                // hasPendingBindings reports true until executeBindings writes 0.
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
}
