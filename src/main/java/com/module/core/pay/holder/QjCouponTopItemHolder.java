/*
 * Binds the header row of a coupon pay list. On each bind it applies a banner background supplied
 * by the CouponPayCallback. It requests an ad for the position id the callback names, puts the
 * returned view into the banner, and registers itself as click listener on three link views. A
 * click passes through the tracker and the rapid-call guard, hides the keyboard of
 * paycouponPhoneEt, reports a statistic and then forwards to the matching callback method with the
 * holder context. The constructor registers the holder with the given Lifecycle, and onDestroy
 * removes it again.
 */
package com.module.core.pay.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.applog.tracker.Tracker;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.common_res.holder.CommItemHolder;
import com.module.core.pay.adapter.QjConponPriceItemAdapter;
import com.module.core.pay.bean.QjCouponTopBean;
import com.module.core.user.databinding.QjItemPayCouponTopLayoutBinding;
import com.service.user.bean.QjPriceBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DialogAnimHelper;
import unnamed.AdServiceManager;
import unnamed.AdListener;
import unnamed.CouponPayCallback;
import unnamed.StringDecoder;
import unnamed.RapidCallGuard;

public class QjCouponTopItemHolder extends CommItemHolder<QjCouponTopBean> implements View.OnClickListener , LifecycleObserver {
    private QjItemPayCouponTopLayoutBinding mBinding;

    private QjConponPriceItemAdapter mPriceAdapter;

    private List<QjPriceBean> mList = new ArrayList<>();

    /**
     * Supplies the banner background, the ad position id, the statistics sink and the link
     * handlers; every use is null-checked, so a null callback turns all of these off.
     */
    private CouponPayCallback mCallback;

    private Lifecycle mLifecycle;

    private Activity mActivity;

    public QjCouponTopItemHolder(QjItemPayCouponTopLayoutBinding binding, CouponPayCallback callback, Lifecycle lifecycle, Activity activity) {
        super(binding.getRoot());
        mBinding = binding;
        mCallback = callback;
        mLifecycle = lifecycle;
        mActivity = activity;

        // Paired with removeObserver in onDestroy; without this registration the annotated
        // lifecycle methods below would never be called.
        mLifecycle.addObserver(this);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachFromWindow() {
        super.onDetachFromWindow();

    }

    @Override
    public void bindData(QjCouponTopBean couponTopBean, List<Object> payloads) {
        super.bindData(couponTopBean, payloads);
        // Returns before any view is touched, so a first bind with a null bean leaves the links
        // without click listeners.
        if (couponTopBean == null) return;

        if (mCallback != null) {
            int couponYywBackground = mCallback.getCouponYywBackground();
            // Zero stands for no resource id, so the background from the layout is kept.
            if (couponYywBackground != 0) {
                mBinding.paycouponTopBanner.setBackgroundResource(couponYywBackground);
            }
        }

        // Runs on every bind, so each rebind issues a new ad request.
        loadYyw();


        mBinding.paycouponRegulation.setOnClickListener(this);
        mBinding.paycouponCustomer.setOnClickListener(this);
        mBinding.paycouponFeedback.setOnClickListener(this);

        DialogAnimHelper.Companion.playButtonScaleAnim(mBinding.paycouponNowPay, mContext);
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // When RapidCallGuard reports calls too close together, the click is dropped before the
        // keyboard is hidden or any statistic is sent.
        if (RapidCallGuard.isRapidCall()) return;

        int i = view.getId();

        // Done before the branch, so the soft keyboard closes whichever link is tapped.
        hideKeyboard(mContext, mBinding.paycouponPhoneEt);

        if (i == mBinding.paycouponRegulation.getId()) {
            // The statistic is reported before the callback runs, so the event is counted even if
            // the handler opens another screen.
            clickStatistic(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (mCallback != null) mCallback.onClickRegulation(mContext);

        } else if (i == mBinding.paycouponCustomer.getId()) {
            clickStatistic(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (mCallback != null) mCallback.onClickCustomer(mContext);

        } else if (i == mBinding.paycouponFeedback.getId()) {
            clickStatistic(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (mCallback != null) mCallback.onClickFeedback(mContext);

        }

    }

    /**
     * Gets the input method service from the given context and asks it to hide the keyboard for
     * the window the EditText is attached to; flag 0 passes no extra hide options.
     */
    private void hideKeyboard(Context context, EditText edit) {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        //强制隐藏键盘
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    /**
     * Forwards the event name to the callback; the event is dropped when there is no callback.
     */
    private void clickStatistic(String name) {
        if (mCallback != null) mCallback.onClickStatistic(name);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Unregistering stops the lifecycle from keeping this holder referenced; any exception is
        // printed, not rethrown, so teardown carries on.
        try {
            if (mLifecycle != null) mLifecycle.removeObserver(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadYyw() {
        // Without a callback there is no ad position id, so no request is made and the banner
        // keeps its background.
        if (mCallback == null) return;
        String callback = mCallback.getCouponYywId();
        OsAdRequestParams requestParams = new OsAdRequestParams();
        requestParams.setActivity(mActivity).setAdPosition(callback);


        AdServiceManager.getInstance().requestAd(requestParams, new AdListener() {
            @Override
            public void onAdSuccess(OsAdCommModel<?> osAdCommModel) {
                // Only a non-null ad view replaces the banner contents. Clearing first keeps
                // repeated binds from stacking views. Errors and missing views leave the banner as
                // it was.
                if (osAdCommModel != null && osAdCommModel.getAdView() != null) {
                    mBinding.paycouponTopBanner.removeAllViews();
                    mBinding.paycouponTopBanner.addView(osAdCommModel.getAdView());
                }
            }

            @Override
            public void onAdClicked(OsAdCommModel<?> osAdCommModel) {
            }

            @Override
            public void onAdClose(OsAdCommModel<?> osAdCommModel) {
            }

            @Override
            public void onAdError(OsAdCommModel<?> osAdCommModel, int code, String message) {
            }

            @Override
            public void onAdExposed(OsAdCommModel<?> osAdCommModel) {
            }

        });




    }
}
