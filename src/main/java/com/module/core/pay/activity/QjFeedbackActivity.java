/*
 * Presents four feedback choices after a payment. initView registers with the EventBus, sets up
 * the title bar, the click handlers and an observer on QjComplainModel's complaint data. The
 * screen closes in three cases: the complaint data yields a non-empty string, a Qj29PayEndEvent
 * arrives, or the title's back button is pressed. Each choice runs its own action and then reports
 * huafeiPaidFeedbackClick with its own decoded label. The bus registration is undone in onDestroy.
 */
package com.module.core.pay.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.component.statistic.helper.QjUserPayStatisticHelper;
import com.module.core.user.databinding.QjActivityFeedbackLayoutBinding;
import com.module.core.vm.QjComplainModel;
import com.service.redpacket.QjRedPacketService;
import com.service.user.QjUserService;
import com.service.user.event.Qj29PayEndEvent;
import com.pelnovo.tianqi.R;
import com.pelnovo.tianqi.wxapi.WeChatFactory;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdConfigCallback;
import unnamed.AdInitCallbackDefaults;
import unnamed.ClickGuard;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.FinishCallback;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.ToastUtils;
import unnamed.WindowUtils;

@Route(path = "/feedbackPay/user")
public class QjFeedbackActivity extends BaseBusinessActivity<QjActivityFeedbackLayoutBinding>
        implements View.OnClickListener {

    private QjComplainModel mComplainModel;

    private final int MIN_TEXT_CONTENT_COUNT = 5;

    @Override
    public void initView() {
        StatusBarUtil2.setStatusBarColorWithAlpha(
                this, getResources().getColor(R.color.app_theme_transparent), 0);
        WindowUtils.setStatusBarMode(this, true, true);
        // Paired with unregister in onDestroy. Without that pair, the default bus would keep
        // delivering to, and holding, a destroyed activity.
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * Delivered on the main thread, so finish() runs there no matter which thread posted the
     * event.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void on29PayEndEvent(Qj29PayEndEvent event) {
        finish();
    }

    private void initData() {
        mComplainModel = new ViewModelProvider(this).get(QjComplainModel.class);

        initTitle();

        initListener();

        initObserverListener();
    }

    private void initListener() {
        binding.feedbackNoWant.setOnClickListener(this);
        binding.feedbackHowPay.setOnClickListener(this);
        binding.feedbackPrice.setOnClickListener(this);
        binding.feedbackMoney.setOnClickListener(this);
    }

    private void initObserverListener() {

        // Only a non-empty string closes the screen. A null or empty value leaves it open.
        mComplainModel.getComplainData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String url) {
                if (!TextUtils.isEmpty(url)) {
                    finish();
                }
            }
        });
    }

    private void initTitle() {
        // setBackgroundColorRes and setTitleColorRes return the title view, so the setters chain.
        // getBackImageView() then moves the chain onto the back icon.
        binding.feedbackCommontitle.setBackgroundColorRes(R.color.transparent)
                .setTitleColorRes(R.color.app_theme_text_first_level)
                .setTitle(StringDecoder.decode(new byte[]{},new byte[]{}))
                .getBackImageView().setImageResource(R.mipmap.common_icon_back);
        binding.feedbackCommontitle.getBackImageView().setVisibility(View.VISIBLE);
        // The back arrow finishes this activity directly through the title bar's special
        // left-finish hook.
        binding.feedbackCommontitle.setSpecialLeftFinish(() -> finish());
    }

    @Override
    public void onResume() {
        super.onResume();

        // The show statistic is sent on every resume, so coming back from the payment dialog or
        // another app counts again.
        QjUserPayStatisticHelper.huafeiPaidFeedbackShow();

        ConfigManager2.getInstance().fetchConfig(this, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {

            }

            @Override
            public void onConfigFailed(int errorCode) {

            }
        });

        ConfigRequester.getInstance().requestConfig(this, "", new AdConfigCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                AdInitCallbackDefaults.onFailed(this, errorCode, errorMessage);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // The click reaches Tracker before the fast-click check, so a click dropped just below is
        // still tracked.
        Tracker.onClick(v);
        int currentId = v.getId();

        // When ClickGuard.isFastClick() returns true, none of the four actions or statistics run
        // for this click.
        if (ClickGuard.isFastClick()) {
            return;
        }

        // The clicked view is matched against the ids of the four bound choice views. Any other id
        // falls through every branch and does nothing.
        if (currentId == binding.feedbackNoWant.getId()) {

            // This choice only shows a toast and reports. It neither closes the screen nor opens
            // anything.
            ToastUtils.showShortToast(StringDecoder.decode(new byte[]{},new byte[]{}));

            QjUserPayStatisticHelper.huafeiPaidFeedbackClick(StringDecoder.decode(new byte[]{},new byte[]{}));
        } else if (currentId == binding.feedbackHowPay.getId()) {
            // The activity is passed as both arguments to WeChatFactory.openWeChat.
            WeChatFactory.openWeChat(QjFeedbackActivity.this, QjFeedbackActivity.this);

            QjUserPayStatisticHelper.huafeiPaidFeedbackClick(StringDecoder.decode(new byte[]{},new byte[]{}));

        } else if (currentId == binding.feedbackPrice.getId()) {

            // The service is looked up at click time. If ServiceLocator returns null, the payment
            // dialog is skipped but the statistic below is still sent.
            QjUserService service = ServiceLocator.getInstance().getService(QjUserService.class);
            if (service != null){
                service.showPaymentDialog(this, StringDecoder.decode(new byte[]{},new byte[]{}),new FinishCallback() {
                    @Override
                    public void onFinish(boolean changed) {

                    }
                });
            }

            QjUserPayStatisticHelper.huafeiPaidFeedbackClick(StringDecoder.decode(new byte[]{},new byte[]{}));

        } else if (currentId == binding.feedbackMoney.getId()) {

            // Same pattern as the price choice. A missing red-packet service skips opening, while
            // the click statistic is still reported.
            QjRedPacketService service = ServiceLocator.getInstance().getService(QjRedPacketService.class);
            if (service != null){
                service.openRedPacket(this, StringDecoder.decode(new byte[]{},new byte[]{}));
            }

            QjUserPayStatisticHelper.huafeiPaidFeedbackClick(StringDecoder.decode(new byte[]{},new byte[]{}));
        }

    }

    @Override
    public void onDestroy() {
        // The superclass teardown runs first, then this activity leaves the EventBus, so no
        // pay-end event reaches it afterwards.
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }
}
