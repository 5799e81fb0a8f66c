/*
 * Binds the header row of a coupon pay list, with a price grid, a choice of payment row, a
 * countdown and an ad banner. bindData takes the price list from the bean. It sets the deadline
 * startTime from the last coupon end time in that list, or else from now plus the bean's
 * countTime. It then builds a three-column grid and preselects a payment row according to
 * MainFeatureHelper flags. A CountDownTimer2 is started on attach and resume and cancelled on
 * detach, pause and destroy; each tick redraws minutes, seconds and milliseconds from startTime.
 * Clicks switch the selected payment row or forward to the CouponPayCallback, and the pay button
 * calls the handler for whichever row is selected.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.bytedance.applog.tracker.Tracker;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.common_res.entity.EndTimeBean;
import com.comm.common_res.holder.CommItemHolder;
import com.module.video.QjGridSpaceItemDecoration;
import com.module.core.pay.adapter.QjConponPriceItemAdapter;
import com.module.core.pay.bean.QjCouponTopBean;
import com.module.core.user.databinding.QjItemPayCouponTopLayoutOldBinding;
import com.service.user.bean.QjCouponBean;
import com.service.user.bean.QjPriceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.DialogAnimHelper;
import unnamed.AdServiceManager;
import unnamed.MainFeatureHelper;
import unnamed.AdListener;
import unnamed.CouponPayCallback;
import unnamed.CountDownTimer2;
import unnamed.EndTimeFormatter;
import unnamed.DensityUtils;
import unnamed.StringDecoder;
import unnamed.PriceClickCallback;
import unnamed.RapidCallGuard;

public class QjCouponTopItemHolderOld extends CommItemHolder<QjCouponTopBean> implements View.OnClickListener , LifecycleObserver {
    private QjItemPayCouponTopLayoutOldBinding mBinding;

    private QjConponPriceItemAdapter mPriceAdapter;

    private List<QjPriceBean> mList = new ArrayList<>();

    /**
     * Absolute deadline in epoch milliseconds that countDown subtracts the current time from;
     * bindData sets it again on every bind.
     */
    public long startTime = 0;

    /**
     * Created once in the constructor and reused; it is started from both onAttachedToWindow and
     * onResume and cancelled from onDetachFromWindow, onPause and onDestroy.
     */
    private CountDownTimer2 mTimerHelper;

    private CouponPayCallback mCallback;

    private Lifecycle mLifecycle;

    private Activity mActivity;

    public QjCouponTopItemHolderOld(QjItemPayCouponTopLayoutOldBinding binding, CouponPayCallback callback, Lifecycle lifecycle, Activity activity) {
        super(binding.getRoot());
        mBinding = binding;
        mCallback = callback;
        mLifecycle = lifecycle;
        mActivity = activity;

        // Paired with removeObserver in onDestroy; without it the lifecycle methods that start and
        // stop the timer would never run.
        mLifecycle.addObserver(this);
        mTimerHelper = new CountDownTimer2("");
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each tick calls countDown, which reads startTime, so bindData must have set it for the
        // display to be meaningful.
        mTimerHelper.start(100000L, 10L, mCountDownCallback);

    }

    @Override
    public void onDetachFromWindow() {
        super.onDetachFromWindow();

        // Pairs with the start on attach; without it, ticks would keep rewriting this row's text
        // after it leaves the window.
        mTimerHelper.cancel();

    }

    @Override
    public void bindData(QjCouponTopBean couponTopBean, List<Object> payloads) {
        super.bindData(couponTopBean, payloads);
        if (couponTopBean == null) return;

        if (mCallback != null) {
            int couponYywBackground = mCallback.getCouponYywBackground();
            if (couponYywBackground != 0) {
                mBinding.paycouponTopBanner.setBackgroundResource(couponYywBackground);
            }
        }

        loadYyw();
        // A null list becomes an empty one, so getCoupon and the adapter never receive null.
        if (couponTopBean.priceList != null) {
            mList = couponTopBean.priceList;
        }else{
            mList = new ArrayList<>();
        }

        //获取优惠券时间
        QjCouponBean coupon = getCoupon();
        // A coupon end time takes priority. Example: with no coupon end time and countTime 300000,
        // startTime is now plus 300000, so the display starts near five minutes.
        if (coupon != null && coupon.getEndTime() != null) {
            startTime = coupon.getEndTime();
        } else {
            startTime = System.currentTimeMillis() + couponTopBean.countTime;
        }

        // Needs mList assigned first, because the adapter is built from it.
        initRecyclerView();

        // With the wechat flag off, that row is hidden and the alipay row is preselected;
        // otherwise the wechat row is preselected. If the alipay flag is also off, its row is
        // hidden as well.
        if (!MainFeatureHelper.getInstance().isWechatPayEnabled()) {
            mBinding.paycouponWechatRlyt.setVisibility(View.GONE);
            mBinding.paycouponAlipayRlyt.setSelected(true);
        } else {
            mBinding.paycouponWechatRlyt.setSelected(true);
        }

        if (!MainFeatureHelper.getInstance().isAlipayEnabled()) {
            mBinding.paycouponAlipayRlyt.setVisibility(View.GONE);
        }

        mBinding.paycouponWechatRlyt.setOnClickListener(this);
        mBinding.paycouponAlipayRlyt.setOnClickListener(this);
        mBinding.paycouponNowPay.setOnClickListener(this);
        mBinding.paycouponRegulation.setOnClickListener(this);
        mBinding.paycouponCustomer.setOnClickListener(this);
        mBinding.paycouponFeedback.setOnClickListener(this);

        DialogAnimHelper.Companion.playButtonScaleAnim(mBinding.paycouponNowPay, mContext);
    }

    @Override
    public void onClick(View view) {
        Tracker.onClick(view);
        // Rapid repeated clicks are dropped before any selection changes or payment callbacks.
        if (RapidCallGuard.isRapidCall()) return;

        int i = view.getId();

        // Done before the branch, so the keyboard closes for every handled click.
        hideKeyboard(mContext, mBinding.paycouponPhoneEt);

        if (i == mBinding.paycouponWechatRlyt.getId()) {
            clickStatistic(StringDecoder.decode(new byte[]{}, new byte[]{}));


            // Selecting one row clears the other, so the two rows stay mutually exclusive for the
            // pay button to read.
            mBinding.paycouponWechatRlyt.setSelected(true);
            mBinding.paycouponAlipayRlyt.setSelected(false);
        } else if (i == mBinding.paycouponAlipayRlyt.getId()) {
            clickStatistic(StringDecoder.decode(new byte[]{}, new byte[]{}));

            mBinding.paycouponWechatRlyt.setSelected(false);
            mBinding.paycouponAlipayRlyt.setSelected(true);
        } else if (i == mBinding.paycouponRegulation.getId()) {
            clickStatistic(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (mCallback != null) mCallback.onClickRegulation(mContext);

        } else if (i == mBinding.paycouponCustomer.getId()) {
            clickStatistic(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (mCallback != null) mCallback.onClickCustomer(mContext);

        } else if (i == mBinding.paycouponFeedback.getId()) {
            clickStatistic(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (mCallback != null) mCallback.onClickFeedback(mContext);

        } else if (i == mBinding.paycouponNowPay.getId()) {
            clickStatistic(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (mCallback!=null){
                // The wechat row is checked first, so it wins if both are selected; with neither
                // selected, no payment callback is made.
                if (mBinding.paycouponWechatRlyt.isSelected()){
                    mCallback.onClickWechat();
                }else if (mBinding.paycouponAlipayRlyt.isSelected()){
                    mCallback.onClickAlipay();
                }

            }

        }

    }

    private void initRecyclerView() {
        // Three columns. The decoration receives 5 dp and 4 dp converted to pixels, for example 10
        // and 8 px at a density of 2.0.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        mBinding.paycouponRecyclerview.setLayoutManager(manager);
        mBinding.paycouponRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        int space = DensityUtils.dpToPx(getContext(), 4);
        int rightspace = DensityUtils.dpToPx(getContext(), 5);
        mBinding.paycouponRecyclerview.addItemDecoration(new QjGridSpaceItemDecoration(3,rightspace,space));

        // The adapter wraps mList as bound. Its price click callback is empty, so tapping a price
        // changes no state in this holder.
        mPriceAdapter = new QjConponPriceItemAdapter(mList);

        mPriceAdapter.setItemCallback(new PriceClickCallback() {
            @Override
            public void onPriceClick(QjPriceBean priceBean) {

            }

        });

        mBinding.paycouponRecyclerview.setAdapter(mPriceAdapter);
    }


    /**
     * Walks the whole list and keeps the last non-null coupon. With coupons on items 1 and 3, item
     * 3 sets the deadline; with none, the result is null.
     */
    private QjCouponBean getCoupon() {
        QjCouponBean couponbean = null;
        for (QjPriceBean priceBean : mList) {
            QjCouponBean couponBean = priceBean.coupon;
            if (couponBean != null) {
                couponbean = couponBean;
            }
        }
        return couponbean;
    }

    private boolean checkTel(String tel) {
        // matches() requires the whole string to fit the pattern, not just a part of it.
        Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return p.matcher(tel).matches();
    }


    /**
     * Asks the input method service to hide the keyboard for the EditText's window; flag 0 passes
     * no extra options.
     */
    private void hideKeyboard(Context context, EditText edit) {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        //强制隐藏键盘
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);

    }

    /**
     * Forwards the event name to the callback; the event is dropped when there is none.
     */
    private void clickStatistic(String name) {
        if (mCallback != null) mCallback.onClickStatistic(name);
    }

    /**
     * Only onTick does work, and it ignores the remaining time it is given, computing its own from
     * startTime.
     */
    private CountDownTimer2.TickListener mCountDownCallback = new CountDownTimer2.TickListener() {
        @Override
        public void onComplete(String extra) {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            countDown();
        }
    };

    private void countDown() {
        // Example: with 65432 ms left, dt / 1000 passes 65 whole seconds to EndTimeFormatter, and
        // the integer division drops the 432 ms remainder.
        long dt = startTime - System.currentTimeMillis();
        if (dt > 0) {
            EndTimeBean bean = EndTimeFormatter.formatDuration(dt / 1000);
            mBinding.paycouponEndtimeMinute.setText(bean.minutes);
            mBinding.paycouponEndtimeSecond.setText(bean.second);
            mBinding.paycouponEndtimeMillisecond.setText(bean.millisecond);
        } else {
            mBinding.paycouponEndtimeMinute.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mBinding.paycouponEndtimeSecond.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mBinding.paycouponEndtimeMillisecond.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (mTimerHelper != null) {
            // Restarts the ticks that onPause cancelled, using the same arguments as
            // onAttachedToWindow.
            mTimerHelper.start(100000L, 10L, mCountDownCallback);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        if (mTimerHelper != null) {
            mTimerHelper.cancel();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Cancelled before unregistering, so no tick updates the views after the lifecycle is
        // destroyed.
        mTimerHelper.cancel();

        try {
            if (mLifecycle != null) mLifecycle.removeObserver(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void loadYyw() {
        if (mCallback == null) return;
        String callback = mCallback.getCouponYywId();
        OsAdRequestParams requestParams = new OsAdRequestParams();
        requestParams.setActivity(mActivity).setAdPosition(callback);


        AdServiceManager.getInstance().requestAd(requestParams, new AdListener() {
            @Override
            public void onAdSuccess(OsAdCommModel<?> osAdCommModel) {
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
