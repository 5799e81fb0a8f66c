/*
 * Runs a purchase screen for a commodity whose prices may carry a coupon. It loads the price list
 * for the subclass's commodity type and builds the RecyclerView rows: a header, an optional no-ad
 * row and a rights row. It also counts down to the coupon's end time and places a WeChat or Alipay
 * order. initView registers with EventBus and calls initData, which sets up the title, list, pay
 * rows and scroll listener before the first requestData. A pay click stores mPayType, then either
 * opens login or calls optionPay; the order result goes to PayLauncher with request code 4, and
 * the QjPayEvent carrying that code returns through onOsPayEvent. mPriceBean, the selected price,
 * is shared by ordering, result handling and the header tips.
 */
package com.module.core.pay.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.comm.common_res.entity.EndTimeBean;
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.module.core.pay.adapter.QjNineteenAdapter;
import com.module.core.pay.bean.QjCouponNoadBean;
import com.module.core.pay.bean.QjCouponRightsBean;
import com.module.core.pay.bean.QjCouponTopBean;
import com.module.core.user.databinding.QjActivityPayNineteenLayoutBinding;
import com.service.user.QjUserService;
import com.service.user.bean.QjCommodityBean;
import com.service.user.bean.QjCouponBean;
import com.service.user.bean.QjPayExtraBean;
import com.service.user.bean.QjPayResultBean;
import com.service.user.bean.QjPriceBean;
import com.service.user.bean.QjUserCenter;
import com.service.user.event.QjLoginEvent;
import com.service.user.event.QjPayEvent;
import com.pelnovo.tianqi.R;
import com.pelnovo.tianqi.wxapi.WeChatFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AppConfig2;
import unnamed.CommodityCallback;
import unnamed.CountDownTimer2;
import unnamed.CouponItemCallback;
import unnamed.DialogAnimHelper;
import unnamed.EndTimeFormatter;
import unnamed.MainFeatureHelper;
import unnamed.Navigator;
import unnamed.OrderCallback;
import unnamed.PayLauncher;
import unnamed.PayManager;
import unnamed.PermissionFlags;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.ToastUtil;
import unnamed.ToastUtils;
import unnamed.WindowUtils;

/**
 * Subclasses supply the commodity type, say whether this is the nineteen-coupon variant (which
 * adds a no-ad row and reports payments to QjUserService) and decide what happens after a
 * successful payment.
 */
abstract public class QjBaseCouponActivity extends BaseBusinessActivity<QjActivityPayNineteenLayoutBinding> implements View.OnClickListener, CouponItemCallback {

    /**
     * Key under which initView reads the caller's source from the intent extras.
     */
    public static final String SOURCE_FROM = StringDecoder.decode(new byte[]{}, new byte[]{});
    public ComponentActivity mActivity;
    /**
     * Replaced in initView by the extras value, which is null when the key is absent; it stays
     * empty when there are no extras at all.
     */
    public String mSourceFrom = "";
    /**
     * 当前选中的商品价格
     */
    public QjPriceBean mPriceBean = null;
    /**
     * 请求商品列表结果
     */
    public QjCommodityBean mCommodityBean = null;
    /**
     * Rows handed to the adapter; onOptionCommodity builds a new list on every successful load.
     */
    public List<CommItemBean> mList = null;
    public QjNineteenAdapter mAdapter = null;
    /**
     * Set by onClickWechat or onClickAlipay before optionPay runs, and passed to PayManager as the
     * pay type.
     */
    private String mPayType = StringDecoder.decode(new byte[]{}, new byte[]{});
    private CountDownTimer2 mTimerHelper;
    /**
     * Scroll distance over which the title background fades to fully opaque; the title switches
     * style at half of it.
     */
    private int height = 300;
    /**
     * Running sum of the vertical dy values from the list's scroll callbacks.
     */
    private int overallXScroll = 0;
    /**
     * Gift name from the latest clickPay; it is sent with the order and with the extra bean in
     * onOsPayEvent.
     */
    public String mGiftName = null;
    /**
     * 回调 微信 / 支付宝
     */
    private OrderCallback mOrderCallback = new OrderCallback() {
        @Override
        public void onOrderResult(QjPayResultBean result) {
            if (result == null) {
                return;
            }
            // An invalid coupon aborts the order and reloads the commodities, so the stale coupon
            // is replaced before the user retries.
            if (result.isCouponInvalid()) {
                ToastUtil.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                requestData();
                return;
            }
            // result.msg carries the order payload for the chosen SDK; request code 4 is the value
            // onOsPayEvent checks, and the empty callbacks leave the outcome to that event.
            if (result.isAlipay()) {
                PayLauncher.startAlipayPay(mActivity, result.msg, new PayLauncher.PayResultCallback() {
                    @Override
                    public void onResult(String s) {
                    }
                }, 4);
            } else {
                PayLauncher.parseAndPayWechat(mActivity, result.msg, new PayLauncher.PayResultCallback() {
                    @Override
                    public void onResult(String s) {
                    }
                }, 4);
            }
        }
    };

    /**
     * Absolute end time in milliseconds that countDown counts towards; initPay sets it to now plus
     * the app cache duration, and updateTime replaces it with the coupon's end time when one
     * exists.
     */
    public long startTime = 0;

    /**
     * Each tick recomputes the display from the wall clock, so dropped or late ticks do not make
     * the countdown drift.
     */
    private CountDownTimer2.TickListener mCountDownCallback = new CountDownTimer2.TickListener() {
        @Override
        public void onTick(long millisRemaining) {
            countDown();
        }

        @Override
        public void onComplete(String text) {

        }
    };

    /**
     * Called one second after a successful code-4 payment event, with the price selected at that
     * moment.
     */
    abstract public void paySuccess(QjPriceBean bean);

    /**
     * Sent to PayManager.fetchCommodity to choose which price list to load.
     */
    abstract public String getCommodityType();

    /**
     * When true, a no-ad row is added and QjUserService is notified of each code-4 payment event.
     */
    abstract public boolean isNineteenCoupon();

    public int getNowPayTipsId() {
        return 0;
    }

    /**
     * Picks the channel from whichever pay row is selected; if neither row is selected, nothing
     * happens. mGiftName is stored first so the order carries it.
     */
    public void clickPay(String giftName) {
        mGiftName = giftName;
        if (binding.paycouponWechatRlyt.isSelected()) {
            onClickWechat();
        } else if (binding.paycouponAlipayRlyt.isSelected()) {
            onClickAlipay();
        }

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
    public void initView() {
        StatusBarUtil2.setStatusBarColorWithAlpha(this, getResources().getColor(R.color.app_theme_transparent), 0);
        WindowUtils.setStatusBarMode(this, false, true);
        Intent intent = getIntent();
        // Without extras, mSourceFrom keeps its empty default.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                mSourceFrom = bundle.getString(SOURCE_FROM);
            }
        }
        // Registered before requestData so login and pay events reach this instance; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        mActivity = this;
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The adapter must exist before requestData, because the load callback calls
        // mAdapter.replace.
        initTitle();
        initRecyclerView();
        initPay();
        initListener();
        requestData();
    }

    private void initListener() {
        // Feeds each vertical delta to setTitleLayoutAlpha so the title reacts to scrolling.
        binding.payNineteenRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                setTitleLayoutAlpha(dy);
            }
        });
    }

    /**
     * 初始化支付
     */
    private void initPay() {
        // The only place the timer is created; onResume starts it only when it is non-null.
        mTimerHelper = new CountDownTimer2("");
        // Placeholder end time until a loaded coupon supplies one in updateTime.
        startTime = System.currentTimeMillis() + AppConfig2.getAppCacheDurationMillis();
        // With WeChat disabled, its row is hidden and Alipay is preselected; otherwise WeChat
        // starts selected.
        if (MainFeatureHelper.getInstance().isWechatEnabled() == false) {
            binding.paycouponWechatRlyt.setVisibility(View.GONE);
            binding.paycouponAlipayRlyt.setSelected(true);
        } else {
            binding.paycouponWechatRlyt.setSelected(true);
        }
        if (MainFeatureHelper.getInstance().isAlipayEnabled() == false) {
            binding.paycouponAlipayRlyt.setVisibility(View.GONE);
        }

        binding.paycouponWechatRlyt.setOnClickListener(this);
        binding.paycouponAlipayRlyt.setOnClickListener(this);
        binding.paycouponNowPay.setOnClickListener(this);

        DialogAnimHelper.Companion.playButtonScaleAnim(binding.paycouponNowPay, this);
    }

    /**
     * 初始化 recyclerview
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.payNineteenRecyclerview.setLayoutManager(linearLayoutManager);
        mAdapter = new QjNineteenAdapter(getLifecycle(), this);
        mAdapter.setItemCallback(this);
        binding.payNineteenRecyclerview.setAdapter(mAdapter);
    }

    /**
     * 标题动态逻辑
     */
    private void initTitle() {
        binding.payNineteenCommontitle.setTitleColor(R.color.white).setTitleBackground(StringDecoder.decode(new byte[]{}, new byte[]{})).getBackImageView().setImageResource(R.mipmap.common_icon_back_white);
        binding.payNineteenCommontitle.getBackImageView().setVisibility(View.VISIBLE);
        // The back button goes through toFinish so the exit statistic fires before finishing.
        binding.payNineteenCommontitle.setSpecialLeftFinish(() -> toFinish());
        binding.payNineteenCommontitle.getRightTv().setOnClickListener(this);
    }

    /**
     * 根据recyclerview滑动距离设置 标题文字、背景透明度
     *
     * @param dy 竖直方向滑动的距离
     */
    private void setTitleLayoutAlpha(int dy) {
        // Example with height 300: a sum of 120 is below 150, so the title stays white with alpha
        // 120/300*255 = 102; at 200 it turns dark with alpha 170; from 300 up alpha stays 255. A
        // negative sum returns early and keeps the previous styling.
        overallXScroll = overallXScroll + dy;
        if (overallXScroll < 0) {
            return;
        }
        if (overallXScroll < height / 2) {
            binding.payNineteenCommontitle
                    .setLeftColor(R.color.white)
                    .setTitleBackground(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setTitleColor(R.color.white);
            WindowUtils.setStatusBarMode(this, false, true);
        } else {
            binding.payNineteenCommontitle
                    .setTitleBackground(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setLeftColor(R.color.app_theme_text_first_level)
                    .setTitleColor(R.color.app_theme_text_first_level);
            WindowUtils.setStatusBarMode(this, true, true);
        }
        //设置透明度
        int progress = (int) (overallXScroll / (height * 1f) * 255);
        if (overallXScroll < height) {
            // mutate gives this view its own drawable state, so the alpha change does not spread
            // to other users of the same drawable.
            Drawable wrappedDrawable = binding.payNineteenCommontitle.getRootView().getBackground().mutate();
            wrappedDrawable.setAlpha(progress);
        } else {
            Drawable wrappedDrawable = binding.payNineteenCommontitle.getRootView().getBackground().mutate();
            wrappedDrawable.setAlpha(255);
        }
    }

    /**
     * Returns the coupon of the last price entry that has one, or null; it reads mCommodityBean,
     * so it is only useful after a load.
     */
    private QjCouponBean getCoupon() {
        QjCouponBean coupon = null;
        for (QjPriceBean bean : mCommodityBean.commodityPriceList) {
            if (bean.coupon != null) {
                coupon = bean.coupon;
            }
        }
        return coupon;
    }

    /**
     * Called at the end of onOptionCommodity, after mCommodityBean is set, so the countdown
     * follows the current coupon.
     */
    private void updateTime() {
        QjCouponBean coupon = getCoupon();
        if (coupon == null || coupon.getEndTime() == null) {
            startTime = System.currentTimeMillis() + AppConfig2.getAppCacheDurationMillis();
        } else {
            startTime = coupon.getEndTime();
        }
    }

    /**
     * Example: with startTime 90,500 ms ahead, msDiff/1000 passes 90 seconds to the formatter and
     * the sub-second remainder is dropped; once the time has passed, the three fields are set to
     * fixed text.
     */
    private void countDown() {
        // 获得结束时间的毫秒数
        long date_val = startTime;
        long long_current = System.currentTimeMillis();
        long msDiff = date_val - long_current;
        if (msDiff > 0) {
            EndTimeBean endTimeBean = EndTimeFormatter.formatDuration(msDiff / 1000);
            binding.paycouponEndtimeMinute.setText(endTimeBean.minutes);
            binding.paycouponEndtimeSecond.setText(endTimeBean.second);
            binding.paycouponEndtimeMillisecond.setText(endTimeBean.millisecond);
        } else {
            binding.paycouponEndtimeMinute.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.paycouponEndtimeSecond.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.paycouponEndtimeMillisecond.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Routes internal clicks through the overridable onClickStatistic hook.
     */
    private void clickStatistic(String event) {
        onClickStatistic(event);
    }

    /**
     * 点击统计
     *
     * @param event
     */
    @Override
    public void onClickStatistic(String event) {

    }

    @Override
    public void onClick(View view) {
        // Reports the click to the applog tracker before handling it.
        Tracker.onClick(view);
        int id = view.getId();
        // Selecting one pay row deselects the other; clickPay reads this selection to choose the
        // channel.
        if (id == binding.paycouponWechatRlyt.getId()) {
            clickStatistic(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.paycouponWechatRlyt.setSelected(true);
            binding.paycouponAlipayRlyt.setSelected(false);
        } else if (id == binding.paycouponAlipayRlyt.getId()) {
            clickStatistic(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.paycouponWechatRlyt.setSelected(false);
            binding.paycouponAlipayRlyt.setSelected(true);
        } else if (id == binding.paycouponNowPay.getId()) {
            clickStatistic(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The pay button sends no gift name.
            clickPay("");
        }
    }


    /**
     * 微信支付
     */
    @Override
    public void onClickWechat() {
        // Without network the method stops before touching mPayType or login.
        if (TsNetworkUtils.isNetworkAvailable(mActivity) == false) {
            ToastUtils.showCenteredToast(mActivity.getResources().getString(R.string.toast_no_net_tips));
            return;
        }
        // The pay type is stored before the login check so that onLoginEvent's later optionPay
        // uses it.
        mPayType = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (QjUserCenter.getInstance().isLogin() == false) {
            // Not logged in: login opens with a source tag, and onLoginEvent resumes payment only
            // when the event comes back with that same tag.
            Navigator.openLogin(mActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            optionPay();
        }
    }

    /**
     * 支付宝支付
     */
    @Override
    public void onClickAlipay() {
        if (TsNetworkUtils.isNetworkAvailable(mActivity) == false) {
            ToastUtils.showCenteredToast(mActivity.getResources().getString(R.string.toast_no_net_tips));
            return;
        }
        mPayType = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (QjUserCenter.getInstance().isLogin() == false) {
            Navigator.openLogin(mActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            optionPay();
        }
    }

    /**
     * 点击客服
     *
     * @param activity
     */
    @Override
    public void onClickCustomer(Context activity) {
        // Uses this activity rather than the passed context for the network check and customer
        // service.
        if (TsNetworkUtils.isNetworkAvailable(this) == false) {
            ToastUtils.showCenteredToast(getResources().getString(R.string.toast_no_net_tips));
            return;
        }
        WeChatFactory.openCustomerService(this, this);
    }

    /**
     * 点击投诉
     *
     * @param activity
     */
    @Override
    public void onClickFeedback(Context activity) {
        Navigator.openComplaint(activity);
    }

    /**
     * 点击 会员协议
     *
     * @param activity
     */
    @Override
    public void onClickRegulation(Context activity) {

    }


    /**
     * Does nothing when no price is selected; otherwise it sends the price id, commodity info id,
     * coupon number (null without a coupon) and gift name, with the result going to
     * mOrderCallback.
     */
    public void optionPay() {
        if (mPriceBean != null) {
            PayManager.payWithCoupon(mPayType, mPriceBean.id, mPriceBean.commodityInfoId, "", 1, mOrderCallback,mPriceBean.coupon == null ? null:mPriceBean.coupon.getCouponNo(), mGiftName);
        }
    }

    /**
     * 更新数据
     */
    public void requestData() {
        // The callback first rebuilds mList through onOptionCommodity, then gives it to the
        // adapter; if the bean was null, the previous mList is submitted again.
        PayManager.fetchCommodity(getCommodityType(), new CommodityCallback() {
            @Override
            public void onCommodityLoaded(QjCommodityBean bean) {
                onOptionCommodity(bean);
                mAdapter.replace(mList);
            }
        });
    }

    /**
     * The loop marks entries with isDefault 1 as selected and stops at the first selected entry.
     * Example: [A isDefault 0, B isDefault 1, C] selects B; if no entry qualifies, the first entry
     * is selected.
     */
    public void onOptionCommodity(QjCommodityBean bean) {
        if (bean == null) {
            ToastUtils.showCenteredToast(getResources().getString(R.string.toast_no_goods));
            return;
        }
        mCommodityBean = bean;
        List<QjPriceBean> priceList = bean.commodityPriceList;
        if (priceList != null) {
            boolean selected = false;
            for (QjPriceBean priceBean : priceList) {
                if (priceBean.isDefault == 1) {
                    priceBean.selected = true;
                }
                if (!priceBean.selected) {//找出选中
                    continue;
                }
                mPriceBean = priceBean;
                selected = true;
                break;
            }
            if (!selected && priceList.size() > 0) {
                mPriceBean = priceList.get(0);
                mPriceBean.selected = true;
            }
        }
        // Row order is header, then the optional no-ad row, then rights.
        mList = new ArrayList<>();
        // 增加头部
        QjCouponTopBean topBean = new QjCouponTopBean();
        topBean.priceList = bean.commodityPriceList;
        // The header's countTime comes from the app cache duration, not from the coupon's end
        // time.
        topBean.countTime = AppConfig2.getAppCacheDurationMillis();
        topBean.tips = mPriceBean.saveMoneyTips;
        mList.add(topBean);
        if (isNineteenCoupon()) {
            QjCouponNoadBean noadBean = new QjCouponNoadBean();
            mList.add(noadBean);
        }
        QjCouponRightsBean rightsBean = new QjCouponRightsBean();
        rightsBean.commodityDetail = bean.commodityDetail;
        mList.add(rightsBean);
        updateTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimerHelper != null) {
            // Stops ticks that would otherwise update views after destruction.
            mTimerHelper.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    public void toFinish() {
        onClickStatistic(StringDecoder.decode(new byte[]{}, new byte[]{}));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed and ignored.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            try {
                if (!isFinishing()) {
                    toFinish();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused screens stop ticking; onResume starts the timer again.
        if (mTimerHelper != null) {
            mTimerHelper.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mTimerHelper != null) {
            // Restarts the countdown ticks each time the screen resumes, after onPause cancelled
            // them.
            mTimerHelper.start(100000, 10, mCountDownCallback);
        }

    }

    /**
     * 登录成功
     *
     * @param event
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onLoginEvent(QjLoginEvent event) {
        // Any login event clears the pending flag, whatever its result or source.
        PermissionFlags.pending = false;
        // Only a successful login from this screen's source tag resumes the order, using the
        // mPayType stored before login.
        if (event.flag && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(event.fromSource)) {
            optionPay();
        }
    }

    /**
     * 收到支付结果的通知
     *
     * @param payEvent
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onOsPayEvent(QjPayEvent payEvent) {
        // Only events with request code 4 match the orders this screen launched through
        // PayLauncher.
        if (payEvent.payRequestCode == 4) {
            QjUserService service = ServiceLocator.getInstance().getService(QjUserService.class);
            if (payEvent.flag) {
                // After a one-second delay, paySuccess receives mPriceBean as it is when the delay
                // ends.
                new Handler().postDelayed(() -> {
                    paySuccess(mPriceBean);
                }, 1000);
            } else {
                ToastUtils.showCenteredToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // For the nineteen variant the service is notified of success and failure alike,
            // receiving the event with its flag, the price and the coupon number and gift name.
            if (isNineteenCoupon() && service != null) {
                QjPayExtraBean bean = new QjPayExtraBean();
                bean.setCouponNo(mPriceBean.coupon == null ? null : mPriceBean.coupon.getCouponNo());
                bean.setGiftName(mGiftName);
                service.notifyPaySuccess(this, payEvent, mPriceBean, bean);
            }
        }
    }

}
