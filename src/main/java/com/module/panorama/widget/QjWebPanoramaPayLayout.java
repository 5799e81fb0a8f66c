/*
 * Overlays a panorama page with three mutually exclusive panels: a pay view, a retain prompt and
 * an external recommend view, where each show method hides the other two. The constructor inflates
 * the binding, picks payWay from source, registers for lifecycle and EventBus events, then
 * checkState decides whether to look up membership. For non-members, setPayDelay schedules
 * payRunnable on mHandler, which shows either a retry ad dialog or the pay view. Closing the pay
 * view opens the retain prompt, and closing an ad opens the recommend view. Login and pay events
 * update is_member, and lateShowPanoramaCallback is told when a plain background hides the
 * panorama.
 */
package com.module.panorama.widget;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.applog.tracker.Tracker;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.component.statistic.QjPageId;
import com.component.statistic.helper.QjStatisticHelper;
import com.module.panorama.databinding.QjLayoutPanoramaPayBinding;
import com.service.ranking.QjRankingService;
import com.service.user.bean.QjRightsBean;
import com.service.user.event.QjLoginEvent;
import com.service.user.event.QjPayEvent;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdConfig3;
import unnamed.AdConfig3Defaults;
import unnamed.AdCallback3;
import unnamed.AdDialogManager2;
import unnamed.AdListener2;
import unnamed.AdListenerDefaults;
import unnamed.AdManager6;
import unnamed.AppConfig2;
import unnamed.CollectionsUtilKt;
import unnamed.PreferenceHelper;
import unnamed.RankingCallback;
import unnamed.RetryAdDialog;
import unnamed.MessageHandler;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;
import unnamed.TaskManager;

/**
 * Implements LifecycleObserver so the annotated onResume and onDestroy run with the host activity;
 * this depends on the addObserver call in the constructor.
 */
public class QjWebPanoramaPayLayout extends RelativeLayout implements LifecycleObserver {

    public ComponentActivity activity;

    public QjLayoutPanoramaPayBinding binding;

    /**
     * The constructor checks source against these two lists to pick payWay; a source found in
     * neither leaves payWay null, so no setPayDelay branch matches and nothing is scheduled.
     */
    public ArrayList<String> way1 = CollectionsKt.arrayListOf(new String[]{});
    public ArrayList<String> way2 = CollectionsKt.arrayListOf(new String[]{});

    public String payWay;

    /**
     * Its message callback does nothing; the handler is used only to run delayed runnables and to
     * cancel payRunnable.
     */
    public final MessageHandler mHandler = new MessageHandler(msg -> {
    });

    /**
     * Assigned last in the constructor; every use sits inside a post delayed by 5000 ms, which
     * runs after the constructor has finished.
     */
    private TaskManager mTaskManager;

    public View parentRecommend;

    public RetryAdDialog adHelper;

    /**
     * Set from the rights lookup, the login event or a successful pay event, and reported with the
     * page click and destroy statistics.
     */
    public boolean is_member = false;

    public String source;

    /**
     * Reapplied as the global page id on every resume and passed to the retain-popup statistics.
     */
    public String page_id =StringDecoder.decode(new byte[]{},
        new byte[]{});

    public QjWebPanoramaPayLayout(ComponentActivity c, String source, boolean isWebPage) {
        super(c);
        this.activity = c;
        this.source = source;

        binding = QjLayoutPanoramaPayBinding.inflate(LayoutInflater.from(c), this, true);
        // The retain prompt starts hidden and appears only after the pay view reports onClose.
        binding.parentRetain.setVisibility(View.GONE);

        c.getLifecycle().addObserver(this);

        if (way1.contains(source)) {
            payWay = StringDecoder.decode(new byte[]{},
                new byte[]{});
        } else if (way2.contains(source)) {
            payWay = StringDecoder.decode(new byte[]{},
                new byte[]{});
        }

        // The global page id is set here at construction, and onResume later replaces it with
        // page_id.
        QjPageId.getInstance().setPageId(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // Instance field initializers run before this body, so adListener, declared further down,
        // is already non-null here.
        adHelper = new RetryAdDialog(c, adListener, source);

        // Registered before checkState so the login and pay subscribers can receive events;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);


        // lateShowPanoramaCallback is still null during construction, so only results that arrive
        // after a caller sets it are reported.
        checkState();

        // These listeners only record the click, but setting a click listener makes the panel
        // clickable, so taps stop there instead of reaching views beneath.
        binding.parentPay.setOnClickListener(v -> {
            Tracker.onClick(v);
        });

        binding.parentRetain.setOnClickListener(v -> {
            Tracker.onClick(v);
        });


        binding.tvRetainExit.setOnClickListener(v -> {
            Tracker.onClick(v);
            QjStatisticHelper.retainPopup1Click(page_id, StringDecoder.decode(new byte[]{},
                    new byte[]{}), binding.tvRetain1.getText().toString(), source);

            // For web pages, exiting goes through an ad dialog that finishes the activity in
            // onExit; onKeepOn does nothing and leaves the retain prompt on screen.
            if (isWebPage) {
                AdDialogManager2.getInstance().showAdWithCallback(c, new AdCallback3() {
                    @Override
                    public void onExit() {
                        c.finish();
                    }

                    @Override
                    public void onKeepOn() {

                    }
                });
            } else {
                c.finish();
            }
        });

        binding.btnToAd.setOnClickListener(v -> {
            Tracker.onClick(v);
            // The ad result comes back through adListener, whose onAdClose switches to the
            // recommend view.
            adHelper.loadAd();
            QjStatisticHelper.retainPopup1Click(page_id, binding.btnToAd.getText().toString(), binding.tvRetain1.getText().toString(), source);
        });
        binding.btnToPay.setOnClickListener(v -> {
            Tracker.onClick(v);
            showPay();
            QjStatisticHelper.retainPopup1Click(page_id, binding.btnToPay.getText().toString(), binding.tvRetain1.getText().toString(), source);
        });

        binding.vRoot.setOnTouchListener((v, event) -> {
            // Reporting only on ACTION_DOWN logs one event per gesture; returning false leaves the
            // touch for the normal handlers.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                QjStatisticHelper.threeDPicPageClick(StringDecoder.decode(new byte[]{},
                    new byte[]{}), is_member);
            }
            return false;
        });

         mTaskManager = new TaskManager(c);

    }

    /**
     * When the feature flag is off, there is no membership lookup or pay scheduling, and any
     * callback is told the panorama is not delayed.
     */
    private void checkState() {
        if (AppConfig2.isAosmEnabled()) {
            loadMemberState();
        } else {
            if (lateShowPanoramaCallback != null) {
                lateShowPanoramaCallback.onLateShowStateChanged(false);
            }
        }
    }


    private void loadMemberState() {
        // The callback's boolean picks the path: false schedules the pay flow at once, and true
        // fetches the rights list to check membership first.
        AdManager6.getInstance().removeAdListener(bl -> {
            if (!bl) {
                setPayDelay();
            } else {
                AdManager6.getInstance().addAdListener(list -> {
                    // Picks the first right whose rightType equals the decoded constant; if none
                    // matches, neither scheduling nor a callback happens.
                    QjRightsBean.RightDTO rightDTO = CollectionsUtilKt.findFirstInList(list, it -> {
                        return StringDecoder.decode(new byte[]{},
                            new byte[]{}).equals(it.rightType);
                    });
                    if (rightDTO != null) {
                        is_member = rightDTO.status;
                        //是否为会员
                        if (!is_member) {
                            setPayDelay();
                        } else {
                            // Members skip the pay flow: the task fires after 5000 ms, and the
                            // panorama is shown without delay.
                            mHandler.postDelayed(() -> {
                                mTaskManager.trigger(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            },5000);
                            if (lateShowPanoramaCallback != null) {
                                lateShowPanoramaCallback.onLateShowStateChanged(false);
                            }
                        }
                    }
                });
            }

        });

    }

    private void setPayDelay() {
        // osDayTimes is a persisted count of how many times the configured delay has been used,
        // starting at 0.
        int osDayTimes = PreferenceHelper.getInstance().getInt(StringDecoder.decode(new byte[]{},
                new byte[]{}), 0);
        // Clearing any pending run first keeps one payRunnable queued, since onAdClose calls this
        // method again.
        mHandler.removeCallbacks(payRunnable);

        if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(payWay)) {
            // While the count is below the interval, the configured seconds are used and the count
            // grows; after that the delay is 0. With an interval of 3, counts 0, 1 and 2 delay and
            // become 1, 2 and 3, and the fourth call runs at once.
            if (osDayTimes < AppConfig2.getFeedInterval3dfn()) {
                startDelay(AppConfig2.getAppThreeDayOne());
                PreferenceHelper.getInstance().putInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ++osDayTimes);
            } else {
                startDelay(0);
            }

        } else if (StringDecoder.decode(new byte[]{},
            new byte[]{}).equals(payWay)) {
            if (osDayTimes < AppConfig2.getFeedInterval3dfn()) {
                startDelay(AppConfig2.getAppThreeDayTwo());
                PreferenceHelper.getInstance().putInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ++osDayTimes);
            } else {
                startDelay(0);
            }
        } else if (StringDecoder.decode(new byte[]{},
            new byte[]{}).equals(payWay)) {
            // This branch posts with getJumpToThreeDayTime seconds and leaves the persisted count
            // and the late-show state untouched.
            mHandler.postDelayedTask(payRunnable, AppConfig2.getJumpToThreeDayTime() * 1000);
        }

    }

    /**
     * A delay of 0 means the pay flow starts at once, so the panorama is covered by a plain
     * background until showRecommend removes it. The delay is in seconds and becomes milliseconds,
     * so 5 posts after 5000 ms.
     */
    private void startDelay(int delay) {

        //立即展示单色背景
        needLateShowPanorama = delay==0;
        if (needLateShowPanorama) {
            binding.bgPanoramaLateShow.setVisibility(View.VISIBLE);
        }
        if (lateShowPanoramaCallback != null) {
            lateShowPanoramaCallback.onLateShowStateChanged(needLateShowPanorama);
        }

        mHandler.postDelayedTask(payRunnable, delay * 1000);
    }

    /**
     * One payWay value opens the retry dialog and preloads the next ad; any other value, null
     * included, shows the pay view and fires the task 5000 ms later.
     */
    public final Runnable payRunnable = () -> {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(payWay)) {
            //提前加载下一个
            adHelper.showRetryDialog();
            adHelper.preloadAd();
        } else {
            showPay();
            mHandler.postDelayed(() -> {
                mTaskManager.trigger(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            },5000);
        }
    };

    /**
     * Receives the pay view's events: closing it opens the retain prompt, and a ranking click
     * opens the detail page only when a QjRankingService is registered.
     */
    public AdConfig3 rankingPayViewCallback = new AdConfig3() {
        @Override
        public void onClose() {
            showRetain();

        }

        @Override
        public void onRankingClick(int id, String source) {
            QjRankingService rankingService  = ServiceLocator.getInstance().getService(QjRankingService.class);
            if (rankingService != null) {
                rankingService.openRankingDetail(activity, new RankingCallback() {
                }, StringDecoder.decode(new byte[]{},
                    new byte[]{}), source);

            }
        }

        @Override
        public void onAction(int i) {
            AdConfig3Defaults.onAction(this, i);
        }
    };


    private void showPay() {
        // The key hashCode() + "" ties the view to this layout instance; onOsLoginEvent preloads
        // with the same key. A null view leaves every panel unchanged.
        View view = AdManager6.getInstance().loadAd(hashCode() + "", activity, source, rankingPayViewCallback);
        if (view != null) {
            // Clearing first stops repeated calls from stacking several pay views in the
            // container.
            binding.parentPay.removeAllViews();
            binding.parentPay.addView(view);
            binding.parentPay.setVisibility(View.VISIBLE);
            binding.parentRetain.setVisibility(View.GONE);
            if (parentRecommend != null) {
                parentRecommend.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles the ad that adHelper loads; only close and error do work here, and the rest are
     * empty or use the defaults.
     */
    public AdListener2 adListener = new AdListener2() {
        @Override
        public void onAdClicked(OsAdCommModel<?> osAdCommModel) {

        }

        @Override
        public void onAdClose(OsAdCommModel<?> osAdCommModel) {
            Log.e(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            //广告关闭回调
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(payWay)) {
                showRecommend();
            } else {
                showRecommend();

                payWay = StringDecoder.decode(new byte[]{},
                    new byte[]{});
                setPayDelay();
            }

        }

        @Override
        public void onAdError(OsAdCommModel<?> osAdCommModel, int i, String s) {
            // Only logs the error with its message; the visible panels do not change.
            Log.e(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}) + s);
        }

        @Override
        public void onAdSuccess(OsAdCommModel<?> osAdCommModel) {
            //广告展示回调
        }

        @Override
        public void onAdExposed(OsAdCommModel<?> osAdCommModel) {

        }

        @Override
        public void onAdAnimShowNext(OsAdCommModel osAdCommModel) {
            AdListenerDefaults.onAdAnimShowNext(this, osAdCommModel);
        }

        @Override
        public void onAdNext(OsAdCommModel osAdCommModel) {
            AdListenerDefaults.onAdNext(this, osAdCommModel);
        }

        @Override
        public void onAdVideoComplete(OsAdCommModel osAdCommModel) {
            AdListenerDefaults.onAdVideoComplete(this, osAdCommModel);
        }

        @Override
        public void onImageLoadEnd(OsAdCommModel osAdCommModel) {
            AdListenerDefaults.onImageLoadEnd(this, osAdCommModel);
        }

        @Override
        public void onStartActivity(OsAdCommModel osAdCommModel, String s, String s1, String s2) {
            AdListenerDefaults.onStartActivity(this, osAdCommModel, s, s1, s2);
        }
    };

    /**
     * 展开“超清推荐”模块
     */
    private void showRecommend() {
        // The recommend view is external and may be null until setParentRecommend is called.
        if (parentRecommend != null) {
            parentRecommend.setVisibility(View.VISIBLE);
        }
        binding.parentRetain.setVisibility(View.GONE);

        binding.parentPay.setVisibility(GONE);
        // The flag is cleared before notifying, so onLateShowHidden fires once per shown
        // background even if this runs again.
        if (needLateShowPanorama) {
            needLateShowPanorama = false;
            binding.bgPanoramaLateShow.setVisibility(View.GONE);
            if (lateShowPanoramaCallback != null) {
                lateShowPanoramaCallback.onLateShowHidden();
            }
        }
    }


    /**
     * 展开留存提醒
     */
    private void showRetain() {

        binding.parentRetain.setVisibility(View.VISIBLE);

        binding.parentPay.setVisibility(GONE);
        if (parentRecommend != null) {
            parentRecommend.setVisibility(View.GONE);
        }


        // The ad button appears only when adHelper reports an ad ready, and its label is built
        // around getJumpToThreeDayTime.
        if (adHelper.isAdReady()) {
            adHelper.preloadAd();
            binding.btnToAd.setVisibility(VISIBLE);
            binding.btnToAd.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}) + AppConfig2.getJumpToThreeDayTime() + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        } else {
            binding.btnToAd.setVisibility(GONE);
        }

        // The reported label joins the visible button texts; a hidden button adds an empty string.
        QjStatisticHelper.retainPopup1Show(page_id, (binding.btnToAd.getVisibility() == View.VISIBLE ? (binding.btnToAd.getText().toString() + StringDecoder.decode(new byte[]{},
                new byte[]{})) : "") + (binding.btnToPay.getVisibility() == View.VISIBLE ? binding.btnToPay.getText().toString() : "")
                , binding.tvRetain1.getText().toString(), source);

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Returning to the page drops any pending pay run, and nothing here schedules it again.
        mHandler.removeCallbacks(payRunnable);
        QjPageId.Companion.getInstance().setPageId(page_id);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {

        // Cancelling stops payRunnable from touching a destroyed activity, and unregistering
        // matches the register in the constructor.
        mHandler.removeCallbacks(payRunnable);
        EventBus.getDefault().unregister(this);
        QjStatisticHelper.threeDPicPageClick(StringDecoder.decode(new byte[]{},
            new byte[]{}), is_member);
    }


    /**
     * Stays null until setLateShowPanoramaCallback; every notification checks for null first.
     */
    public LateShowPanoramaCallback lateShowPanoramaCallback = null;
    public boolean needLateShowPanorama = false;

    public void setLateShowPanoramaCallback(LateShowPanoramaCallback callback) {
        this.lateShowPanoramaCallback = callback;
    }

    /**
     * onLateShowStateChanged(true) means the plain background covers the panorama and false means
     * it does not; onLateShowHidden follows when showRecommend removes that background.
     */
    public interface LateShowPanoramaCallback {
        void onLateShowStateChanged(boolean delayShowPanorama);

        void onLateShowHidden();
    }

    public void setParentRecommend(View parentRecommend) {
        this.parentRecommend = parentRecommend;
    }

    /**
     * 会员登录状态变更
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onOsLoginEvent(QjLoginEvent loginEvent) {
        // Only a successful login with the feature flag on triggers a fresh rights lookup.
        if (loginEvent.flag) {
            if (AppConfig2.isAosmEnabled()) {
                AdManager6.getInstance().addAdListener(list -> {
                    QjRightsBean.RightDTO rightDTO = CollectionsUtilKt.findFirstInList(list, it -> {
                        return StringDecoder.decode(new byte[]{},
                            new byte[]{}).equals(it.rightType);
                    });
                    if (rightDTO != null) {
                        is_member = rightDTO.status;
                        // 全景页回显为会员
                        if (is_member) {
                            // 隐藏充值相关UI
                            showRecommend();
                        } else {
                            // Non-members coming from one particular source get the pay view
                            // preloaded with the key showPay uses.
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loginEvent.fromSource)) {
                                AdManager6.getInstance().preloadAd(hashCode() + "", activity, source, rankingPayViewCallback);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 支付成功回调 购买会员等
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onOsPayEvent(QjPayEvent payEvent) {
        // A successful payment marks the user a member and switches to the recommend view, which
        // also clears any late-show background.
        if (payEvent.flag) {
            //购买成功回显，隐藏充值相关UI
            is_member = true;
            showRecommend();
        }
    }


}
