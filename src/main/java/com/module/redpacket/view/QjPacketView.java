/*
 * Shows one red-packet slot whose look is chosen from a bean and flags given to setData, and
 * passes taps on its two clickable areas to a PacketCallback. setData must run before any tap,
 * since both click handlers read the stored bean, payment flag and target time. While a packet is
 * the next one but not yet claimable, a handler message re-posts itself every delay milliseconds
 * to refresh an hours/minutes/seconds countdown. The loop ends when the target time passes or
 * setHasSkip(true) is called, and the skip shows the animation instead. The hasSkip flag is shared
 * by setData, the clicks and the handler, so changing it affects all three.
 */
package com.module.redpacket.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.EndTimeBean;
import com.module.redpacket.databinding.QjViewPacketBinding;
import com.module.redpacket.entity.QjPacketBean;

import unnamed.AppConfig;
import unnamed.ClickGuard;
import unnamed.LottieController;
import unnamed.StringDecoder;
import unnamed.TimeFormatUtil;

public class QjPacketView extends ConstraintLayout {
    public String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Context mContext;
    private QjViewPacketBinding binding;

    private QjPacketView.PacketCallback mCallback;

    private QjPacketBean mPacketBean;

    /**
     * Set through setHasSkip; when true the countdown stops at its next tick and taps report
     * receive(true) instead of waitToReceive().
     */
    private boolean hasSkip = false;

    private boolean mPaid = false;

    /**
     * Wall-clock time in milliseconds, on the System.currentTimeMillis() scale, at which the wait
     * ends; the handler, showTime and waitToReceive all compare the clock against it.
     */
    private long nextTime;

    /**
     * Message code for the countdown tick; the handler ignores messages with any other what value.
     */
    public int SHOW_TIME = 9999;
    public int delay = 500;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that creates the view, normally the main thread where the binding may be touched.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == SHOW_TIME) {
                if (hasSkip) {
                    removeMessages(SHOW_TIME);
                } else {
                    if (System.currentTimeMillis() < nextTime) {
                        showTime();
                        // Clearing pending ticks before re-posting keeps at most one tick queued,
                        // even if setData started another chain.
                        removeMessages(SHOW_TIME);
                        sendEmptyMessageDelayed(SHOW_TIME, delay);
                    } else {
                        removeMessages(SHOW_TIME);
                        // Once the clock reaches nextTime the countdown row is hidden and no
                        // further tick is posted, which ends the loop.
                        binding.waitReceive.setVisibility(GONE);
                    }
                }

            }
        }
    };


    public QjPacketView(@NonNull Context context) {
        super(context);
        mContext = context;
        init();
    }

    public QjPacketView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        binding = QjViewPacketBinding.inflate(LayoutInflater.from(mContext), this, true);
        initListener();
    }

    private void initListener() {
        binding.canReceive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // ignore repeated clicks
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (mCallback != null) {
                    // A wait is reported only when the bean says it cannot be received yet and
                    // waitToReceive finds it is the next packet with nextTime still ahead; every
                    // other case, including a wait that has already expired, goes straight to
                    // receive(false).
                    if (!mPacketBean.canReceive && waitToReceive()) {
                        if (hasSkip) {
                            mCallback.receive(true);
                        } else {
                            mCallback.waitToReceive();
                        }
                    } else {
                        mCallback.receive(false);
                    }
                }
            }
        });

        binding.vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // ignore repeated clicks
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // The paid slot reacts only when it is the next packet and payment was made;
                // otherwise the tap does nothing after the fast-click check.
                if (mPacketBean.isNext && mPaid) {
                    if (mCallback != null) {
                        if (!mPacketBean.canReceive && waitToReceive()) {
                            if (hasSkip) {
                                mCallback.receive(true);
                            } else {
                                mCallback.waitToReceive();
                            }
                        } else {
                            mCallback.receive(false);
                        }
                    }
                }
            }
        });

    }


    private void showAnim() {

        //以下为播放部分
        LottieController helper = new LottieController(binding.lottie);

        // 0 and 8 are the framework values of View.VISIBLE and View.GONE.
        helper.setPlayingVisibility(0);
        helper.setEndVisibility(8);
        helper.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
        helper.play(mContext, null, StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    private void showTime() {
        // Example: nextTime 3,725,400 ms ahead gives 3725 seconds, because integer division drops
        // the 400 ms remainder; TimeFormatUtil then turns those seconds into the three text
        // fields.
        long differenceTime = nextTime - System.currentTimeMillis();
        long seconds = differenceTime / 1000;
        EndTimeBean endTimeBean = TimeFormatUtil.formatDuration(seconds);
        binding.hourText.setText(endTimeBean.hour);
        binding.minuteText.setText(endTimeBean.minutes);
        binding.secondText.setText(endTimeBean.second);
    }

    private boolean waitToReceive() {
        // Equality counts as finished, so the wait is over at the exact target millisecond.
        boolean isFinish = nextTime <= System.currentTimeMillis();

        return mPacketBean.isNext && !isFinish;
    }

    /**
     * Rebuilds the slot on each call: every state view is hidden first, then one branch shows the
     * matching one. isOverTime selects the paid vip slot; otherwise the normal slot shows
     * received, claimable-next or mock. The multi argument is shown only when not paid, while a
     * paid slot uses the bean's own multi.
     */
    public void setData(QjPacketBean packetBean, long finalNextTime, PacketCallback callback, int multi, boolean isOverTime, boolean paid) {
        mCallback = callback;
        mPacketBean = packetBean;
        mPaid = paid;
        nextTime = finalNextTime;

        binding.mock.setVisibility(View.GONE);
        binding.received.setVisibility(View.GONE);
        binding.canReceive.setVisibility(View.GONE);
        binding.waitReceive.setVisibility(View.GONE);
        binding.vip.setVisibility(View.GONE);
        binding.lottie.setVisibility(View.GONE);
        // doubleView starts visible and is hidden below only for a paid bean with multi of 1 or
        // less, or whenever isOverTime is true.
        binding.doubleView.setVisibility(View.VISIBLE);

        if (paid) {
            if (packetBean.multi > 1) {
                binding.doubleView.setVisibility(View.VISIBLE);
                binding.doubleContent.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                binding.doubleCount.setText("" + packetBean.multi);
            } else {
                binding.doubleView.setVisibility(View.GONE);
            }
        } else {
            binding.doubleContent.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            binding.doubleCount.setText("" + multi);
        }

        if (isOverTime) {
            binding.vip.setVisibility(View.VISIBLE);
            binding.vip.setSelected(paid);
            binding.vipPacketMoney.setText("" + packetBean.money);
            binding.doubleView.setVisibility(View.GONE);
            if (packetBean.isNext && paid) {
                // A skip already in force bypasses the countdown and shows the animation at once.
                if (packetBean.canReceive || hasSkip) {
                    binding.lottie.setVisibility(View.VISIBLE);
                    showAnim();
                } else {
                    binding.waitReceive.setVisibility(View.VISIBLE);
                    showTime();
                    // Starts the tick loop: showTime gives the first refresh at once, and later
                    // ones arrive every delay milliseconds through the handler.
                    handler.sendEmptyMessageDelayed(SHOW_TIME, delay);
                }
            } else {
                // When the paid slot is not active, a received bean replaces the vip view with the
                // received view and its amount.
                if (packetBean.hasReceived()) {
                    binding.vip.setVisibility(View.GONE);
                    binding.received.setVisibility(View.VISIBLE);
                    binding.packetMoney.setText("" + packetBean.money);
                }
            }
        } else {
            if (packetBean.hasReceived()) {
                binding.received.setVisibility(View.VISIBLE);
                binding.packetMoney.setText("" + packetBean.money);
            } else {
                if (packetBean.isNext) {
                    binding.canReceive.setVisibility(View.VISIBLE);
                    if (packetBean.canReceive || hasSkip) {
                        binding.lottie.setVisibility(View.VISIBLE);
                        showAnim();
                    } else {
                        binding.waitReceive.setVisibility(View.VISIBLE);
                        showTime();
                        handler.sendEmptyMessageDelayed(SHOW_TIME, delay);
                    }
                    // The amount on the claimable view, and on the mock view below, is shown only
                    // while this AppConfig flag is on.
                    if (AppConfig.isAohsEnabled()) {
                        binding.canPacketMoney.setText("" + packetBean.money);
                        binding.canPacketMoney.setVisibility(View.VISIBLE);
                    } else {
                        binding.canPacketMoney.setVisibility(View.GONE);
                    }
                } else {
                    binding.mock.setVisibility(View.VISIBLE);
                    if (AppConfig.isAohsEnabled()) {
                        binding.mockPacketMoney.setText("" + packetBean.money);
                        binding.mockPacketMoney.setVisibility(View.VISIBLE);
                    } else {
                        binding.mockPacketMoney.setVisibility(View.GONE);
                    }
                }
            }
        }
    }


    /**
     * Setting true hides the countdown and starts the animation at once; any pending tick then
     * sees hasSkip and removes itself. Setting false only changes the flag, so views already shown
     * stay as they are until the next setData.
     */
    public void setHasSkip(boolean hasSkip) {
        this.hasSkip = hasSkip;
        if (hasSkip) {
            binding.waitReceive.setVisibility(View.GONE);
            binding.lottie.setVisibility(View.VISIBLE);
            showAnim();
        }
    }


    /**
     * receive(true) means the wait was skipped, receive(false) means no wait applies, and
     * waitToReceive() means the countdown is still running.
     */
    public interface PacketCallback {
        void receive(boolean noWaitReceive);

        void waitToReceive();
    }

}
