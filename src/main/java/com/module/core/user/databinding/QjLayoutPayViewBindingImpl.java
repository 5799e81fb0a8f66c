/*
 * Concrete data binding for qj_layout_pay_view. It collects the layout's 23 views in one tree walk
 * and hands them to the parent's fields, then takes part in the ViewDataBinding rebind cycle with
 * no expressions to evaluate. A single dirty-flag word, read and written while synchronized on the
 * instance, records whether a rebind is pending. invalidateAll sets it and schedules a rebind, and
 * executeBindings only clears it.
 */
package com.module.core.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

public class QjLayoutPayViewBindingImpl extends QjLayoutPayViewBinding {

    /**
     * Null because the layout declares no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. No id maps to slot 0; the
     * constructor reads that slot as the root, payRootview.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anim_view, 1);
        sViewsWithIds.put(R.id.pay_close, 2);
        sViewsWithIds.put(R.id.tvCommodityTitle, 3);
        sViewsWithIds.put(R.id.rl1, 4);
        sViewsWithIds.put(R.id.ivCommodityCoverUrl, 5);
        sViewsWithIds.put(R.id.tvCommodityName, 6);
        sViewsWithIds.put(R.id.ivCommodityHelpUrl, 7);
        sViewsWithIds.put(R.id.flLimitedTimeTips, 8);
        sViewsWithIds.put(R.id.ivLimitedTimeTips, 9);
        sViewsWithIds.put(R.id.tvTag, 10);
        sViewsWithIds.put(R.id.tvPrice, 11);
        sViewsWithIds.put(R.id.tvCommodityPrice, 12);
        sViewsWithIds.put(R.id.tvDescription, 13);
        sViewsWithIds.put(R.id.amountView, 14);
        sViewsWithIds.put(R.id.llFinalPrice, 15);
        sViewsWithIds.put(R.id.tvFinalPrice, 16);
        sViewsWithIds.put(R.id.pay_wxpay_rlyt, 17);
        sViewsWithIds.put(R.id.pay_wxpay_iv, 18);
        sViewsWithIds.put(R.id.pay_wxpay_tv, 19);
        sViewsWithIds.put(R.id.pay_alipay_rlyt, 20);
        sViewsWithIds.put(R.id.pay_alipay_iv, 21);
        sViewsWithIds.put(R.id.pay_alipay_tv, 22);
    }

    public QjLayoutPayViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length: slot 0 for the root plus the 22 slots registered in
        // sViewsWithIds. For example, the view with id tvPrice is stored in bindings[11] and later
        // becomes the tvPrice field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private QjLayoutPayViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched. The casts follow the
        // parent constructor's parameter order, not slot order, which is why bindings[14] comes
        // first, as amountView.
        super(bindingComponent, root, 0
            , (com.comm.widget.custom.AmountView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.module.core.pay.widget.QjDrawLineTextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (com.zalrilor.libary.font.TsFontTextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag on the root view; setRootTag then records this binding on root so it can
        // later be found from the view.
        this.payRootview.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with the single flag, overwriting the all-ones value the
                // field initializer set before this constructor body ran.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variable id and value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false in every case, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No data-bound values exist, so a rebind only resets the flags; after it,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
