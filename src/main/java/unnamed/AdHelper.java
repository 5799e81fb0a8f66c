/*
 * Requests ads through the AdManager4 singleton with an OsAdRequestParams built from the activity
 * and the ad position key, then reacts to AdListener2 callbacks. loadBannerAd puts the returned ad
 * view into a container the caller supplies, and clears that container when the ad closes.
 * loadAdWithCallback shows nothing itself; it only turns error and close events into AdCallback4
 * error and next calls. Both methods return at once, and every outcome arrives later through the
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;

public class AdHelper {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 加载banner广告
     *
     * @param activity activity
     * @param adLayout 显示广告的容器
     * @param adKey    广告配置服务端的广告位key
     */
    public static void loadBannerAd(Activity activity, ViewGroup adLayout, String adKey, String srcName) {
        OsAdRequestParams adParams = new OsAdRequestParams();
        // The setters chain on the same params object, so the key becomes the ad position of this
        // request.
        adParams.setActivity(activity).setAdPosition(adKey);
        // 执行广告请求接口
        AdManager4.getInstance().requestAd(adParams, new AdListener2() {
            @Override
            public void onAdSuccess(OsAdCommModel<?> adModel) {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 广告加载成功
                if (adModel != null && adModel.getAdView() != null) {
                    // Clearing first leaves exactly one ad view in the container, so a repeated
                    // success replaces the old view instead of stacking it.
                    adLayout.removeAllViews();
                    adLayout.addView(adModel.getAdView());
                }
            }

            @Override
            public void onAdError(OsAdCommModel<?> adModel, int code, String message) {
                // 广告加载错误
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onAdExposed(OsAdCommModel<?> adModel) {
                // 广告曝光
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClicked(OsAdCommModel<?> adModel) {
                // 广告点击
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onAdClose(OsAdCommModel<?> adModel) {
                // 广告关闭，移除广告布局
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // removeAllViews empties the whole container, including any views the caller had
                // placed there besides the ad.
                adLayout.removeAllViews();
            }
        });
    }

    /**
     * 加载广告，关闭时回调next，出错时回调error
     *
     * @param adKey 广告配置服务端的广告位key
     */
    public static void loadAdWithCallback(Activity activity, String adKey, AdCallback4 callback) {
        OsAdRequestParams adParams = new OsAdRequestParams();
        adParams.setActivity(activity).setAdPosition(adKey);
        // 执行广告请求接口
        AdManager4.getInstance().requestAd(adParams, new AdListener2() {
            // Success, exposure and click are ignored here, so the caller only ever hears about an
            // error or a close.
            @Override
            public void onAdSuccess(@Nullable OsAdCommModel<?> adModel) {
            }

            // A null callback is accepted; the error is then dropped without any other signal.
            @Override
            public void onAdError(@Nullable OsAdCommModel<?> adModel, int code, @Nullable String message) {
                // 广告加载错误
                if (callback != null) {
                    callback.error();
                }
            }

            @Override
            public void onAdExposed(@Nullable OsAdCommModel<?> adModel) {

            }

            @Override
            public void onAdClicked(@Nullable OsAdCommModel<?> adModel) {

            }

            @Override
            public void onAdClose(@Nullable OsAdCommModel<?> adModel) {
                // next fires on close, not on success, so a flow chained on next continues only
                // after the ad has been dismissed.
                if (callback != null) {
                    callback.next();
                }
            }
        });
    }
}
