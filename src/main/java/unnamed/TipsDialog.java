/*
 * A two-button tip dialog. Setters store the title, the button texts and the listener. onCreate,
 * which runs on the first show, inflates the layout and applies only the texts that are not empty,
 * keeping the layout's own labels otherwise. Each button dismisses the dialog and then notifies
 * the listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.tianqi.R;

public final class TipsDialog extends Dialog {
    /**
     * Read only in onCreate, so these texts must be set before the first show; later setter calls
     * do not change a dialog that is already built.
     */
    public String titleText, cancelText, ensureText;
    public DialogClickListener listener;
    public TipsDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Called only from the two buttons. Back or an outside tap closes the dialog without calling
     * either method.
     */
    public interface DialogClickListener {
        void onCancelClicked();

        void onEnsureClicked();
    }

    public final void setTipTitle(String titleText) {
        this.titleText = titleText;
    }

    public final void setEnsureText(String ensureText) {
        this.ensureText = ensureText;
    }

    public final void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public final void setListener(DialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_tips);
        TextView tvTipTitle = findViewById(R.id.tv_tip_title);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvEnsure = findViewById(R.id.tv_ensure);

        // Null or empty text keeps the layout's label. AdActionHandler passes empty button texts,
        // so its buttons show the layout defaults.
        if (!TextUtils.isEmpty(titleText)) tvTipTitle.setText(titleText);
        if (!TextUtils.isEmpty(cancelText)) tvCancel.setText(cancelText);
        if (!TextUtils.isEmpty(ensureText)) tvEnsure.setText(ensureText);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Dismissing first means the listener can open another screen without this dialog
                // still on top.
                dismiss();
                if (listener != null) {
                    listener.onCancelClicked();
                }
            }
        });
        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismiss();
                if (listener != null) {
                    listener.onEnsureClicked();
                }
            }
        });
    }
}
