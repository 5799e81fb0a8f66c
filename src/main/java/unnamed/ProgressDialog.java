/*
 * Dialog that shows download progress as a bar and a percentage label, updated through
 * setProgress.
 */
package unnamed;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelnovo.tianqi.R;

/**
 * 新版本下载进度弹窗（0–100）。
 */
public class ProgressDialog extends CenterDialog {

    private final ProgressBar progressBar;
    private final TextView progressText;

    public ProgressDialog(@NonNull Context context) {
        super(context, R.layout.qj_dialog_upgrade_progress);
        // Tapping outside the dialog does not close it.
        setTouchOutside(false);
        progressBar = getView(R.id.pb_upgrade_progress);
        progressText = getView(R.id.tv_upgrade_progress);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // The bar keeps the value within its range, while the label shows the number as given: 42
        // becomes "42%".
        progressText.setText(progress + "%");
    }
}
