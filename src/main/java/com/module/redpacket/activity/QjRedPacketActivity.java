/*
 * Drives a red-packet withdrawal page. initView wires the views, asks the view model for packet
 * info and observes the result; each non-null result is stored and rendered by initData into the
 * progress card, five packet slots, exchange thresholds and commodity prices. Taps on packet slots
 * (through PacketCallback), the exchange button and back navigation open dialogs whose confirm
 * paths chain into popup or video ads, then into receive requests, pay flows or a persisted skip
 * flag. Boolean fields such as needToReceive, needToRefresh, checkNext, payCardSuccess and
 * needToShowPaidCard carry intent across these asynchronous steps and are consumed in onResume or
 * in the data observer. Event-bus subscribers for login and payment results trigger further
 * reloads.
 */
package com.module.redpacket.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.comm.common_sdk.utils.LifecycleEventBusKt;
import com.component.statistic.QjPageId;
import com.component.statistic.helper.QjRedPacketStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.module.redpacket.databinding.QjActivityRedpacketBinding;
import com.module.redpacket.entity.QjPacketBean;
import com.module.redpacket.view.QjPacketView;
import com.module.redpacket.vm.QjRedPacketModel;
import com.module.redpacket.widget.QjMyScrollView;
import com.service.redpacket.bean.PacketEntity;
import com.service.redpacket.bean.RedPacketPojo;
import com.service.user.QjUserService;
import com.service.user.bean.QjCommodityBean;
import com.service.user.bean.QjPayExtraBean;
import com.service.user.bean.QjPayResultBean;
import com.service.user.bean.QjPriceBean;
import com.service.user.event.QjLoginEvent;
import com.service.user.event.QjPaidCardPaySuccessEvent;
import com.service.user.event.QjPayEvent;
import com.service.user.event.QjShoppingVipPaySuccessEvent;
import com.pelnovo.tianqi.R;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdConfigCallback;
import unnamed.AdInitCallbackDefaults;
import unnamed.AppConfig2;
import unnamed.ClickGuard;
import unnamed.CollectionsUtilKt;
import unnamed.CommodityApi3;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.DensityUtils;
import unnamed.ExchangeCallback;
import unnamed.LabelResolver;
import unnamed.PayCallback2;
import unnamed.PermissionFlags;
import unnamed.PreferenceHelper;
import unnamed.RedPacketAdManager;
import unnamed.RedPacketDialogHelper;
import unnamed.RedPacketDialogs;
import unnamed.RedPacketExchangeDialogs;
import unnamed.RedPacketRuleHelper;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.UserHelper;
import unnamed.WindowUtils;

/**
 * Host activity for the red-packet withdrawal flow. It coordinates the
 * progress card, next-packet receipt actions, exchange prompts, and video-ad flows.
 */
@Route(path = "/redPacket/RedPacketActivity")
public class QjRedPacketActivity extends BaseBusinessActivity<QjActivityRedpacketBinding>
        implements QjPacketView.PacketCallback {
    /**
     * Created in initView; paidCardPaySuccess returns without showing anything while this is null.
     */
    public RedPacketDialogHelper dialogHelper;
    /**
     * Set by the first commodity fetch in initData only when its price list has a non-null first
     * entry; the multi dialog's confirm does nothing while this is null.
     */
    public QjCommodityBean payCardCommodityBean;
    /**
     * First price of the pay-card commodity, passed to the unpaid exchange dialog and the multi
     * dialog; it stays null until that fetch calls back.
     */
    public String price;
    /**
     * Fetched only once the current money reaches the threshold that applies (paid or unpaid);
     * exchangePhoneBill does nothing while this is null.
     */
    public QjCommodityBean mCommodityBean;

    private FragmentActivity mContext;
    private QjRedPacketModel model;
    public QjRedPacketTopHelper helper;
    /**
     * Latest non-null result from the view model, and null until the first one arrives; back() and
     * the exchange click check for that null.
     */
    private RedPacketPojo mRedPacketInfo;
    /**
     * Money of the slot flagged isNext in the last initData pass; it is shown in the popup ad and
     * the multi dialog.
     */
    public int nextMoney;
    /**
     * Index of the slot being worked toward; it is only written when a slot matches, so it keeps
     * its old value when none does.
     */
    private int nextIndex;
    public boolean needToRefresh = false;
    /**
     * Shared by every exchange dialog opened from the exchange button, so one set of actions
     * serves the paid and unpaid variants.
     */
    private ExchangeCallback exchangeDialogCallback = new ExchangeCallback() {

        @Override
        public void onExchange() {
            exchangePhoneBill();
        }

        @Override
        public void onOpenVip() {
            UserHelper.getInstance().openVipPage(mContext, true);
        }

        @Override
        public void onOpenPage() {
            // Raised before leaving for another page so that onResume reloads packet info when the
            // user comes back.
            needToRefresh = true;
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    LabelResolver.getTitleLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ServiceLocator.getInstance()
                    .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .with(bundle)
                    .navigation();
        }

        @Override
        public void onBindPhone(String mobile) {
            // Binds the number, then refreshes user info so later checks see the new binding.
            model.bindPhone(mobile);
            UserHelper.getInstance().refreshUserInfo(
                    mContext,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    mContext);
        }

        @Override
        public void cancel() {

        }
    };
    /**
     * Mirrors a persisted preference; resetHasSkip reads it and setHasSkip writes both field and
     * preference.
     */
    public boolean hasSkip = false;
    /**
     * Set by toReceive; the observer clears it on the next non-null result and then shows a
     * next-packet dialog.
     */
    public boolean checkNext = false;
    /**
     * True until the first initData pass ends, so the source-specific dialogs are considered only
     * once per activity.
     */
    public boolean isFirst = true;
    /**
     * needToReceive and currentHasSkip defer a receive until the user returns from the pay flow;
     * onResume consumes and clears both.
     */
    public boolean needToReceive = false;
    public boolean currentHasSkip = false;
    /**
     * Set when a pay event reports success; it makes the observer show the pay-success variant of
     * the next dialog.
     */
    public boolean payCardSuccess = false;
    /**
     * Set by the paid-card event; the observer shows the paid-card dialog once the reload arrives,
     * then clears it.
     */
    public boolean needToShowPaidCard = false;
    /**
     * Source tag read from the intent extras; it stays null when the intent has no extras, and
     * then none of the source checks in initData match.
     */
    private String from;
    private List<QjPacketBean> packetBeans;
    /**
     * Money of the slot just before the next one; when nextIndex is 0 it keeps its previous value
     * (0 at start).
     */
    private int currentMoney;
    private String money;

    @Override
    public void initView() {
        mContext = this;
        helper = new QjRedPacketTopHelper(this, binding);
        dialogHelper = new RedPacketDialogHelper(this);

        // Makes the status bar transparent so the title layout can start transparent over the
        // header.
        WindowUtils.setStatusBarMode(this, false, true);
        StatusBarUtil2.setStatusBarColorWithAlpha(this,
                getResources().getColor(R.color.app_theme_transparent),
                0);
        binding.commonTitleLayout
                .setBgColor(R.color.app_theme_transparent)
                .setLeftIconColor(R.color.white)
                .setTitleColor(R.color.white);

        model = new ViewModelProvider(this).get(QjRedPacketModel.class);
        if (AppConfig2.isRegulationEnabled()) {
            binding.regulation.setVisibility(View.VISIBLE);
        } else {
            binding.regulation.setVisibility(View.GONE);
        }

        // The title turns solid with text once scrolled and returns to transparent with empty text
        // only at offset 0.
        binding.scrollView.setOnScrollChanged(new QjMyScrollView.OnScrollChangedListener() {
            @Override
            public void onTouch(boolean scroll) {

            }

            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                if (t == 0) {
                    binding.commonTitleLayout.setBgColor(R.color.app_theme_transparent).setTitleText("");
                } else {
                    binding.commonTitleLayout.setBgColor(R.color.color_f5412f).setTitleText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // from must be read before any result reaches initData, because the first pass checks it
        // to choose dialogs.
        initIntent();

        model.getRedPacketInfo();

        // Registering after the request still gets the value, since a LiveData observer that
        // becomes active receives the latest value.
        initObserver();
        initListener();
        checkToken();

        // Needed so the @Subscriber methods below receive login and payment events.
        LifecycleEventBusKt.registerEventBus(this);
    }

    private void initIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            from = getIntent().getExtras().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将接口返回的页面模型渲染到在展示区
     */
    private void initData() {
        // Called on every non-null result, so all views are re-rendered from mRedPacketInfo each
        // time.
        helper.showRedPacket(mRedPacketInfo);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
                binding.exchange
                        .getLayoutParams();
        // Paid users have no non-VIP notice, so the exchange button sits 25dp from the bottom
        // instead of 36dp.
        if (mRedPacketInfo.hasPaid()) {
            binding.nonvipNotice.setVisibility(View.GONE);
            layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 25.0F);
        } else {
            binding.nonvipNotice.setVisibility(View.VISIBLE);
            layoutParams.bottomMargin = DensityUtils.dp2px(mContext, 36.0F);
        }
        binding.exchange.setLayoutParams(layoutParams);

        // Pay-card commodity for the multi offer; the nested checks keep payCardCommodityBean and
        // price unset unless a first price entry exists.
        CommodityApi3.fetchCommodityList(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), qjCommodityBean -> {
                    if (qjCommodityBean != null) {
                        List<QjPriceBean> priceList = qjCommodityBean.commodityPriceList;
                        if (priceList != null && priceList.size() != 0) {
                            if (qjCommodityBean.commodityPriceList.get(0) != null) {
                                payCardCommodityBean = qjCommodityBean;

                                List<QjPriceBean> list = qjCommodityBean.commodityPriceList;
                                price = list.get(0).price;
                            }
                        }
                    }

                });
        // The notice shows the threshold that applies: getExchangeMin for unpaid users,
        // getPaidExchangeMin for paid ones.
        if (!mRedPacketInfo.hasPaid()) {
            binding.minePacketNotice
                    .setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + mRedPacketInfo.getExchangeMin() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            binding.minePacketNotice
                    .setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + mRedPacketInfo.getPaidExchangeMin() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        binding.count.setText("" + mRedPacketInfo.getCurrentMoney());
        // Example: unpaid, current 30, exchangeMin 30 meets the threshold, so the exchange
        // commodity is fetched; at 29 it is not, and exchangePhoneBill later does nothing.
        if ((!mRedPacketInfo.hasPaid() && mRedPacketInfo.getCurrentMoney() >= mRedPacketInfo.getExchangeMin()) ||
                (mRedPacketInfo.hasPaid() && mRedPacketInfo.getCurrentMoney() >= mRedPacketInfo.getPaidExchangeMin())) {

            // 表示可以提现了，请求下商品列表数据

            CommodityApi3.fetchCommodityList(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), qjCommodityBean -> {
                        if (qjCommodityBean == null) {
                            return;
                        }
                        mCommodityBean = qjCommodityBean;
                    });
        }


        binding.todayReceive.setText("" + mRedPacketInfo.getDailyMoney());
        binding.remainCount.setText("" + mRedPacketInfo.getSurplusCount());
        // Exactly five entries are required; otherwise the method returns before filling the
        // slots, the mock-VIP button and the first-visit dialogs, and isFirst stays true.
        List<PacketEntity> packets = mRedPacketInfo.getReceiveInfo();
        if (packets == null || packets.size() != 5) {
            return;
        }
        packetBeans = new ArrayList<>();
        for (int i = 0; i < packets.size(); i++) {
            QjPacketBean packetBean = new QjPacketBean();
            packetBean.money = packets.get(i).getMoney();
            packetBean.receive = packets.get(i).hasReceived();
            packetBean.multi = packets.get(i).getMulti();
            // The next slot is size minus surplus: with 3 left it is index 2, with 5 left index 0,
            // and with 0 left it is 5, so no slot matches.
            if (i == packets.size() - mRedPacketInfo.getSurplusCount()) {
                // 当前正在进行的红包
                packetBean.isNext = true;
                nextIndex = i;
                // Receivable when the server timestamp has reached the next receive time;
                // otherwise the slot shows as waiting.
                if (mRedPacketInfo.getTimestamp() >= mRedPacketInfo.getNextReceiveTime()) {
                    packetBean.canReceive = true;
                }
                nextMoney = packets.get(i).getMoney();
            }
            packetBeans.add(packetBean);
        }
        // Guards the first-slot case, where there is no earlier slot to read.
        if (nextIndex - 1 >= 0) {
            currentMoney = packets.get(nextIndex - 1).getMoney();
        }
        // Slots four and five pass true for the fifth argument, the first three pass false; each
        // slot reports taps back through this activity.
        binding.packetOne.setData(packetBeans.get(0), mRedPacketInfo.getNextReceiveTime(), this, mRedPacketInfo.getPaidMulti(), false, mRedPacketInfo.hasPaid());
        binding.packetTwo.setData(packetBeans.get(1), mRedPacketInfo.getNextReceiveTime(), this, mRedPacketInfo.getPaidMulti(), false, mRedPacketInfo.hasPaid());
        binding.packetThree.setData(packetBeans.get(2), mRedPacketInfo.getNextReceiveTime(), this, mRedPacketInfo.getPaidMulti(), false, mRedPacketInfo.hasPaid());
        binding.packetFour.setData(packetBeans.get(3), mRedPacketInfo.getNextReceiveTime(), this, mRedPacketInfo.getPaidMulti(), true, mRedPacketInfo.hasPaid());
        binding.packetFive.setData(packetBeans.get(4), mRedPacketInfo.getNextReceiveTime(), this, mRedPacketInfo.getPaidMulti(), true, mRedPacketInfo.hasPaid());
        if (mRedPacketInfo.hasPaid()) {
            binding.mockVip.setVisibility(View.GONE);
        } else {
            binding.mockVip.setVisibility(View.VISIBLE);
        }

        // resetHasSkip runs first, so the persisted skip flag is loaded before it decides between
        // the receive dialog and doing nothing.
        if (isFirst) {
            resetHasSkip();
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), from)) {
                // Either the wait has elapsed or a skip was already earned; in both cases the
                // receive dialog opens in skip mode when hasSkip is set.
                if (mRedPacketInfo.getTimestamp() >= mRedPacketInfo.getNextReceiveTime() || hasSkip) {
                    if (mRedPacketInfo.hasNextToReceive()) {
                        showReceiveDialog(hasSkip);
                    }
                }
            }
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), from)) {
                if (mRedPacketInfo.hasNextToReceive()) {
                    showNextDialog();
                }
            }
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), from)) {
                paidCardPaySuccess();
            }
        }
        // Cleared even when no dialog was shown, so reloads from later receives or payments never
        // reopen these source dialogs.
        isFirst = false;
    }

    /**
     * Offers to skip the wait by watching an ad, showing the amount just collected (currentMoney).
     */
    private void showNextDialog() {
        RedPacketDialogs.showNextDialog(
                mContext,
                mRedPacketInfo,
                "" + currentMoney,
                new RedPacketDialogs.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        toLoadVideoAdSkip();
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * Same dialog, used by the observer after a successful pay-card purchase in place of the plain
     * next dialog.
     */
    private void showPaySuccessNextDialog() {

        RedPacketDialogs.showNextDialog(mContext, mRedPacketInfo, currentMoney + "", new RedPacketDialogs.DialogCallback() {
            @Override
            public void onConfirm() {
                toLoadVideoAdSkip();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Submits the exchange commodity; only an exchange result shows the confirmation and reloads
     * the balance, and a null result is ignored.
     */
    private void exchangePhoneBill() {
        if (mCommodityBean != null) {
            CommodityApi3.submitPayment(mCommodityBean, (QjPayResultBean payResultBean) -> {
                if (payResultBean == null) {
                    return;
                }
                if (payResultBean.isExchange()) {
                    showExchangeDialog();
                    model.getRedPacketInfo();
                }
            });
        }
    }

    /**
     * Skipped offline; when the login check fails a login dialog is shown, and cancelling it
     * finishes the activity.
     */
    private void checkToken() {
        if (!TsNetworkUtils.isNetworkAvailable(mContext)) {
            return;
        }
        UserHelper.getInstance().checkLogin(status -> {
            if (!status) {
                showLoginDialog();
            }
        });
    }

    private void initListener() {
        // The title's back arrow goes through the same back() retention flow as the system back
        // key, then finishes.
        binding.commonTitleLayout.setSpecialLeftFinish(() -> back(new BackCallback() {
            @Override
            public void proceed() {
                QjRedPacketActivity.super.finish();
            }
        }));
        binding.regulation.setOnClickListener(view -> {
            Tracker.onClick(view);
            // Each click handler drops fast repeat taps so dialogs and requests are not opened
            // twice.
            if (ClickGuard.isFastClick()) {
                return;
            }
            QjRedPacketStatisticHelper.redPacketPageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));

            RedPacketRuleHelper.getInstance()
                    .showRule(mContext);
        });

        binding.kfc.setOnClickListener(view -> {
            Tracker.onClick(view);
            if (ClickGuard.isFastClick()) {
                return;
            }
            QjUserService userService = ServiceLocator.getInstance()
                    .getService(QjUserService.class);
            if (userService != null) {
                // Goes through the user service, which gets the activity as context and as its
                // last argument; nothing happens when the service lookup returns null.
                userService.observeLoginState(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), this);

            }
        });

        binding.exchange.setOnClickListener(view -> {
            Tracker.onClick(view);
            // No dialog can be chosen before the first load, so taps are ignored until
            // mRedPacketInfo is set.
            if (mRedPacketInfo == null) {
                return;
            }

            if (ClickGuard.isFastClick()) {
                return;
            }
            QjRedPacketStatisticHelper.redPacketPageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Four outcomes: unpaid below exchangeMin, unpaid at or above it, paid below
            // paidExchangeMin, paid at or above it. Example: unpaid with 20 and a minimum of 30
            // opens the first unpaid dialog with the paid offer and price.
            if (!mRedPacketInfo.hasPaid()) {
                if (mRedPacketInfo.getCurrentMoney() < mRedPacketInfo.getExchangeMin()) {
                    RedPacketExchangeDialogs.showUnpaidOneDialog(
                            mContext,
                            mRedPacketInfo.getPaidExchangeMin(),
                            mRedPacketInfo.getExchangeMin(),
                            mRedPacketInfo.getPaidFree(),
                            price,
                            exchangeDialogCallback);
                } else {
                    RedPacketExchangeDialogs.showUnpaidThreeDialog(mContext, exchangeDialogCallback);
                }
            } else {
                if (mRedPacketInfo.getCurrentMoney() < mRedPacketInfo.getPaidExchangeMin()) {
                    RedPacketExchangeDialogs.showPaidOneDialog(
                            mContext,
                            mRedPacketInfo.getPaidExchangeMin(),
                            exchangeDialogCallback);
                } else {
                    RedPacketExchangeDialogs.showPaidTwoDialog(
                            mContext,
                            mRedPacketInfo.getExchangeRatio(),
                            exchangeDialogCallback);

                }
            }
        });

        binding.noDataRefresh.setOnClickListener(view -> {
            Tracker.onClick(view);
            if (ClickGuard.isFastClick()) {
                return;
            }
            // Retry from the no-data screen repeats both the data request and the login check.
            model.getRedPacketInfo();
            checkToken();
        });

        binding.mockVip.setOnClickListener(view -> {
            Tracker.onClick(view);
            if (ClickGuard.isFastClick()) {
                return;
            }
            UserHelper.getInstance().openVipPage(mContext,
                    true);
            QjRedPacketStatisticHelper.redPacketPageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
    }

    /**
     * Confirmation after an exchange; both buttons only close it.
     */
    private void showExchangeDialog() {

        RedPacketDialogs.showExchangeDialog(mContext, new RedPacketDialogs.DialogCallback() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Leaves at once when nothing is loaded or no packet remains; otherwise it offers a retention
     * dialog first. Unlike initData, it compares the device clock, not the server timestamp, with
     * the next receive time.
     */
    private void back(BackCallback backCallback) {
        if (mRedPacketInfo == null) {
            if (backCallback != null) {
                backCallback.proceed();
            }
            return;
        }

        if (!mRedPacketInfo.hasNextToReceive()) {
            if (backCallback != null) {
                backCallback.proceed();
            }
        } else {
            // Wait over: offer a normal receive. Still waiting: offer a skip-mode receive if a
            // skip was earned, else the ad skip offer.
            if (System.currentTimeMillis() >= mRedPacketInfo.getNextReceiveTime()) {
                showBackReceiveDialog(false, backCallback);
            } else {
                if (hasSkip) {
                    showBackReceiveDialog(true, backCallback);
                } else {
                    showBackUnmockDialog(backCallback);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        QjPageId.getInstance().setPageId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        QjRedPacketStatisticHelper.redPacketPageShow();
        // The pay flow from the multi dialog sets these flags; receiving here happens once the
        // user is back, with the skip mode saved at that time.
        if (needToReceive) {
            toReceive(currentHasSkip);
            currentHasSkip = false;
            needToReceive = false;
        }
        if (needToRefresh) {
            model.getRedPacketInfo();
            needToRefresh = false;
        }

        // Both config requests run on every resume; only an ad-config failure is handed to the
        // default handler.
        ConfigManager2.getInstance().fetchConfig(this, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {

            }

            @Override
            public void onConfigFailed(int errorResponse) {

            }
        });
        ConfigRequester.getInstance().requestConfig(this, "", new AdConfigCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(int code, String message) {
                AdInitCallbackDefaults.onFailed(this, code,
                        message);
            }
        });
    }

    private void initObserver() {
        model.getRedPacketData().observe(this, redPacketPojo -> {
            // A null result hides the content only if nothing was loaded before; after a first
            // load, stale content stays on screen.
            if (redPacketPojo == null) {
                if (mRedPacketInfo == null) {
                    binding.content.setVisibility(View.GONE);
                    binding.noDataLayout.setVisibility(View.VISIBLE);
                }
                return;
            }
            binding.content.setVisibility(View.VISIBLE);
            binding.noDataLayout.setVisibility(View.GONE);
            mRedPacketInfo = redPacketPojo;

            // Rendering comes first so the dialogs below read the fresh mRedPacketInfo, nextMoney
            // and currentMoney.
            initData();
            if (needToShowPaidCard) {
                paidCardPaySuccess();
                needToShowPaidCard = false;
            }
            if (checkNext) {
                // A receive just completed, so the earned skip is used up and the persisted flag
                // is cleared before the next dialog.
                setHasSkip(false);
                checkNext = false;
                if (payCardSuccess) {
                    showPaySuccessNextDialog();
                    payCardSuccess = false;
                } else {
                    if (mRedPacketInfo.hasNextToReceive()) {
                        showNextDialog();
                    }
                }
            }
        });
    }

    @Override
    public void receive(boolean isSpeed) {
        showReceiveDialog(isSpeed);
        QjRedPacketStatisticHelper.redPacketPageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * checkNext makes the observer show a next-packet dialog when it gets its next non-null
     * result.
     */
    private void toReceive(boolean hasSkip) {
        model.receive(hasSkip);

        checkNext = true;
    }

    @Override
    public void waitToReceive() {
        showSkipDialog();
        QjRedPacketStatisticHelper.redPacketPageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Confirm plays the return ad (skip mode when fromMock); cancel lets the pending back action
     * go ahead.
     */
    private void showBackReceiveDialog(boolean fromMock, BackCallback backCallback) {
        RedPacketDialogs.showBackReceiveDialog(mContext, new RedPacketDialogs.DialogCallback() {
            @Override
            public void onConfirm() {
                loadAdVideoBack(fromMock);
            }

            @Override
            public void cancel() {
                if (backCallback != null) {
                    backCallback.proceed();
                }
            }
        });
    }

    /**
     * Shown when the user tries to leave while waiting without a skip; confirm earns a skip
     * through an ad, cancel leaves.
     */
    private void showBackUnmockDialog(BackCallback backCallback) {
        RedPacketDialogs.showBackUnmockDialog(mContext, mRedPacketInfo, new RedPacketDialogs.DialogCallback() {
            @Override
            public void onConfirm() {
                loadAdVideoBack(true);
            }

            @Override
            public void cancel() {
                if (backCallback != null) {
                    backCallback.proceed();
                }
            }
        });
    }

    /**
     * Confirm plays the skip ad, which then opens the receive dialog in skip mode.
     */
    private void showSkipDialog() {

        RedPacketDialogs.showSkipDialog(mContext, mRedPacketInfo, new RedPacketDialogs.DialogCallback() {
            @Override
            public void onConfirm() {
                toLoadVideoAdSkip();
            }

            @Override
            public void cancel() {

            }
        });
    }

    private void showReceiveDialog() {
        showReceiveDialog(false);
    }

    /**
     * Offers a paid multiplier before receiving. Confirm starts the pay flow and defers the
     * receive to onResume; cancel receives the plain amount right away.
     */
    private void showMultiDialog(boolean fromMock) {

        RedPacketDialogs.showMultiDialog(
                this,
                nextMoney,
                mRedPacketInfo.getPaidMulti(),
                mRedPacketInfo.getPaidFree(),
                price,
                new RedPacketDialogs.DialogCallback() {
                    @Override
                    public void onConfirm() {
                        QjCommodityBean qjCommodityBean = payCardCommodityBean;
                        // Without the pay-card commodity, confirm returns early, and no pay or
                        // deferred receive takes place.
                        if (qjCommodityBean == null) {
                            return;
                        }
                        QjPriceBean priceBean = CollectionsUtilKt
                                .getOrNullAt(qjCommodityBean.commodityPriceList,
                                        0);

                        UserHelper.getInstance().pay(mContext,
                                UserHelper.getInstance().getPayType(mContext),
                                priceBean,

                                new QjPayExtraBean(), 7, new PayCallback2() {

                                    @Override
                                    public void onPayEvent(QjPayEvent payEvent) {
                                        // Only a successful payment reloads; the observer then
                                        // shows the pay-success next dialog because payCardSuccess
                                        // is set.
                                        if (payEvent.flag) {
                                            payCardSuccess = true;
                                            model.getRedPacketInfo();
                                        }
                                    }
                                });
                        // Set whether or not payment later succeeds, so returning to the page
                        // still receives the packet with the chosen skip mode.
                        needToReceive = true;
                        currentHasSkip = fromMock;
                    }

                    @Override
                    public void cancel() {
                        toReceive(fromMock);
                    }
                });
    }

    /**
     * Loads the persisted skip flag (false when absent) and applies it to the slot views.
     */
    public void resetHasSkip() {
        hasSkip = PreferenceHelper.getInstance()
                .getBoolean(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        false);
        resetPacketView();
    }

    /**
     * Marks only the slot at nextIndex 1 to 4 as skipped; index 0 and an index with no slot are
     * left unchanged.
     */
    public void resetPacketView() {
        if (hasSkip) {
            if (nextIndex == 1) {
                binding.packetTwo.setHasSkip(true);
            } else if (nextIndex == 2) {
                binding.packetThree.setHasSkip(true);
            } else if (nextIndex == 3) {
                binding.packetFour.setHasSkip(true);
            } else if (nextIndex == 4) {
                binding.packetFive.setHasSkip(true);
            }
        }
    }

    /**
     * Shown when the popup ad is closed; confirm goes on to the video ad with the same skip mode.
     */
    private void showKeepDialog(boolean fromMock) {

        RedPacketDialogs.showKeepDialog(mContext, new RedPacketDialogs.DialogCallback() {
            @Override
            public void onConfirm() {
                toLoadVideoAd(fromMock);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Confirm starts login, and the result comes back through onLoginEvent; cancel finishes the
     * page.
     */
    private void showLoginDialog() {

        RedPacketDialogs.showLoginDialog(mContext, new RedPacketDialogs.DialogCallback() {
            @Override
            public void onConfirm() {
                UserHelper.getInstance().login(mContext,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void cancel() {
                mContext.finish();
            }
        });
    }

    /**
     * After the ad finishes, the skip is persisted and the receive dialog opens in skip mode;
     * closing early does nothing.
     */
    private void toLoadVideoAdSkip() {
        RedPacketAdManager.getInstance()
                .showRedPacketAdSimple(this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new RedPacketAdManager.RedPacketCallback() {
                            @Override
                            public void close() {

                            }

                            @Override
                            public void next() {
                                setHasSkip(true);
                                showReceiveDialog(true);
                            }
                        });
    }

    /**
     * After the video ad, paid users receive at once, while unpaid users are first offered the
     * multiplier.
     */
    private void toLoadVideoAd(boolean fromMock) {
        RedPacketAdManager.getInstance()
                .showRedPacketAd(this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        new RedPacketAdManager.RedPacketCallback() {
                            @Override
                            public void close() {

                            }

                            @Override
                            public void next() {
                                if (mRedPacketInfo.hasPaid()) {
                                    toReceive(fromMock);
                                } else {
                                    showMultiDialog(fromMock);
                                }
                            }
                        });
    }

    /**
     * Return-path ad: in skip mode it earns a skip and reopens the receive dialog; otherwise it
     * receives directly without setting checkNext.
     */
    public void loadAdVideoBack(boolean fromMock) {
        RedPacketAdManager.getInstance()
                .showRedPacketAdUnmock(mContext,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        fromMock,
                        new RedPacketAdManager.RedPacketCallback() {
                            @Override
                            public void close() {

                            }

                            @Override
                            public void next() {
                                if (fromMock) {
                                    setHasSkip(true);
                                    showReceiveDialog(true);
                                } else {
                                    model.receive(false);
                                }
                            }
                        });
    }

    /**
     * Field and preference are written together, so a later resetHasSkip, even in a new activity,
     * reads the same value.
     */
    public void setHasSkip(boolean skip) {
        hasSkip = skip;
        PreferenceHelper.getInstance()
                .putBoolean(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        skip);
        resetPacketView();
    }

    public interface BackCallback {
        void proceed();
    }

    private void showNextDayDialog() {
    }

    /**
     * Entry to receiving: closing the popup ad leads to the keep dialog, and its next action leads
     * to the video ad, both with the same fromMock.
     */
    private void showReceiveDialog(boolean fromMock) {
        RedPacketAdManager.getInstance()
                .showPopupAd(this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        nextMoney,
                        fromMock,
                        new RedPacketAdManager.RedPacketCallback() {
                            @Override
                            public void close() {
                                showKeepDialog(fromMock);
                            }

                            @Override
                            public void next() {
                                toLoadVideoAd(fromMock);
                            }
                        });
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onPaidCardPaySuccessEvent(QjPaidCardPaySuccessEvent event) {
        needToShowPaidCard = true;
        model.getRedPacketInfo();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onShoppingVipPaySuccessEvent(QjShoppingVipPaySuccessEvent event) {
        model.getRedPacketInfo();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    private void onLoginEvent(QjLoginEvent loginEvent) {
        PermissionFlags.loginPending = false;
        if (loginEvent.flag) {
            if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), loginEvent.fromSource)) {
                model.getRedPacketInfo();
            }
        } else {
            mContext.finish();

        }
    }


    /**
     * Needs mRedPacketInfo to be loaded; it is called only from initData and the observer, where
     * it is set. A receivable packet gets a direct-receive ad, otherwise a skip ad.
     */
    public void paidCardPaySuccess() {
        if (dialogHelper == null) {
            return;
        }
        if (mRedPacketInfo.enableReceive()) {
            dialogHelper
                    .showReceiveDialog(new RedPacketDialogHelper.ConfirmCallback() {
                        @Override
                        public void onConfirm(@NonNull Dialog dialog) {
                            loadAdVideoBack(false);
                            dialog.dismiss();
                        }
                    }, mRedPacketInfo);
        } else {
            dialogHelper
                    .showUnmockDialog(new RedPacketDialogHelper.ConfirmCallback() {
                        @Override
                        public void onConfirm(@NonNull Dialog dialog) {
                            loadAdVideoBack(true);
                            dialog.dismiss();
                        }
                    }, mRedPacketInfo);
        }
    }

    @Override
    public void onBackPressed() {
        back(new BackCallback() {
            @Override
            public void proceed() {
                QjRedPacketActivity.super.onBackPressed();
            }
        });
    }


}
