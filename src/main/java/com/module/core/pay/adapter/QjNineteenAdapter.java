/*
 * Builds a multi-type list on CommAdapter for a coupon pay page. viewType 1 creates a top holder
 * that also receives the lifecycle and activity, 2 creates a no-ad holder, and 3 creates a rights
 * holder. All three share one coupon callback. Binding passes the item at the position and the
 * payloads to the holder. Attach and detach events are forwarded to the holders so they can act on
 * being shown or hidden.
 */
package com.module.core.pay.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.comm.common_res.adapter.CommAdapter;
import com.comm.common_res.holder.CommItemHolder;
import com.module.core.pay.holder.QjCouponNoadItemHolder;
import com.module.core.pay.holder.QjCouponRightsItemHolder;
import com.module.core.pay.holder.QjCouponTopItemHolder;
import com.module.core.user.databinding.QjItemPayCouponNoadLayoutBinding;
import com.module.core.user.databinding.QjItemPayCouponRightsLayoutBinding;
import com.module.core.user.databinding.QjItemPayCouponTopLayoutBinding;

import java.util.List;

import unnamed.CouponItemCallback;

public class QjNineteenAdapter extends CommAdapter {

    private Activity mActivity;
    private CouponItemCallback mCallback = null;

    public QjNineteenAdapter(Lifecycle lifecycle, Activity activity) {
        super(lifecycle);
        this.mActivity = activity;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull CommItemHolder<Object> holder, int position, @NonNull List<Object> payloads) {
        // An empty list means nothing is bound.
        if (this.mList.isEmpty()) return;
        holder.bindData(this.mList.get(position), payloads);
    }

    @Override
    public CommItemHolder onCreateBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only viewTypes 1, 2 and 3 create a holder, and each inflates its own layout without
        // attaching it to the parent.
        CommItemHolder holder = null;
        if (viewType == 1) {
            QjItemPayCouponTopLayoutBinding binding = QjItemPayCouponTopLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Of the three, only the top holder is given the lifecycle and the activity passed to
            // the constructor.
            holder = new QjCouponTopItemHolder(binding, mCallback, mLifecycle, mActivity);
        } else if (viewType == 2) {
            QjItemPayCouponNoadLayoutBinding binding = QjItemPayCouponNoadLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new QjCouponNoadItemHolder(binding, mCallback);
        } else if (viewType == 3) {
            QjItemPayCouponRightsLayoutBinding binding = QjItemPayCouponRightsLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            holder = new QjCouponRightsItemHolder(binding, mCallback);
        }
        return holder;
    }

    /**
     * Holders read the callback when they are created, so it must be set before the first layout
     * to reach them.
     */
    public void setItemCallback(CouponItemCallback itemCallback) {
        this.mCallback = itemCallback;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull CommItemHolder holder) {
        // The holder's own attach hook runs after CommAdapter's handling.
        super.onViewAttachedToWindow(holder);
        if (holder != null) {
            holder.onAttachedToWindow();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull CommItemHolder holder) {
        // The holder's detach hook runs after the base handling, mirroring the attach order.
        super.onViewDetachedFromWindow(holder);
        if (holder != null) {
            holder.onDetachFromWindow();
        }
    }
}
