/*
 * Concrete binding for the pay2 layout. The public constructor maps eleven id-bearing views into a
 * 12-slot array, and the private one casts those slots into the superclass's typed fields, using
 * the root itself for payRootview. Rebind state is a single dirty word: invalidateAll raises it,
 * executeBindings clears it and hasPendingBindings tests it, each under the object's lock. There
 * are no variables to bind, so executeBindings does nothing else.
 */
package com.module.core.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnovo.tianqi.R;

public class QjLayoutPhonePayTicketPay2BindingImpl extends QjLayoutPhonePayTicketPay2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.anim_view, 1);
        // The slot number picks the array index read in the private constructor: pay_close is slot
        // 2 and becomes the ImageView payClose.
        sViewsWithIds.put(R.id.pay_close, 2);
        sViewsWithIds.put(R.id.ivCommodityCoverUrl, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
        sViewsWithIds.put(R.id.tvCommodityPrice, 5);
        sViewsWithIds.put(R.id.tvPrice, 6);
        sViewsWithIds.put(R.id.paycoupon_endtime_minute, 7);
        sViewsWithIds.put(R.id.paycoupon_endtime_second, 8);
        sViewsWithIds.put(R.id.paycoupon_endtime_millisecond, 9);
        sViewsWithIds.put(R.id.pay_wxpay_rlyt, 10);
        sViewsWithIds.put(R.id.pay_alipay_rlyt, 11);
    }
    private long mDirtyFlags = -1L;

    public QjLayoutPhonePayTicketPay2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private QjLayoutPhonePayTicketPay2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other views, payRootview is the root passed in directly rather than a mapped
        // slot, so slot 0 is never read here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) root
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Must come after super, which is where payRootview is assigned; it is the same object as
        // root.
        this.payRootview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending; 1 replaces the initial -1, so
                // hasPendingBindings stays true until executeBindings resets it to 0.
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
