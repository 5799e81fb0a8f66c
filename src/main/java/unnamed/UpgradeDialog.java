/*
 * A centered dialog whose five text views are looked up once, in the constructor. Setters fill the
 * title, version and notes. The two button setters attach click handlers that first report the
 * click to the tracker and then call the given listener, which may be null. Force update turns off
 * both outside touch and cancelling. The dismiss setter wraps the platform listener in the
 * dialog's own no-argument interface.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.tianqi.R;

/**
 * 版本更新弹窗：标题、新版本号、更新说明，确认与取消两个按钮；强制更新时不能点外面或返回关掉。
 */
public class UpgradeDialog extends CenterDialog {

    private final TextView titleView;
    private final TextView versionView;
    private final TextView descView;
    private final TextView confirmView;
    private final TextView cancelView;

    public UpgradeDialog(@NonNull Context context) {
        super(context, R.layout.qj_dialog_upgrade);
        titleView = getView(R.id.tv_upgrade_title);
        versionView = getView(R.id.tv_upgrade_version);
        descView = getView(R.id.tv_upgrade_desc);
        confirmView = getView(R.id.tv_upgrade_confirm);
        cancelView = getView(R.id.tv_upgrade_cancel);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setVersionName(String versionName) {
        versionView.setText(versionName);
        // An empty or null version hides its line instead of leaving a blank gap.
        versionView.setVisibility(TextUtils.isEmpty(versionName) ? View.GONE : View.VISIBLE);
    }

    public void setChangeDesc(String changeDesc) {
        descView.setText(changeDesc);
    }

    public void setForceUpdate(boolean forceUpdate) {
        // Both are set from the flag, so passing false switches them back on; when forced, neither
        // an outside tap nor cancelling closes it.
        setTouchOutside(!forceUpdate);
        setCancel(!forceUpdate);
    }

    public void setConfirmButton(String text, OnConfirmListener listener) {
        confirmView.setText(text);
        confirmView.setOnClickListener(v -> {
            // The click is tracked even when no listener is set.
            Tracker.onClick(v);
            if (listener != null) {
                listener.onConfirm();
            }
        });
    }

    public void setCancelButton(String text, OnCancelListener listener) {
        cancelView.setText(text);
        cancelView.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    public void setOnDismissListener(OnDismissListener listener) {
        // The platform keeps one dismiss listener, so this replaces any earlier one; a null
        // listener still installs a wrapper that does nothing.
        super.setOnDismissListener(dialog -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
