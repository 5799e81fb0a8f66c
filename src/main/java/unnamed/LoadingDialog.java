/*
 * A modal waiting dialog whose layout and message view are created in onCreate, which runs when
 * the dialog is first shown. Touching outside never closes it, while the back key can still cancel
 * it by the Dialog default.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.pelnovo.tianqi.R;

/**
 * 等待对话框
 *
 */
public class LoadingDialog extends Dialog {
    public static final int THEME = R.style.DialogTheme;

    public Context context;
    public TextView messageView;

    public LoadingDialog(Context context) {
        this(context, THEME);
    }

    /**
     * The contructor.
     *
     * @param context the context.
     * @param theme   the resource id of style.
     */
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setCanceledOnTouchOutside(false);
    }

    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }


    /**
     * Call only after the dialog has been shown, since messageView stays null until onCreate has
     * run.
     */
    public void setMessage(String message) {
        messageView.setText(message);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qj_dialog_loading);
        messageView = findViewById(R.id.text_message);

    }

}
