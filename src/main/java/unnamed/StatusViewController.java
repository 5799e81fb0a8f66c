/*
 * Sets up a StatusView to sit over other content with a transparent background. Its error and
 * empty states get click handlers that both log the click with Tracker and run the same action.
 * The constructor does all the setup, so the view is ready as soon as the controller exists.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.comm.widget.empty.StatusView;
import com.pelnovo.tianqi.R;

/**
 * 状态页面控制器
 */
public class StatusViewController {

    public Context context = null;
    public StatusView statusView = null;
    public final LottieController stateHolder = null;
    public NetworkStateListener listener = null;

    public StatusViewController(Context context, StatusView statusView) {
        this.context = context;
        this.statusView = statusView;
        // Runs during construction, so both arguments must be non-null or setup throws a
        // NullPointerException.
        setupStatusView();
    }

    public static void onRetryClick(View view) {
        // The click is reported before the action runs, so it is logged even if the action fails.
        Tracker.onClick(view);
        StatusClickAction.perform();
    }

    /**
     * Handled exactly like a retry; the empty state has no separate action.
     */
    public static void onEmptyClick(View view) {
        Tracker.onClick(view);
        StatusClickAction.perform();
    }

    public final void setupStatusView() {
        statusView.setBackgroundColor(context.getResources().getColor(R.color.transparent));

        // The lambdas forward to the static handlers and capture nothing, so the config holds no
        // reference to this controller.
        StatusConfig config = new StatusConfig.Builder()
                .setErrorClickListener(v -> onRetryClick(v))
                .setEmptyClickListener(v -> onEmptyClick(v))
                .build();
        statusView.setStatusConfig(config);
    }

    public void setListener(NetworkStateListener listener) {
        this.listener = listener;
    }

}
