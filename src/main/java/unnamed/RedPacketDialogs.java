package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.EndTimeBean;
import com.comm.widget.dialog.BaseCenterDialogLife;
import com.component.statistic.helper.QjRedPacketStatisticHelper;
import com.service.redpacket.bean.RedPacketPojo;
import com.pelnovo.tianqi.R;

/**
 * 红包弹窗合集
 */
public class RedPacketDialogs {

    /**
     * Contract between the dialogs and their callers: ok, confirm and content-area handlers call
     * onConfirm, and cancel or close handlers call cancel; every handler checks for null first, so
     * a caller may pass null to get no notification.
     */
    public interface DialogCallback {
        /**
         * Called after the click has passed ClickGuard, once per accepted tap, from the ok-type
         * handler of whichever dialog the callback was passed to.
         */
        void onConfirm();

        /**
         * Called from the cancel or close handler of every dialog except the keep dialog, whose
         * cancel button never reaches the callback.
         */
        void cancel();
    }

    /**
     * 跳过弹窗，带倒计时
     */
    public static void showSkipDialog(FragmentActivity activity,
                                      RedPacketPojo redPacketPojo,
                                      final DialogCallback callback) {
        // Must be assigned before updateCountdown below, which reads getNextReceiveTime from this
        // static field; the handler keeps reading it on every tick too.
        currentRedPacket = redPacketPojo;
        // A fresh dialog is built on each call, so nothing from an earlier skip dialog is reused
        // except the shared static fields.
        BaseCenterDialogLife baseDialog = new BaseCenterDialogLife(activity, R.layout.qj_redpacket_dialog_skip);
        // Each listener forwards to a public static handler and passes along the dialog it
        // captured, because the handler needs it to dismiss the dialog.
        baseDialog.getChildView(R.id.cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSkipCancelClick(baseDialog, callback, v);
                    }
                });
        baseDialog.getChildView(R.id.ok)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onSkipOkClick(baseDialog, callback, v);
                    }
                });


        // These static fields are overwritten, so after this call every countdown tick writes into
        // this dialog's views and no longer into any countdown dialog shown before it.
        hourText = (TextView) baseDialog.getChildView(R.id.hour_text);
        minuteText = (TextView) baseDialog.getChildView(R.id.minute_text);
        secondText = (TextView) baseDialog.getChildView(R.id.second_text);

        // Draws the remaining time at once; without it the three views would show their layout
        // text until the first tick, half a second later.
        updateCountdown();
        // Starts the tick chain; the handler reschedules itself from here on until the next
        // receive time is reached.
        countdownHandler.sendEmptyMessageDelayed(countdownWhat, countdownDelay);

        // Outside-touch closing is turned off before show, leaving the wired buttons as the
        // handled way to close it.
        baseDialog.setTouchOutside(false);
        baseDialog.show();

        // Reports the popup display to the statistics helper after show has been called.
        QjRedPacketStatisticHelper.redPacketPopupShow(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 下一次领取倒计时弹窗
     */
    public static void showNextDialog(FragmentActivity activity,
                                      RedPacketPojo redPacketPojo,
                                      String nextMoney,
                                      final DialogCallback callback) {
        // Same precondition as the skip dialog: the countdown reads this field immediately below.
        currentRedPacket = redPacketPojo;

        // Built like the skip dialog, but the layout also has a money view that receives nextMoney
        // as given, with no formatting.
        BaseCenterDialogLife baseDialog = new BaseCenterDialogLife(activity, R.layout.qj_redpacket_dialog_next);

        ((TextView) baseDialog.getChildView(R.id.money)).setText(nextMoney);

        // Cancel routes to onNextCancelClick, which ends in callback.cancel.
        baseDialog.getChildView(R.id.cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onNextCancelClick(baseDialog, callback, v);
                    }
                });
        // Ok routes to onNextOkClick, which ends in callback.onConfirm.
        baseDialog.getChildView(R.id.ok)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onNextOkClick(baseDialog, callback, v);
                    }
                });


        // Takes over the shared countdown views, so a skip or unmock dialog still open stops being
        // updated.
        hourText = (TextView) baseDialog.getChildView(R.id.hour_text);
        minuteText = (TextView) baseDialog.getChildView(R.id.minute_text);
        secondText = (TextView) baseDialog.getChildView(R.id.second_text);

        // Immediate draw followed by the first scheduled tick, the same pair used by every
        // countdown dialog here.
        updateCountdown();
        countdownHandler.sendEmptyMessageDelayed(countdownWhat, countdownDelay);

        baseDialog.setTouchOutside(false);
        baseDialog.show();
        // Show event reported after the dialog is visible, as in the other show methods.
        QjRedPacketStatisticHelper.redPacketPopupShow(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Shared handler shape: record the click, stop if ClickGuard blocks, report the click,
     * dismiss, then notify the callback.
     */
    public static void onNextCancelClick(BaseCenterDialogLife baseDialog,
                                         final DialogCallback callback,
                                         View v) {
        // Runs before the guard, so even a tap that ClickGuard rejects is passed to Tracker.
        Tracker.onClick(v);
        // A blocked tap returns here, so the dialog stays open and the callback is not notified.
        if (ClickGuard.isBlocked()) {
            return;
        }
        QjRedPacketStatisticHelper.redPacketPopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Dismissed before the callback runs, so the callback never sees this dialog still
        // showing.
        baseDialog.dismiss();
        // Null callbacks are allowed; the dialog still closes.
        if (callback != null) {
            callback.cancel();
        }
    }

    /**
     * Same as the cancel handler except it ends in onConfirm.
     */
    public static void onNextOkClick(BaseCenterDialogLife baseDialog,
                                     final DialogCallback callback,
                                     View v) {
        Tracker.onClick(v);
        if (ClickGuard.isBlocked()) {
            return;
        }
        QjRedPacketStatisticHelper.redPacketPopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        baseDialog.dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }


    /**
     * Skip dialog cancel: identical steps to the next-dialog cancel, including dismiss before
     * callback.cancel.
     */
    public static void onSkipCancelClick(BaseCenterDialogLife baseDialog,
                                         final DialogCallback callback,
                                         View v) {
        Tracker.onClick(v);
        if (ClickGuard.isBlocked()) {
            return;
        }
        QjRedPacketStatisticHelper.redPacketPopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        baseDialog.dismiss();
        if (callback != null) {
            callback.cancel();
        }
    }

    /**
     * Skip dialog ok: dismiss, then callback.onConfirm.
     */
    public static void onSkipOkClick(BaseCenterDialogLife baseDialog,
                                     final DialogCallback callback,
                                     View v) {
        Tracker.onClick(v);
        if (ClickGuard.isBlocked()) {
            return;
        }
        QjRedPacketStatisticHelper.redPacketPopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        baseDialog.dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }

    /**
     * Plain two-button dialog with no countdown, so it leaves currentRedPacket and the shared text
     * views untouched.
     */
    public static void showKeepDialog(FragmentActivity activity, final DialogCallback callback) {
        BaseCenterDialogLife baseDialog = new BaseCenterDialogLife(activity, R.layout.qj_redpacket_dialog_keep);
        baseDialog.getChildView(R.id.ok)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the ok side receives the callback.
                        onKeepOkClick(baseDialog, callback, v);
                    }
                });
        baseDialog.getChildView(R.id.cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancel handler gets no callback, so closing via cancel is silent to
                        // the caller apart from the statistics report.
                        onKeepCancelClick(baseDialog, v);
                    }
                });

        baseDialog.setTouchOutside(false);
        baseDialog.show();
        QjRedPacketStatisticHelper.redPacketPopupShow(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 登录弹窗
     */
    public static void showLoginDialog(FragmentActivity activity, final DialogCallback callback) {
        // Login prompt without countdown; ok confirms and cancel cancels.
        BaseCenterDialogLife baseDialog = new BaseCenterDialogLife(activity, R.layout.qj_redpacket_dialog_login);
        baseDialog.getChildView(R.id.ok)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onLoginOkClick(baseDialog, callback, v);
                    }
                });
        baseDialog.getChildView(R.id.cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Note the parameter order of this handler: callback first, then dialog.
                        onLoginCancelClick(callback, baseDialog, v);
                    }
                });

        baseDialog.setTouchOutside(false);
        baseDialog.show();

        QjRedPacketStatisticHelper.redPacketPopupShow(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Dismisses before onConfirm, like most ok handlers.
     */
    public static void onLoginOkClick(BaseCenterDialogLife baseDialog,
                                      final DialogCallback callback,
                                      View v) {
        Tracker.onClick(v);
        if (ClickGuard.isBlocked()) {
            return;
        }
        QjRedPacketStatisticHelper.redPacketPopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        baseDialog.dismiss();

        if (callback != null) {
            callback.onConfirm();
        }
    }

    /**
     * Unlike most handlers, callback.cancel runs before dismiss, so the dialog is still on screen
     * while the callback executes, and if the callback throws the dialog is not dismissed.
     */
    public static void onLoginCancelClick(final DialogCallback callback,
                                          BaseCenterDialogLife baseDialog,
                                          View v) {
        Tracker.onClick(v);
        if (ClickGuard.isBlocked()) {
            return;
        }
        QjRedPacketStatisticHelper.redPacketPopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (callback != null) {
            callback.cancel();
        }

        baseDialog.dismiss();
    }

    /**
     * Keep dialog ok: report, dismiss, then onConfirm.
     */
    public static void onKeepOkClick(BaseCenterDialogLife baseDialog, final DialogCallback callback, View v) {
        Tracker.onClick(v);
        if (ClickGuard.isBlocked()) {
            return;
        }
        QjRedPacketStatisticHelper.redPacketPopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        baseDialog.dismiss();

        if (callback != null) {
            callback.onConfirm();
        }
    }

    /**
     * Only reports and closes; there is no callback to notify.
     */
    public static void onKeepCancelClick(BaseCenterDialogLife baseDialog, View v) {
        Tracker.onClick(v);
        if (ClickGuard.isBlocked()) {
            return;
        }
        QjRedPacketStatisticHelper.redPacketPopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        baseDialog.dismiss();
    }

    /**
     * Two-button dialog without countdown; its handlers follow the report, dismiss, callback
     * order.
     */
    public static void showBackReceiveDialog(FragmentActivity activity, final DialogCallback callback) {
        BaseCenterDialogLife baseDialog = new BaseCenterDialogLife(activity, R.layout.qj_redpacket_dialog_back_receive);
        baseDialog.getChildView(R.id.cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackReceiveCancelClick(baseDialog, callback, v);
                    }
                });
        baseDialog.getChildView(R.id.ok)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackReceiveOkClick(baseDialog, callback, v);
                    }
                });

        baseDialog.setTouchOutside(false);
        baseDialog.show();
        QjRedPacketStatisticHelper.redPacketPopupShow(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Back-receive cancel ends in callback.cancel.
     */
    public static void onBackReceiveCancelClick(BaseCenterDialogLife baseDialog,
                                                final DialogCallback callback,
                                                View v) {
        Tracker.onClick(v);
        if (ClickGuard.isBlocked()) {
            return;
        }
        QjRedPacketStatisticHelper.redPacketPopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        baseDialog.dismiss();

        if (callback != null) {
            callback.cancel();
        }
    }


    /**
     * Back-receive ok ends in callback.onConfirm.
     */
    public static void onBackReceiveOkClick(BaseCenterDialogLife baseDialog,
                                            final DialogCallback callback,
                                            View v) {
        Tracker.onClick(v);
        if (ClickGuard.isBlocked()) {
            return;
        }
        QjRedPacketStatisticHelper.redPacketPopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        baseDialog.dismiss();

        if (callback != null) {
            callback.onConfirm();
        }
    }


    /**
     * 积分倍数弹窗
     */
    public static void showMultiDialog(FragmentActivity activity, int defMoney, int rate, int money, String content, final DialogCallback callback) {
        // No countdown here; the views are filled from the int arguments. For defMoney 10, rate 3
        // and money 25 the before, after and paidFree views read 10, 30 and 25, with the after
        // value computed as an int product.
        BaseCenterDialogLife baseDialog = new BaseCenterDialogLife(activity, R.layout.qj_redpacket_dialog_multi);

        ((TextView) baseDialog.getChildView(R.id.before_money)).setText(defMoney + "");
        ((TextView) baseDialog.getChildView(R.id.after_money)).setText(rate * defMoney + "");
        ((TextView) baseDialog.getChildView(R.id.paidFree)).setText(money + "");

        // Kept in a local because the same view is both relabelled and given its listener.
        TextView okView = (TextView) baseDialog.getChildView(R.id.ok);
        // The confirm label is the caller's content text followed by a decoded suffix.
        okView.setText(content + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((TextView) baseDialog.getChildView(R.id.cancel)).setText(StringDecoder.decode(new byte[]{}, new byte[]{})
                + defMoney + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The ok view's listener is set directly on the local reference.
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMultiOkClick(baseDialog, callback, v);
            }
        });
        // Looks up the cancel view through findViewById rather than getChildView, using the same
        // id the label was set on above.
        baseDialog.findViewById(R.id.cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMultiCancelClick(baseDialog, callback, v);
                    }
                });

        // Outside-touch closing is turned off before the dialog is shown.
        baseDialog.setTouchOutside(false);
        baseDialog.show();
        QjRedPacketStatisticHelper.redPacketPopupShow(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Here the click is reported after the callback returns, so anything the callback does happens
     * before the statistics call.
     */
    public static void onMultiOkClick(BaseCenterDialogLife baseDialog, final DialogCallback callback, View v) {
        Tracker.onClick(v);
        if (ClickGuard.isBlocked()) {
            return;
        }
        baseDialog.dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
        // If onConfirm throws, this report is skipped, although the dialog has already been
        // dismissed.
        QjRedPacketStatisticHelper.redPacketPopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same ordering as the ok handler: dismiss, cancel callback, then report.
     */
    public static void onMultiCancelClick(BaseCenterDialogLife baseDialog, final DialogCallback callback, View v) {
        Tracker.onClick(v);
        if (ClickGuard.isBlocked()) {
            return;
        }
        baseDialog.dismiss();

        if (callback != null) {
            callback.cancel();
        }
        QjRedPacketStatisticHelper.redPacketPopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Red packet whose next receive time drives the countdown; set by the skip, next, back-unmock
     * and unmock dialogs and read on each tick, so it must be non-null before any tick arrives.
     */
    public static RedPacketPojo currentRedPacket;

    /**
     * The hour, minute and second views of the most recently shown countdown dialog;
     * updateCountdown writes into all three, so all must be set first.
     */
    public static TextView hourText;
    public static TextView minuteText;
    public static TextView secondText;

    /**
     * Countdown dialog whose cancel handler notifies the callback before dismissing.
     */
    public static void showBackUnmockDialog(FragmentActivity activity, RedPacketPojo redPacketPojo, final DialogCallback callback) {
        // Set first because updateCountdown below dereferences it.
        currentRedPacket = redPacketPojo;

        BaseCenterDialogLife baseDialog = new BaseCenterDialogLife(activity, R.layout.qj_redpacket_dialog_back_unmock);

        baseDialog.getChildView(R.id.cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This handler takes the callback as its first argument.
                        onBackUnmockCancelClick(callback, baseDialog, v);
                    }
                });
        baseDialog.getChildView(R.id.ok)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackUnmockOkClick(baseDialog, callback, v);
                    }
                });


        // Rebinds the shared countdown views to this dialog.
        hourText = (TextView) baseDialog.getChildView(R.id.hour_text);
        minuteText = (TextView) baseDialog.getChildView(R.id.minute_text);
        secondText = (TextView) baseDialog.getChildView(R.id.second_text);

        // Draw now, then start the periodic ticks.
        updateCountdown();
        countdownHandler.sendEmptyMessageDelayed(countdownWhat, countdownDelay);

        baseDialog.setTouchOutside(false);
        baseDialog.show();
        QjRedPacketStatisticHelper.redPacketPopupShow(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Message code the handler responds to; messages with any other code are ignored.
     */
    public static int countdownWhat = 9999;
    /**
     * Tick interval in milliseconds; each tick recomputes from the system clock, so timing jitter
     * does not accumulate in the displayed value.
     */
    public static int countdownDelay = 500;
    /**
     * 每隔 countdownDelay 毫秒刷新倒计时，直到到达下次领取时间
     */
    public static Handler countdownHandler = new Handler() {
        // Runs on the looper the handler was bound to when this class was initialised.
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Only the countdown code is handled.
            if (msg.what == countdownWhat) {
                // Still before the target: redraw and schedule the next tick. With 10,000 ms
                // remaining this repeats about 20 times.
                if (System.currentTimeMillis() < currentRedPacket.getNextReceiveTime()) {
                    refreshCountdown();

                    // Removing pending ticks before posting a new one keeps a single chain, even
                    // when several show calls each queued their own first tick.
                    this.removeMessages(countdownWhat);
                    this.sendEmptyMessageDelayed(countdownWhat, countdownDelay);
                } else if (System.currentTimeMillis() == currentRedPacket.getNextReceiveTime()) {
                    // Reached only when the clock reads the target to the millisecond; draws once
                    // more and stops.
                    refreshCountdown();

                    // No new tick is posted, so the chain ends here.
                    this.removeMessages(countdownWhat);
                } else {
                    // Already past the target: stop without redrawing, leaving the last drawn
                    // value on screen.
                    this.removeMessages(countdownWhat);
                }
            }
        }
    };

    /**
     * Converts the remaining time to whole seconds and writes the formatted parts into the three
     * shared views.
     */
    public static void updateCountdown() {
        // Integer division truncates toward zero: 3,725,900 ms left gives 3725, and a target 1,500
        // ms in the past gives -1.
        long duration = (currentRedPacket.getNextReceiveTime() - System.currentTimeMillis()) / 1000;

        // Splitting the seconds into hour, minute and second parts is left to TimeFormatUtil.
        EndTimeBean endTimeBean = TimeFormatUtil.formatDuration(duration);

        // Throws if the shared views have not been assigned by a show method.
        hourText.setText(endTimeBean.hour);
        minuteText.setText(endTimeBean.minutes);
        secondText.setText(endTimeBean.second);
    }

    /**
     * Called by the handler on each tick; it only delegates to updateCountdown.
     */
    public static void refreshCountdown() {
        updateCountdown();
    }

    /**
     * Order here is callback.cancel, then the report, then dismiss, so the dialog is still showing
     * while the callback runs.
     */
    public static void onBackUnmockCancelClick(final DialogCallback callback, BaseCenterDialogLife baseDialog, View v) {
        Tracker.onClick(v);
        if (ClickGuard.isBlocked()) {
            return;
        }
        if (callback != null) {
            callback.cancel();
        }
        QjRedPacketStatisticHelper.redPacketPopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        baseDialog.dismiss();
    }

    /**
     * Back-unmock ok uses the common order: report, dismiss, onConfirm.
     */
    public static void onBackUnmockOkClick(BaseCenterDialogLife baseDialog,
                                           final DialogCallback callback,
                                           View v) {
        Tracker.onClick(v);
        if (ClickGuard.isBlocked()) {
            return;
        }
        QjRedPacketStatisticHelper.redPacketPopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        baseDialog.dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }

    /**
     * 兑换弹窗
     */
    public static void showExchangeDialog(FragmentActivity activity, final DialogCallback callback) {
        // No countdown; the content area itself acts as the confirm target and a separate close
        // view cancels.
        BaseCenterDialogLife baseDialog = new BaseCenterDialogLife(activity, R.layout.qj_redpacket_dialog_exchange);
        // A tap anywhere on the content view confirms, not only on a button.
        baseDialog.getChildView(R.id.content)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onExchangeContentClick(baseDialog, callback, v);
                    }
                });
        // Close ends in callback.cancel.
        baseDialog.getChildView(R.id.close)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onExchangeCloseClick(baseDialog, callback, v);
                    }
                });

        // The same content view that confirms on tap is the one animated.
        View dialog = baseDialog.getChildView(R.id.content);
        // The enter animation is started before show is called.
        DialogAnimHelper.playEnterAnim(activity, dialog);

        baseDialog.setTouchOutside(false);
        baseDialog.show();
        QjRedPacketStatisticHelper.redPacketPopupShow(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 兑换弹窗，点击内容区域
     */
    public static void onExchangeContentClick(BaseCenterDialogLife baseDialog, final DialogCallback callback, View v) {
        Tracker.onClick(v);
        if (ClickGuard.isBlocked()) {
            return;
        }
        QjRedPacketStatisticHelper.redPacketPopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Dismisses before onConfirm.
        baseDialog.dismiss();

        if (callback != null) {
            callback.onConfirm();
        }
    }

    /**
     * 兑换弹窗，点击关闭
     */
    public static void onExchangeCloseClick(BaseCenterDialogLife baseDialog, final DialogCallback callback, View v) {
        Tracker.onClick(v);
        if (ClickGuard.isBlocked()) {
            return;
        }
        QjRedPacketStatisticHelper.redPacketPopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Dismisses before callback.cancel.
        baseDialog.dismiss();

        if (callback != null) {
            callback.cancel();
        }
    }


    /**
     * Countdown dialog that also shows the paid amount scaled by multipleNum.
     */
    public static void showUnmockDialog(FragmentActivity context, RedPacketPojo redPacketPojo,
                                        int multipleNum, final DialogCallback callback) {
        // Set before the paid-free text and the countdown, which both depend on the packet.
        currentRedPacket = redPacketPojo;
        // This layout uses its own view ids, vCancel, vConfirm and tvHour-style names, instead of
        // the ids the other dialogs share.
        BaseCenterDialogLife baseDialog = new BaseCenterDialogLife(context, R.layout.qj_dialog_unmock_red_packet);

        ((TextView) baseDialog.getChildView(R.id.tvPaidFree))
                .setText(multipleNum * redPacketPojo.getPaidFree() + "");

        // Cancel notifies callback.cancel after dismissing.
        baseDialog.getChildView(R.id.vCancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onUnmockCancelClick(baseDialog, callback, v);
                    }
                });
        // Confirm notifies callback.onConfirm after dismissing.
        baseDialog.getChildView(R.id.vConfirm)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onUnmockConfirmClick(baseDialog, callback, v);
                    }
                });

        // The shared countdown fields are bound to this layout's differently named views.
        hourText = (TextView) baseDialog.getChildView(R.id.tvHour);
        minuteText = (TextView) baseDialog.getChildView(R.id.tvMinute);
        secondText = (TextView) baseDialog.getChildView(R.id.tvSecond);

        // Immediate draw, then the first tick.
        updateCountdown();
        countdownHandler.sendEmptyMessageDelayed(countdownWhat, countdownDelay);

        baseDialog.setTouchOutside(false);
        baseDialog.show();

        QjRedPacketStatisticHelper.redPacketPopupShow(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 解锁弹窗，点击取消按钮
     */
    public static void onUnmockCancelClick(BaseCenterDialogLife baseDialog, final DialogCallback callback, View v) {
        // Dismissed before the callback, so the callback runs with the dialog already closed.
        Tracker.onClick(v);
        if (ClickGuard.isBlocked()) {
            return;
        }
        QjRedPacketStatisticHelper.redPacketPopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        baseDialog.dismiss();

        if (callback != null) {
            callback.cancel();
        }
    }

    /**
     * 解锁弹窗，点击确认按钮
     */
    public static void onUnmockConfirmClick(BaseCenterDialogLife baseDialog, final DialogCallback callback, View v) {
        // Same guard, report and dismiss sequence, ending in onConfirm.
        Tracker.onClick(v);
        if (ClickGuard.isBlocked()) {
            return;
        }
        QjRedPacketStatisticHelper.redPacketPopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        baseDialog.dismiss();

        if (callback != null) {
            callback.onConfirm();
        }
    }
}
