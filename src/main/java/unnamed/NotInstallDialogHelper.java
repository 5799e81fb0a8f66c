/*
 * Shows a centered dialog that cannot be cancelled by touching outside it or by the back key. Its
 * text has a colored span, and it offers two buttons. Close only dismisses the dialog. Commit
 * dismisses it and then asks the callback to use the fallback payment path.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.tianqi.R;

public class NotInstallDialogHelper {

    public static void showNotInstallDialog(Context context, final WxPayCallback callback) {
        final CenterDialog dialog = new CenterDialog(context, R.layout.qj_dialog_not_install_wx);
        View contentView = dialog.getDialogView();
        contentView.findViewById(R.id.not_install_close).setOnClickListener(v -> onCancelClick(dialog, v));
        contentView.findViewById(R.id.not_install_commit).setOnClickListener(v -> onCommitClick(dialog, callback, v));
        TextView notInstallContent = (TextView) contentView.findViewById(R.id.not_install_content);
        SpannableStringBuilder notInstallBuilder = new SpannableStringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Colors the characters at indexes 1 through 6; the span end of 7 is exclusive. The
        // decoded text must have at least 7 characters or setSpan throws.
        notInstallBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_order_continue)), 1, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        notInstallContent.setText(notInstallBuilder);
        // With both flags off, the only ways out of the dialog are its two buttons.
        dialog.setTouchOutside(false);
        dialog.setCancel(false);
        dialog.show();
    }

    public static void onCancelClick(CenterDialog dialog, View v) {
        Tracker.onClick(v);
        dialog.dismiss();
    }

    public static void onCommitClick(CenterDialog dialog, WxPayCallback callback, View v) {
        Tracker.onClick(v);
        // The dialog is dismissed before the callback runs, so the callback can open new UI
        // without this dialog on top of it. A null callback just closes the dialog.
        dialog.dismiss();
        if (callback != null) {
            callback.onFallbackToAlipay();
        }
    }
}
