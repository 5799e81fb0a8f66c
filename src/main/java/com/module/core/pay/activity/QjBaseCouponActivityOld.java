/*
 * Base screen for buying a coupon package. On start it reads the caller's source tag from the
 * intent, registers with the event bus, and sets up the title bar, list and scroll listener. It
 * then fetches the commodity of the type the subclass names. Each loaded commodity is rebuilt into
 * rows (a price header, an extra row when isNineteenCoupon is true, and a rights row) that the
 * adapter shows. A payment tap stores the pay type and either opens login or calls optionPay, and
 * a login event carrying the matching source resumes the payment. The order result starts the
 * platform pay flow with request code 4, and the pay event with that code leads to paySuccess
 * after a one-second delay.
 */
package com.module.core.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.module.core.pay.adapter.QjNineteenAdapterOld;
import com.module.core.pay.bean.QjCouponNoadBean;
import com.module.core.pay.bean.QjCouponRightsBean;
import com.module.core.pay.bean.QjCouponTopBean;
import com.module.core.user.databinding.QjActivityPayNineteenLayoutOldBinding;
import com.service.user.QjUserService;
import com.service.user.bean.QjCommodityBean;
import com.service.user.bean.QjPayExtraBean;
import com.service.user.bean.QjPayResultBean;
import com.service.user.bean.QjPriceBean;
import com.service.user.bean.QjUserCenter;
import com.service.user.event.QjLoginEvent;
import com.service.user.event.QjPayEvent;
import com.pelnovo.tianqi.R;
import com.pelnovo.tianqi.wxapi.WeChatFactory;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AppConfig;
import unnamed.AppConfig2;
import unnamed.CommodityCallback;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.Navigator;
import unnamed.OrderCallback;
import unnamed.CouponItemCallback;
import unnamed.PayLauncher;
import unnamed.PayManager;
import unnamed.PermissionFlags;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.WindowUtils;

/**
 * Subclasses supply the commodity type to fetch, whether the extra row and the post-payment
 * notification apply, and what to do after a payment succeeds.
 */
public abstract class QjBaseCouponActivityOld extends BaseBusinessActivity<QjActivityPayNineteenLayoutOldBinding> implements View.OnClickListener, CouponItemCallback {
    /**
     * Set to this in initView; the payment click handlers and the order callback use it as their
     * context, so they rely on initView having run.
     */
    public ComponentActivity mActivity;
    /**
     * Stays empty unless the launching intent has extras; then it takes whatever the bundle holds
     * under SOURCE_FROM.
     */
    public String mSourceFrom = "";
    public static final String SOURCE_FROM = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Price option currently chosen; onOptionCommodity sets it, and optionPay and onOsPayEvent
     * read it.
     */
    public QjPriceBean mPriceBean = null;
    public QjCommodityBean mCommodityBean = null;

    /**
     * Rows rebuilt on every commodity load and handed to the adapter by requestData.
     */
    public List<CommItemBean> mList = null;
    public QjNineteenAdapterOld mAdapter = null;

    /**
     * Overwritten by the click handler of each payment channel and sent to PayManager as the pay
     * type.
     */
    private String mPayType = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Scroll distance over which the title background fades from clear to opaque; half of it is
     * the point where the title colours switch.
     */
    private int height = 300;

    /**
     * Running sum of vertical scroll deltas, used as the list's offset from the top.
     */
    private int overallXScroll = 0;


    public abstract String getCommodityType();

    public abstract boolean isNineteenCoupon();

    public abstract void paySuccess(QjPriceBean mPriceBean);

    /**
     * The adapter must exist before requestData, because the load callback calls mAdapter.replace.
     */
    private void initData() {
        initTitle();
        initRecyclerView();
        initListener();
        requestData();
    }

    /**
     * description ：监听recyclerview的滚动位置
     */
    private void initListener() {
        binding.payNineteenRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy is only the change since the last callback, so setTitleLayoutAlpha keeps its
                // own running total.
                setTitleLayoutAlpha(dy);
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.payNineteenRecyclerview.setLayoutManager(manager);
        mAdapter = new QjNineteenAdapterOld(getLifecycle(), this);
        mAdapter.setItemCallback(this);
        binding.payNineteenRecyclerview.setAdapter(mAdapter);
    }

    private void initTitle() {
        binding.payNineteenCommontitle
                .setTitleColor(R.color.white)
                .setTitleText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getBackImageView().setImageResource(R.mipmap.common_icon_back_white);

        binding.payNineteenCommontitle.getBackImageView().setVisibility(View.VISIBLE);
        binding.payNineteenCommontitle
                .setSpecialLeftFinish(() -> toFinish());
        // The right text only reports the click to Tracker through onClick.
        binding.payNineteenCommontitle.getRightTv().setOnClickListener(this::onClick);
    }

    /**
     * description ：设置头部view的背景色和字体颜色
     */
    private void setTitleLayoutAlpha(int y) {
        // With height 300: at offset 100 the title stays white and alpha is 100/300*255 = 85; at
        // 150 the colours switch to the theme text colour and alpha is 127; from 300 on alpha
        // stays 255.
        overallXScroll += y;
        // A negative total, from scrolling above the top, leaves the title as it was.
        if (overallXScroll < 0) {
            return;
        }

        if (overallXScroll < height / 2) {
            binding.payNineteenCommontitle.setRightTextColor(R.color.white)
                    .setTitleText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setTitleColor(R.color.white);
            // The status bar mode flag changes together with the title colour: false while the
            // header is see-through, true once it turns opaque.
            WindowUtils.setStatusBarMode(this, false, true);
        } else {

            binding.payNineteenCommontitle
                    .setTitleText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setRightTextColor(R.color.app_theme_text_first_level)
                    .setTitleColor(R.color.app_theme_text_first_level);
            WindowUtils.setStatusBarMode(this, true, true);
        }

        int alpha = (int) (overallXScroll / (height * 1.0f) * 255);
        if (overallXScroll < height) {
            // mutate keeps the alpha change on this view's own drawable rather than on a drawable
            // shared through resources.
            binding.payNineteenCommontitle.getRootView().getBackground().mutate().setAlpha(alpha);
        } else {
            binding.payNineteenCommontitle.getRootView().getBackground().mutate().setAlpha(255);
        }
    }


    @Override
    public void initView() {
        StatusBarUtil2.setStatusBarColorWithAlpha(this, getResources().getColor(R.color.app_theme_transparent), 0);
        WindowUtils.setStatusBarMode(this, false, true);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                // Bundle.getString gives null when the key is missing, so mSourceFrom can become
                // null here.
                mSourceFrom = bundle.getString(SOURCE_FROM);
            }
        }
        // Unregistered in onDestroy; onLoginEvent and onOsPayEvent are delivered on the main
        // thread.
        EventBus.getDefault().register(this);
        mActivity = this;

        initData();
    }

    @Override
    public String getCouponYywId() {
        return null;
    }

    @Override
    public int getCouponYywBackground() {
        return 0;
    }

    @Override
    public void onClickRegulation(Context mActivity) {
    }

    @Override
    public void onClickCustomer(Context mActivity) {
        // Without a network a toast is shown and customer service is not opened.
        if (!TsNetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showCenteredToast(getResources().getString(R.string.toast_no_net_tips));
            return;
        }
        WeChatFactory.openCustomerService(this, this);
    }

    @Override
    public void onClickFeedback(Context mActivity) {
        Navigator.openComplaint(mActivity);
    }

    @Override
    public void onClickStatistic(String statistic) {
    }

    @Override
    public void onClickWechat() {
        if (!TsNetworkUtils.isNetworkAvailable(mActivity)) {
            ToastUtils.showCenteredToast(mActivity.getResources().getString(R.string.toast_no_net_tips));
            return;
        }
        // The pay type is stored before the login check, so a payment resumed by onLoginEvent uses
        // the channel the user tapped.
        mPayType = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjUserCenter mUserCenter = QjUserCenter.getInstance();
        if (!mUserCenter.isLogin()) {
            // The source tag passed here is the one onLoginEvent compares against before resuming
            // payment.
            Navigator.openLogin(mActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            optionPay();
        }
    }

    @Override
    public void onClickAlipay() {
        if (!TsNetworkUtils.isNetworkAvailable(mActivity)) {
            ToastUtils.showCenteredToast(mActivity.getResources().getString(R.string.toast_no_net_tips));
            return;
        }
        mPayType = StringDecoder.decode(new byte[]{}, new byte[]{});
        QjUserCenter mUserCenter = QjUserCenter.getInstance();
        if (!mUserCenter.isLogin()) {
            Navigator.openLogin(mActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            optionPay();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed and does nothing.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first press of a held back key goes through toFinish; repeats, or an
            // activity already finishing, fall to the default handling.
            if (event.getRepeatCount() == 0) {
                try {
                    if (!isFinishing()) {
                        toFinish();
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onLoginEvent(QjLoginEvent event) {
        // The permission flag is reset on every login event, whatever its source.
        PermissionFlags.granted = false;
        // Payment resumes only after a successful login whose source equals the tag this page
        // passed to the login screen.
        if (event.flag && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event.fromSource)) {
            optionPay();
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onOsPayEvent(QjPayEvent event) {
        // Code 4 is the request code passed to PayLauncher in mOrderCallback, so pay events with
        // other codes are ignored here.
        if (event.payRequestCode == 4) {
            QjUserService mService = ServiceLocator.getInstance().getService(QjUserService.class);
            if (event.flag) {
                // paySuccess runs a second later on the main thread with whichever price is
                // selected at that moment.
                new Handler().postDelayed(() -> paySuccess(mPriceBean), 1000);
            } else {
                ToastUtils.showCenteredToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The notification is sent after both success and failure, but only for pages where
            // isNineteenCoupon is true and the service is found.
            if (isNineteenCoupon() && mService != null) {
                QjPayExtraBean extraBean = new QjPayExtraBean();
                extraBean.setCouponNo(mPriceBean.coupon == null ? null : mPriceBean.coupon.getCouponNo());
                mService.notifyPaySuccess(this, event, mPriceBean, extraBean);
            }
        }
    }

    /**
     * A null bean shows a no-goods toast and keeps the old mList, which requestData still passes
     * to the adapter.
     */
    public void onOptionCommodity(QjCommodityBean bean) {
        if (bean == null) {
            ToastUtils.showCenteredToast(getResources().getString(R.string.toast_no_goods));
            return;
        }
        mCommodityBean = bean;

        // The first price flagged default or already selected wins, and a default flag also marks
        // it selected. For example, default flags 0, 1, 1 pick the second entry and leave the
        // third unchanged. With no match, the first entry is selected.
        boolean hasDefault = false;
        if (mCommodityBean.commodityPriceList != null) {
            for (QjPriceBean priceBean : mCommodityBean.commodityPriceList) {
                if (priceBean.isDefault == 1) {
                    priceBean.selected = true;
                }

                if (priceBean.selected) {
                    mPriceBean = priceBean;
                    hasDefault = true;
                    break;
                }
            }

            if (!hasDefault) {
                if (mCommodityBean.commodityPriceList.size() > 0) {
                    mPriceBean = mCommodityBean.commodityPriceList.get(0);
                    mPriceBean.selected = true;
                }
            }
        }

        // Row order is price header, then the extra row if any, then the rights row.
        mList = new ArrayList<>();
        QjCouponTopBean topBean = new QjCouponTopBean();
        topBean.priceList = mCommodityBean.commodityPriceList;
        topBean.countTime = AppConfig2.getAppCacheDurationMillis();
        topBean.tips = mPriceBean.saveMoneyTips;
        mList.add(topBean);

        if (isNineteenCoupon()) {
            QjCouponNoadBean noadBean = new QjCouponNoadBean();
            mList.add(noadBean);
        }

        QjCouponRightsBean qualityBean = new QjCouponRightsBean();
        qualityBean.commodityDetail = mCommodityBean.commodityDetail;
        mList.add(qualityBean);
    }

    private OrderCallback mOrderCallback = new OrderCallback() {
        @Override
        public void onOrderResult(QjPayResultBean bean) {
            // A null order result is ignored and no payment starts.
            if (bean == null) {
                return;
            }

            // When the coupon is invalid, the commodity is reloaded to get fresh prices, and the
            // user must tap pay again.
            if (bean.isCouponInvalid()) {
                ToastUtil.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                requestData();
                return;
            }

            if (bean.isAlipay()) {
                // Neither result callback does anything; this page reacts to the outcome only
                // through onOsPayEvent, which filters on the same code 4.
                PayLauncher.startAlipayPay(mActivity, bean.msg, new PayLauncher.PayResultCallback() {
                    @Override
                    public void onResult(String resultStatus) {
                    }
                }, 4);
            } else {
                PayLauncher.parseAndPayWechat(mActivity, bean.msg, new PayLauncher.PayResultCallback() {
                    @Override
                    public void onResult(String resultStatus) {
                    }
                }, 4);
            }
        }
    };

    /**
     * Does nothing until a price is chosen; it sends the stored pay type, the price and commodity
     * ids, and the coupon number, or null when the price has no coupon.
     */
    public void optionPay() {
        if (mPriceBean != null) {
            PayManager.payWithCoupon(mPayType, mPriceBean.id, mPriceBean.commodityInfoId, "", 1, mOrderCallback, mPriceBean.coupon == null ? null : mPriceBean.coupon.getCouponNo(), "");
        }
    }

    /**
     * Called at start and after an invalid coupon; each load rebuilds mList and replaces the
     * adapter's rows.
     */
    public void requestData() {
        PayManager.fetchCommodity(getCommodityType(), new CommodityCallback() {
            @Override
            public void onCommodityLoaded(QjCommodityBean commodityBean) {
                onOptionCommodity(commodityBean);
                mAdapter.replace(mList);
            }
        });
    }

    public int getNowPayTipsId() {
        return 0;
    }

    /**
     * The statistic hook runs before finishing; it is empty here, so only a subclass override
     * reports anything.
     */
    public void toFinish() {
        onClickStatistic(StringDecoder.decode(new byte[]{}, new byte[]{}));
        finish();
    }

    @Override
    public void onClick(View v) {
        // Clicks are only reported to Tracker; the payment buttons reach this class through the
        // CouponItemCallback methods.
        Tracker.onClick(v);
    }
}
