/*
 * Callbacks from a video card list: implementers must handle item click, long click and the more
 * tab. The popup, selection, close, scroll and text callbacks are optional no-ops by default.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;

import com.pelnovo.weather.business.video.bean.QjWeatherVideoBean;

import razerdp.basepopup.BasePopupWindow;

public interface VideoCardCallback {
    void onItemClick(View v, int videoPosition); // video item 点击回调

    void onItemLongClick(View v, int videoPosition); // video item 长按回调

    default void onPopupShow(View v, BasePopupWindow popupWindow) {
    }

    default void onVideoChanged(QjWeatherVideoBean video, boolean needPlay) { // video 选中回调
    }

    default void onVideoClose() { // video 关闭回调
    }

    default void onScrollStateChanged(int newState) { // rv 滚动状态改变回调
    }

    void onClickTabForMore();

    /**
     * videoTitle may be null, so implementers must check it before use.
     */
    default void onTextAction(String videoId, @Nullable String videoTitle) {
    }
}
