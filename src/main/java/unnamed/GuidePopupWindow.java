/*
 * Shows a guide popup built from one of three layouts, with an arrow animation and a close
 * control. The popup holds its Context only weakly, and dismissRunnable, meant to be posted on
 * handler, closes it later only if that Context is still usable. Every dismissal, whether by the
 * close view, an outside touch or dismissRunnable, ends in onDismissed, which drops any pending
 * dismissRunnable and then notifies dismissListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.tianqi.R;

import java.lang.ref.WeakReference;

public class GuidePopupWindow extends PopupWindow {
    
    /**
     * Optional callback run from onDismissed after each dismissal; null means no callback.
     */
    public GuideDismissListener dismissListener;
    
    public View contentView;
    public ImageView arrowView;
    public ImageView imageShowView;

    /**
     * Built in the constructor but not started there; it moves the arrow up by offset pixels and
     * back without end, each leg taking 600 ms.
     */
    public TranslateAnimation arrowAnimation;
    
    public final WeakReference<Context> contextRef;

    public Handler handler = new Handler();
    /**
     * Checks the Context first so dismiss is not called for a window whose Activity is gone;
     * errors from dismiss are printed and swallowed.
     */
    public Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (!checkContextInvalid(GuidePopupWindow.this)) {
                if (isShowing()) {
                    try {
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }
    };
    
    public GuidePopupWindow(Context context, int type) {
        super(context);

        contextRef = new WeakReference<>(context);

        // type 0 picks the left layout, 2 the bottom layout, and any other value, such as 1, the
        // default layout.
        if (type == 0) {
            contentView = LayoutInflater.from(context).inflate(R.layout.qj_layout_guide_popupwindow_left, null);
        } else if (type == 2) {
            contentView = LayoutInflater.from(context).inflate(R.layout.qj_layout_guide_popupwindow_bottom, null);
        } else {
            contentView = LayoutInflater.from(context).inflate(R.layout.qj_layout_guide_popupwindow, null);
        }
        
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        
        arrowView = (ImageView) contentView.findViewById(R.id.image_arrow);
        imageShowView = (ImageView) contentView.findViewById(R.id.image_show);
        View closeView = contentView.findViewById(R.id.view_close);

        int offset = DensityUtils.dp2px(context, 8);
        arrowAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.ABSOLUTE,
                0, Animation.ABSOLUTE, -offset);
        arrowAnimation.setDuration(600);
        arrowAnimation.setRepeatMode(Animation.REVERSE);
        arrowAnimation.setRepeatCount(Animation.INFINITE);
        
        setContentView(contentView);
        closeView.setOnClickListener(this::onCloseClicked);

        // A background drawable must be set for setOutsideTouchable(true) to let outside touches
        // dismiss the popup.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        
        setOnDismissListener(this::onDismissed);

    }

    private void onCloseClicked(View v) {
        Tracker.onClick(v);
        // Closes only while shown and while the Context has not been collected.
        if (contextRef.get() != null && isShowing()) {
            dismiss();
        }
    }

    /**
     * Removing dismissRunnable here keeps a pending delayed close from firing after the popup is
     * already gone.
     */
    private void onDismissed() {
        if (handler != null) {
            handler.removeCallbacks(dismissRunnable);
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public interface GuideDismissListener {
        void onDismiss();
    }

    public static boolean checkContextInvalid(GuidePopupWindow dialog) {
        return dialog.isContextInvalid();
    }

    /**
     * Invalid when the reference is missing or cleared, or when the Context is an Activity that is
     * destroyed or finishing; any other Context, such as an application context, counts as valid.
     */
    public final boolean isContextInvalid() {
        if(contextRef == null) {
            return true;
        }

        Context context = contextRef.get();

        if(context == null) {
            return true;
        }
        if(context instanceof Activity && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing())) {
            return true;
        }
        return false;
    }
}
