/*
 * Starts Alipay or WeChat payments and reports their outcome through a PayResultCallback, toasts
 * and QjPayEvent posts on EventBus. The Alipay path runs PayTask.payV2 on a BackgroundTask thread,
 * hands the result map back through a Handler as message 147, and on a matching status verifies
 * the order with PayManager.checkOrderWithRetry before posting success or failure with the
 * caller's type. The WeChat path builds a PayReq from a JSON response, sends it through the API
 * from WeChatFactory, and can fall back to the Alipay path. PermissionFlags.paying is set at the
 * start of both paths and cleared only in the Alipay result handling.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.module.core.pay.bean.QjPayResult;
import com.module.core.pay.bean.QjPayTradeInfo;
import com.service.user.bean.QjWxPayExtData;
import com.service.user.event.QjPayEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.pelnovo.tianqi.wxapi.WeChatFactory;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class PayLauncher {

  /**
   * Uses type 0, which is carried into every QjPayEvent that this payment posts.
   */
  public static void payAlipay(Activity activity, final String orderInfo, final PayResultCallback resultCallback) {
    startAlipayPay(activity, orderInfo, resultCallback, 0);
  }

  public static void startAlipayPay(final Activity activity, final String orderInfo, final PayResultCallback resultCallback, final int type) {
    PermissionFlags.paying = true;
    // The no-argument Handler binds to the looper of the calling thread, so this method must be
    // called from a thread with a looper, normally the main thread, for the result to be handled.
    final Handler handler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        switch (msg.what) {
          // 147 matches the what value set on the message posted by the background task below.
          case 147:
            QjPayResult result = new QjPayResult((Map<String, String>) msg.obj);
            final String resultJson = result.getResult();
            String resultStatus = result.getResultStatus();
            // Only a status equal to the decoded constant goes on to order verification; every
            // other status clears the paying flag and posts a failed event right away.
            if (TextUtils.equals(resultStatus, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
              QjPayTradeInfo res = null;
              String outTradeNo = "";
              String tradeNo = "";
              try {
                // If parsing throws, or the nested response object is missing, the exception is
                // printed and verification still runs with whatever trade numbers were set, which
                // may be empty.
                res = GsonHolder.get().fromJson(resultJson, QjPayTradeInfo.class);
                if (res != null) {
                  outTradeNo = res.alipayTradeAppPayResponse.outTradeNo;
                  tradeNo = res.alipayTradeAppPayResponse.tradeNo;
                  // The caller gets the merchant order number before the server-side check has
                  // finished.
                  if (resultCallback != null) {
                    resultCallback.onResult(outTradeNo);
                  }
                }
              } catch (Exception e) {
                e.printStackTrace();
              }

              PayManager.checkOrderWithRetry(outTradeNo, tradeNo, new BooleanCallback() {
                @Override
                public void onResult(boolean success) {
                  PermissionFlags.paying = false;
                  // On success a preference is written under MmkvStore.keyFour before the toast
                  // and the success event.
                  if (success) {
                    PreferenceHelper.get().putString(MmkvStore.keyFour, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    EventBus.getDefault().post(new QjPayEvent(true, type));
                  } else {
                    ToastUtils.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    EventBus.getDefault().post(new QjPayEvent(false, type));
                  }
                }
              });

            } else {
              PermissionFlags.paying = false;
              ToastUtils.showShortToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
              EventBus.getDefault().post(new QjPayEvent(false, type));
            }
            break;
          default:
            break;
        }
      }
    };
    // payV2 runs on the background thread, and its result map is passed back through the handler
    // so that the handling above runs on the handler's thread.
    BackgroundTask task = new BackgroundTask(new Runnable() {
      @Override
      public void run() {
        PayTask alipay = new PayTask(activity);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), result.toString());
        Message msg = new Message();
        msg.what = 147;
        msg.obj = result;
        handler.sendMessage(msg);
      }
    }, StringDecoder.decode(new byte[]{}, new byte[]{}));
    BackgroundTask.create(task, StringDecoder.decode(new byte[]{}, new byte[]{})).start();
  }

  /**
   * A context that is not an Activity is ignored: no payment starts and no event is posted.
   */
  public static void payAlipayFromContext(Context context, final String orderInfo, final PayResultCallback resultCallback, int type) {
    if (context instanceof Activity) {
      startAlipayPay((Activity) context, orderInfo, resultCallback, type);
    }
  }

  public static void sendWxPayRequest(Context context, PayReq payInfo, WxPayCallback callback) {
    IWXAPI wxApi = WeChatFactory.createApi(context, true, callback);
    // A null API from the factory means the request is dropped without any callback.
    if (wxApi == null) return;
    wxApi.sendReq(payInfo);
  }

  public static void payWechat(Context context, final String response, final PayResultCallback resultCallback) {
    parseAndPayWechat(context, response, resultCallback, 0);
  }

  public static void parseAndPayWechat(final Context context, final String response, final PayResultCallback resultCallback, final int type) {
    PermissionFlags.paying = true;
    // A null context or an empty response returns before any request is built.
    if (context == null || TextUtils.isEmpty(response)) {
      return;
    }
    try {
      // getString throws JSONException for any missing key; it is caught below, so nothing is sent
      // and neither the callback nor an event fires.
      JSONObject jsonObject = new JSONObject(response);
      PayReq payInfo = new PayReq();
      payInfo.appId = jsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      payInfo.partnerId = jsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      payInfo.prepayId = jsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      payInfo.nonceStr = jsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      payInfo.timeStamp = jsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      payInfo.packageValue = jsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      payInfo.sign = jsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      String out_num = jsonObject.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      QjWxPayExtData qjWxPayExtData = new QjWxPayExtData(out_num, type);
      // The out_num and type travel with the request as Gson JSON in extData.
      payInfo.extData = new Gson().toJson(qjWxPayExtData);
      if (resultCallback != null) {
        resultCallback.onResult(out_num);
      }

      sendWxPayRequest(context, payInfo, new WxPayCallback() {
        @Override
        public void onFallbackToAlipay() {
          // The fallback hands the same response string, callback and type to the Alipay path.
          payAlipayFromContext(context, response, resultCallback, type);
        }
      });
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Receives the merchant order number as soon as it is known, before the payment is confirmed.
   */
  public interface PayResultCallback {
    void onResult(String orderId);
  }
}
