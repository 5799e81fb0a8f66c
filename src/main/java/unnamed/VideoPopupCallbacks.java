/*
 * Groups static video popup event hooks. Every method here has an empty body, so calling any of
 * them has no effect and none uses its callback argument.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

import com.pelnovo.weather.business.video.bean.QjWeatherVideoBean;

import razerdp.basepopup.BasePopupWindow;

/**
 * 弹窗事件回调工具类
 */

public final class VideoPopupCallbacks {
    /**
     * Callers can invoke these hooks with a null callback, since none of the arguments is read.
     */
    public static void onViewClicked(VideoCardCallback callback, View v, int id) {
    }

    public static void onPageSelected(VideoCardCallback callback, int pos) {
    }

    public static void onViewShown(VideoCardCallback callback, View v, int pos) {
    }

    public static void onVideoPrepared(VideoCardCallback callback, QjWeatherVideoBean bean, boolean alwaysUseIjk) {
    }

    public static void onErrorMessage(VideoCardCallback callback, String msg, @Nullable String url) {
    }

    public static void onPopupShown(VideoCardCallback callback, View v, BasePopupWindow p) {
    }

    public static void onPopupDismiss(VideoCardCallback callback) {
    }
}
