/*
 * Drives a StatusView between its empty, error, loading and hidden states, and wires its retry
 * buttons to a RetryClickListener. bindStatusView installs retry handlers that first log the click
 * through Tracker, then drop it when RapidCallGuard reports a rapid repeat. It also shows the
 * error state at once when no network is available. The show and set methods then switch the view
 * as data arrives.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.comm.widget.empty.StatusView;

import java.util.List;

/**
 * 空数据帮助类.
 *
 */
public class EmptyStateHelper {

    /* InstanceHolder. */
    public static class InstanceHolder {

        /**
         * Created when InstanceHolder is first initialized, which the outer getInstance triggers
         * on its first call.
         */
        public static final EmptyStateHelper INSTANCE = new EmptyStateHelper();

        public static EmptyStateHelper getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取Instance.
     */
    public static EmptyStateHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    public EmptyStateHelper() {
    }

    /**
     * （空数据、错误）点击事件.
     */
    public void bindStatusView(Context mContext, StatusView statusView, final RetryClickListener listener) {
        statusView.setStatusConfig(new StatusConfig.Builder()
                .onEmptyRetry(v -> {
                    onEmptyRetryClick(listener, v);
                })
                .onErrorRetry(v -> {
                    onErrorRetryClick(listener, v);
                })
                .build());

        // 判断网络状态
        if (!isNetworkAvailable(mContext)) {
            statusView.showError();
        }
    }

    public static void onEmptyRetryClick(final RetryClickListener listener, View v) {
        // Tracking runs before the rapid-call check, so throttled taps are still recorded.
        Tracker.onClick(v);
        // 防止重复点击
        if (RapidCallGuard.isRapidCall()) {
            return;
        }

        // 点击重试
        if (listener != null) {
            listener.clickEmptyRetry();
        }
    }

    public static void onErrorRetryClick(final RetryClickListener listener, View v) {
        Tracker.onClick(v);

        // 防止重复点击
        if (RapidCallGuard.isRapidCall()) {
            return;
        }

        // 点击重试
        if (listener != null) {
            listener.clickErrorRetry();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // 判断网络状态
        if (context == null) {
            return false;
        }

        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = null;
        try {
            // Runs inside the try so that a null ConnectivityManager (NullPointerException) or any
            // other failure leaves info null, and the method then returns false.
            info = connectivity.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True only when an active network exists and reports itself available; no active network
        // gives false.
        if (info != null && info.isAvailable()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 设置-空数据状态.
     */
    public void showEmptyIfNoData(List<Object> data, StatusView statusView) {
        // Null and zero-size lists both count as no data; a list with one item hides the view.
        boolean isShowEmptyView = (data == null || data.size() == 0);
        setEmptyState(isShowEmptyView, statusView);
    }

    /**
     * 设置-空数据状态.
     */
    public void setEmptyState(boolean isShowEmptyView, StatusView statusView) {
        if (isShowEmptyView) {
            statusView.setVisibility(View.VISIBLE);
            statusView.showEmpty();
        } else {
            statusView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置-错误状态.
     */
    public void showErrorIfNoData(List<Object> data, StatusView statusView) {
        // Same emptiness rule as showEmptyIfNoData, but the visible state is the error screen.
        boolean isShowEmptyView = (data == null || data.size() == 0);
        setErrorState(isShowEmptyView, statusView);
    }

    /**
     * 设置-错误状态.
     */
    public void setErrorState(boolean isShowEmptyView, StatusView statusView) {
        if (isShowEmptyView) {
            statusView.setVisibility(View.VISIBLE);
            statusView.showError();
        } else {
            statusView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置-加载中状态.
     */
    public void setLoadingState(boolean isShowEmptyView, StatusView statusView) {
        if (isShowEmptyView) {
            statusView.setVisibility(View.VISIBLE);
            statusView.showLoading();

        } else {
            // Unlike the empty and error setters, hiding here also stops the loading animation.
            statusView.setVisibility(View.GONE);
            statusView.stopLoadingAnimation();
        }
    }
}
