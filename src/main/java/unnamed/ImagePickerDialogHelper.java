/*
 * Shows a bottom-anchored dialog with two photo-source choices and a cancel button. Each call to
 * showDialog builds a new PickerDialog, whose constructor inflates and wires the views through
 * createContentView, so the view fields always point at the latest dialog. The two choice buttons
 * pass their own label text to PickListener and then close the dialog; cancel only closes it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.tianqi.R;

public class ImagePickerDialogHelper {

    public final Context context;

    public FrameLayout blueLayout;

    public TextView fromPhotoView;
    public TextView takePhotoView;
    public TextView cancelView;

    /**
     * Click handlers dismiss this dialog, so showDialog must have run before any click.
     */
    public PickerDialog pickerDialog;
    public final PickListener listener;

    public ImagePickerDialogHelper(Context context,
                                   PickListener listener) {
        this.context = context;
        this.listener = listener;
    }


    /**
     * An inner class so its constructor can call the outer createContentView and fill the outer
     * view fields.
     */
    public class PickerDialog extends Dialog {

        public PickerDialog(@NonNull Context context) {
            super(context, R.style.DialogTheme);
            setContentView(createContentView(context));
        }

        @Override
        public void show() {
            super.show();
        }

        @Override
        public void dismiss() {
            super.dismiss();
        }
    }

    public void showDialog() {
        pickerDialog = new PickerDialog(context);
        Window window = pickerDialog.getWindow();
        //设置出现的位置
        window.setGravity(Gravity.BOTTOM);
        //设置宽度为全屏 高度
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Tapping outside closes the dialog without calling the listener.
        pickerDialog.setCanceledOnTouchOutside(true);
        pickerDialog.show();
    }



    /**
     * The caller gets the tapped view's displayed text, so it tells choices apart by their labels.
     * Changing the label text in the layout changes what the caller receives.
     */
    public interface PickListener {
        void onPicked(String title);
    }

    private void onFromPhotoClicked(View view) {
        Tracker.onClick(view);
        String title = ((TextView) view).getText().toString();
        // The listener runs before the dismiss, while the dialog is still showing.
        listener.onPicked(title);
        pickerDialog.dismiss();
    }

    private void onTakePhotoClicked(View view) {
        Tracker.onClick(view);
        String title = ((TextView) view).getText().toString();
        listener.onPicked(title);
        pickerDialog.dismiss();
    }

    /**
     * Cancel never reaches the listener.
     */
    private void onCancelClicked(View view) {
        Tracker.onClick(view);
        TextView textView = (TextView) view;
        pickerDialog.dismiss();
    }



    public final View createContentView(Context context) {
        // Inflating with a null parent drops the root's layout params from the layout file.
        View rootView = LayoutInflater.from(context).inflate(R.layout.qj_layout_getphoto_dialog, null);
        blueLayout = rootView.findViewById(R.id.share_blue_layout);
        fromPhotoView = rootView.findViewById(R.id.fromphoto);
        takePhotoView = rootView.findViewById(R.id.takephoto);
        cancelView = rootView.findViewById(R.id.btn_cancel);
        fromPhotoView.setOnClickListener(v->onFromPhotoClicked((View) v));
        takePhotoView.setOnClickListener(v->onTakePhotoClicked((View) v));
        cancelView.setOnClickListener(v->onCancelClicked((View) v));
        return rootView;
    }

}
