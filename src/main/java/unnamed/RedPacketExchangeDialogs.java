/*
 * Builds the red packet exchange popups on BaseCenterDialogLife, wires their buttons to static
 * handlers and reports the outcome to an ExchangeCallback. Each show method inflates a layout,
 * fills any text, preselects the first option where there is a choice and shows the popup; most
 * also send a popup-show statistic. Option rows form a single-choice group by hand: each select
 * method marks one check view selected and clears the other two, and the exchange handler later
 * reads those flags to pick the callback. Every click handler first passes the view to
 * Tracker.onClick, then drops the tap when ClickGuard reports a fast click. The paid three-option
 * popup can chain into a phone-number popup, whose number is validated before onBindPhone.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.applog.tracker.Tracker;
import com.comm.widget.dialog.BaseCenterDialogLife;
import com.component.statistic.helper.QjRedPacketStatisticHelper;
import com.pelnovo.tianqi.R;

import java.util.regex.Pattern;

/**
 * 红包兑换相关弹框工具类
 */
public class RedPacketExchangeDialogs {

    /**
     * 未付费时的三选一兑换弹框
     */
    public static void showUnpaidThreeDialog(FragmentActivity activity, ExchangeCallback listener) {
        // Unpaid three-option popup: rows line1 to line3 select shopping, exchange or topay, close
        // reports cancel, and the exchange button dispatches on the selected row.
        final BaseCenterDialogLife unpaidThreeDialog = new BaseCenterDialogLife(activity, R.layout.qj_redpacket_dialog_exchange_unpaid_three);

        View shoppingHongbao = unpaidThreeDialog.getChildView(R.id.shopping_check);
        View exchangePhone = unpaidThreeDialog.getChildView(R.id.exchange_check);
        View topay = unpaidThreeDialog.getChildView(R.id.topay_check);

        // Preselecting the first row means an immediate exchange tap always finds one selected
        // row; with none selected, onUnpaidThreeExchangeClick would dismiss and call nothing.
        shoppingHongbao.setSelected(true);

        //第一个
        View.OnClickListener line1Listener = v -> {
            selectFirstUnpaidTab(shoppingHongbao, exchangePhone, topay, v);
        };

        unpaidThreeDialog.getChildView(R.id.line1).setOnClickListener(line1Listener);

        //第二个
        View.OnClickListener line2Listener = v -> {
            selectSecondUnpaidTab(exchangePhone, shoppingHongbao, topay, v);
        };

        unpaidThreeDialog.getChildView(R.id.line2).setOnClickListener(line2Listener);

        //第三个
        View.OnClickListener line3Listener = v -> {
            selectThirdUnpaidTab(topay, exchangePhone, shoppingHongbao, v);
        };

        unpaidThreeDialog.getChildView(R.id.line3).setOnClickListener(line3Listener);

        //关闭
        View.OnClickListener closeListener = v -> {
            onUnpaidThreeCloseClick(unpaidThreeDialog, listener, v);
        };

        unpaidThreeDialog.getChildView(R.id.close).setOnClickListener(closeListener);

        //兑换
        View.OnClickListener cvtListener = (View v) -> {
            onUnpaidThreeExchangeClick(unpaidThreeDialog, exchangePhone, listener, shoppingHongbao, topay, v);
        };

        unpaidThreeDialog.getChildView(R.id.to_exchange).setOnClickListener(cvtListener);
        unpaidThreeDialog.setTouchOutside(false);
        unpaidThreeDialog.show();

        // Sent after show(), once for each popup opened.
        QjRedPacketStatisticHelper.redPacketExchangePopupShow(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Exchange button: after the fast-click guard it dismisses the popup, then sends one statistic
     * and fires one callback for the selected row, onExchange, onOpenPage or onOpenVip.
     */
    public static void onUnpaidThreeExchangeClick(BaseCenterDialogLife unpaidThreeDialog, View exchangePhone, ExchangeCallback listener, View shoppingHongbao, View topay, View v) {
        Tracker.onClick(v);

        //兑换选择
        if (ClickGuard.isFastClick()) {
            return;
        }

        // Dismissal comes before the callbacks, so a listener that opens another screen or popup
        // does so with this one already closed.
        unpaidThreeDialog.dismiss();

        // These are independent ifs; because the select methods keep exactly one row selected,
        // only one branch runs.
        if (exchangePhone.isSelected()) {
            QjRedPacketStatisticHelper.redPacketExchangePopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // A null listener is allowed: the statistic is still sent, just no callback.
            if (listener != null) {
                listener.onExchange();
            }
        }

        if (shoppingHongbao.isSelected()) {
            QjRedPacketStatisticHelper.redPacketExchangePopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (listener != null) {
                listener.onOpenPage();
            }
        }

        if (topay.isSelected()) {
            QjRedPacketStatisticHelper.redPacketExchangePopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (listener != null) {
                listener.onOpenVip();
            }
        }
    }

    /**
     * Close button: dismisses, reports cancel, then sends the close statistic, which here comes
     * after the callback, unlike the exchange path.
     */
    public static void onUnpaidThreeCloseClick(BaseCenterDialogLife unpaidThreeDialog, ExchangeCallback listener, View v) {
        Tracker.onClick(v);

        //关闭
        if (ClickGuard.isFastClick()) {
            return;
        }

        unpaidThreeDialog.dismiss();

        if (listener != null) {
            listener.cancel();
        }

        QjRedPacketStatisticHelper.redPacketExchangePopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Row handlers keep a one-of-three selection: the clicked row's check view is selected and the
     * other two cleared; each method orders its arguments differently, so pass the views as named.
     */
    public static void selectThirdUnpaidTab(View topay, View exchangePhone, View shoppingHongbao, View v) {
        Tracker.onClick(v);

        topay.setSelected(true);
        exchangePhone.setSelected(false);
        shoppingHongbao.setSelected(false);
    }

    public static void selectSecondUnpaidTab(View exchangePhone, View shoppingHongbao, View topay, View v) {
        Tracker.onClick(v);

        exchangePhone.setSelected(true);
        shoppingHongbao.setSelected(false);
        topay.setSelected(false);
    }

    public static void selectFirstUnpaidTab(View shoppingHongbao, View exchangePhone, View topay, View v) {
        Tracker.onClick(v);

        shoppingHongbao.setSelected(true);
        exchangePhone.setSelected(false);
        topay.setSelected(false);
    }

    /**
     * 2个倍数弹框
     */
    public static void showUnpaidOneDialog(FragmentActivity activity, int page, int rate, int exchangeRate, String pay, ExchangeCallback listener) {
        // Unpaid two-multiplier popup: rate and page fill the multiplier labels, exchangeRate and
        // pay are joined to decoded texts, ok opens VIP and close cancels.
        final BaseCenterDialogLife unpaidOneDialog = new BaseCenterDialogLife(activity, R.layout.qj_redpacket_dialog_exchange_unpaid_one);

        //设置文字内容
        ((TextView) unpaidOneDialog.getChildView(R.id.unpaidMulti)).setText("" + rate);
        ((TextView) unpaidOneDialog.getChildView(R.id.paidMulti)).setText("" + page);
        ((TextView) unpaidOneDialog.getChildView(R.id.unpaid_text2)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + rate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((TextView) unpaidOneDialog.getChildView(R.id.paid_text2)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + page + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((TextView) unpaidOneDialog.getChildView(R.id.paid_text3)).setText(exchangeRate + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((TextView) unpaidOneDialog.getChildView(R.id.ok)).setText(pay + StringDecoder.decode(new byte[]{}, new byte[]{}));

        //关闭
        View.OnClickListener closeListener = v -> {
            onUnpaidOneCloseClick(unpaidOneDialog, listener, v);
        };

        unpaidOneDialog.getChildView(R.id.close).setOnClickListener(closeListener);

        //去兑换
        View.OnClickListener toExchangeListener = v -> {
            onUnpaidOneOkClick(unpaidOneDialog, listener, v);
        };

        unpaidOneDialog.getChildView(R.id.ok).setOnClickListener(toExchangeListener);
        unpaidOneDialog.setTouchOutside(false);
        unpaidOneDialog.show();

        //埋点
        QjRedPacketStatisticHelper.redPacketExchangePopupShow(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Go-exchange tap on the two-multiplier popup leads to onOpenVip, not onExchange, after
     * dismissing.
     */
    public static void onUnpaidOneOkClick(BaseCenterDialogLife unpaidOneDialog, ExchangeCallback listener, View v) {
        Tracker.onClick(v);

        //去兑换点击
        if (ClickGuard.isFastClick()) {
            return;
        }

        unpaidOneDialog.dismiss();

        if (listener != null) {
            listener.onOpenVip();
        }

        QjRedPacketStatisticHelper.redPacketExchangePopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same guard, dismiss, cancel and statistic order as onUnpaidThreeCloseClick.
     */
    public static void onUnpaidOneCloseClick(BaseCenterDialogLife unpaidOneDialog, ExchangeCallback listener, View v) {
        Tracker.onClick(v);

        //关闭
        if (ClickGuard.isFastClick()) {
            return;
        }

        unpaidOneDialog.dismiss();

        if (listener != null) {
            listener.cancel();
        }

        QjRedPacketStatisticHelper.redPacketExchangePopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void showPaidOneDialog(FragmentActivity activity, int rate, ExchangeCallback listener) {
        // Paid single-button popup: shows rate with a decoded suffix, and only the ok view gets a
        // listener.
        final BaseCenterDialogLife paidOneDialog = new BaseCenterDialogLife(activity, R.layout.qj_redpacket_dialog_exchange_paid_one);

        ((TextView) paidOneDialog.getChildView(R.id.paidmulti)).setText(rate + StringDecoder.decode(new byte[]{}, new byte[]{}));

        //去兑换
        View.OnClickListener toExchangeListener = v -> {
            onPaidOneOkClick(paidOneDialog, listener, v);
        };

        paidOneDialog.getChildView(R.id.ok).setOnClickListener(toExchangeListener);
        paidOneDialog.setTouchOutside(false);
        paidOneDialog.show();

        //埋点
        QjRedPacketStatisticHelper.redPacketExchangePopupShow(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 点击事件
     */
    public static void onPaidOneOkClick(BaseCenterDialogLife paidOneDialog, ExchangeCallback listener, View v) {
        // Confirming here calls cancel, the same callback the other popups' close buttons use.
        Tracker.onClick(v);

        //确定点击
        if (ClickGuard.isFastClick()) {
            return;
        }

        paidOneDialog.dismiss();

        if (listener != null) {
            listener.cancel();
        }

        QjRedPacketStatisticHelper.redPacketExchangePopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void showPaidTwoDialog(FragmentActivity activity, double rate, ExchangeCallback listener) {
        // Paid three-option popup: rate is a double and prints in Java's double form, so 1.5 shows
        // "1.5" and 2 shows "2.0"; the third row opens the phone-number popup instead of a
        // callback.
        final BaseCenterDialogLife paidTwoDialog = new BaseCenterDialogLife(activity, R.layout.qj_redpacket_dialog_exchange_paid_two);

        ((TextView) paidTwoDialog.getChildView(R.id.exchangeRatio)).setText(rate + "");

        View shoppingHongbao = paidTwoDialog.getChildView(R.id.shopping_check);
        View exchangePhone = paidTwoDialog.getChildView(R.id.exchange_check);

        View exchange = paidTwoDialog.getChildView(R.id.exchange_money_check);

        // Preselected so the exchange button always matches one row, as in the unpaid popup.
        shoppingHongbao.setSelected(true);

        //第一个
        View.OnClickListener line1Listener = v -> {
            selectFirstTab(shoppingHongbao, exchangePhone, exchange, v);
        };

        paidTwoDialog.getChildView(R.id.line1).setOnClickListener(line1Listener);

        //第二个
        View.OnClickListener line2Listener = v -> {
            selectSecondTab(exchangePhone, shoppingHongbao, exchange, v);
        };

        paidTwoDialog.getChildView(R.id.line2).setOnClickListener(line2Listener);

        //第三个
        View.OnClickListener line3Listener = v -> {
            selectThirdTab(exchange, exchangePhone, shoppingHongbao, v);
        };

        paidTwoDialog.getChildView(R.id.line3).setOnClickListener(line3Listener);
        paidTwoDialog.getChildView(R.id.close).setOnClickListener(v -> {
            onPaidTwoCloseClick(paidTwoDialog, listener, v);
        });

        // activity is captured so the third branch can open the follow-up popup from the same
        // host.
        View.OnClickListener cvtListener = (View v) -> {
            onPaidTwoExchangeClick(paidTwoDialog, exchangePhone, listener, shoppingHongbao, exchange, activity, v);
        };

        paidTwoDialog.getChildView(R.id.to_exchange).setOnClickListener(cvtListener);
        paidTwoDialog.setTouchOutside(false);
        paidTwoDialog.show();

        QjRedPacketStatisticHelper.redPacketExchangePopupShow(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Mirrors onUnpaidThreeExchangeClick except for the third row; this popup is dismissed first,
     * so the phone popup takes its place.
     */
    public static void onPaidTwoExchangeClick(BaseCenterDialogLife paidTwoDialog, View exchangePhone, ExchangeCallback listener, View shoppingHongbao, View exchange, FragmentActivity activity, View v) {
        Tracker.onClick(v);

        //兑换选择
        if (ClickGuard.isFastClick()) {
            return;
        }

        paidTwoDialog.dismiss();

        if (exchangePhone.isSelected()) {
            QjRedPacketStatisticHelper.redPacketExchangePopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (listener != null) {
                listener.onExchange();
            }
        }

        if (shoppingHongbao.isSelected()) {
            QjRedPacketStatisticHelper.redPacketExchangePopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (listener != null) {
                listener.onOpenPage();
            }
        }

        if (exchange.isSelected()) {
            QjRedPacketStatisticHelper.redPacketExchangePopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The listener is passed on instead of called; it later hears onBindPhone or cancel
            // from the phone popup.
            showExchangeMoneyDialog(activity, listener);
        }
    }

    public static void onPaidTwoCloseClick(BaseCenterDialogLife paidTwoDialog, ExchangeCallback listener, View v) {
        Tracker.onClick(v);

        //关闭
        if (ClickGuard.isFastClick()) {
            return;
        }

        paidTwoDialog.dismiss();

        if (listener != null) {
            listener.cancel();
        }

        QjRedPacketStatisticHelper.redPacketExchangePopupClick(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same one-of-three rule as the unpaid row handlers, with the money row in third place.
     */
    public static void selectThirdTab(View exchange, View exchangePhone, View shoppingHongbao, View v) {
        Tracker.onClick(v);

        exchange.setSelected(true);
        exchangePhone.setSelected(false);
        shoppingHongbao.setSelected(false);
    }

    public static void selectSecondTab(View exchangePhone, View shoppingHongbao, View exchange, View v) {
        Tracker.onClick(v);

        exchangePhone.setSelected(true);
        shoppingHongbao.setSelected(false);
        exchange.setSelected(false);
    }

    public static void selectFirstTab(View shoppingHongbao, View exchangePhone, View exchange, View v) {
        Tracker.onClick(v);

        shoppingHongbao.setSelected(true);
        exchangePhone.setSelected(false);
        exchange.setSelected(false);
    }

    public static void showExchangeMoneyDialog(FragmentActivity activity, ExchangeCallback listener) {
        // Phone-number popup: close reports cancel, add_customer validates the entered number and
        // hands it to onBindPhone; no show statistic is sent here.
        final BaseCenterDialogLife exchangeMoneyDialog = new BaseCenterDialogLife(activity, R.layout.qj_redpacket_dialog_exchange_money);

        View.OnClickListener closeListener = v -> {
            onExchangeMoneyCloseClick(exchangeMoneyDialog, listener, v);
        };

        exchangeMoneyDialog.getChildView(R.id.close).setOnClickListener(closeListener);

        // Looked up once and captured, so the click handler reads the field's current text at tap
        // time.
        final EditText phoneEdit = (EditText) exchangeMoneyDialog.getChildView(R.id.phone_edit);

        View.OnClickListener toExchangeListener = v -> {
            onAddCustomerClick(phoneEdit, exchangeMoneyDialog, listener, v);
        };

        exchangeMoneyDialog.getChildView(R.id.add_customer).setOnClickListener(toExchangeListener);
        exchangeMoneyDialog.setTouchOutside(false);
        exchangeMoneyDialog.show();
    }

    /**
     * 点击添加客服
     */
    public static void onAddCustomerClick(EditText phoneEdit, BaseCenterDialogLife exchangeMoneyDialog, ExchangeCallback listener, View v) {
        Tracker.onClick(v);

        //点击添加客服
        if (ClickGuard.isFastClick()) {
            return;
        }

        // Read on each tap, so edits made after a failed check are picked up on the next try.
        String phoneNumber = phoneEdit.getText().toString();

        if (phoneNumber == null || phoneNumber.trim() == null) {
            ToastUtils.showCenteredToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // All spaces are removed, not only the edges: " 12 34 56 " becomes "123456" before
        // matching.
        phoneNumber = phoneNumber.replace(" ", "").trim();

        // On a failed match a toast is shown and the popup stays open for another try; the
        // listener is not called.
        if (!isValidPhone(phoneNumber)) {
            ToastUtils.showCenteredToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Only a number that passes validation reaches onBindPhone, already stripped of spaces.
        exchangeMoneyDialog.dismiss();

        if (listener != null) {
            listener.onBindPhone(phoneNumber);
        }
    }

    /**
     * matches() requires the whole string to fit the pattern, not just a part; the pattern is
     * decoded and compiled again on every call.
     */
    public static boolean isValidPhone(String phoneNumber) {
        String telRegex = StringDecoder.decode(new byte[]{}, new byte[]{});

        return Pattern.compile(telRegex).matcher(phoneNumber).matches();
    }

    /**
     * Close on the phone popup reports cancel but sends no statistic, unlike the other close
     * handlers.
     */
    public static void onExchangeMoneyCloseClick(BaseCenterDialogLife exchangeMoneyDialog, ExchangeCallback listener, View v) {
        Tracker.onClick(v);

        //兑换零钱，关闭
        if (ClickGuard.isFastClick()) {
            return;
        }

        exchangeMoneyDialog.dismiss();

        if (listener != null) {
            listener.cancel();
        }
    }
}
