/*
 * Builds a full-width dialog pinned to the bottom of the window. The constructor inflates one of
 * two base layouts depending on needBlur, and initView nests the caller's layout inside that
 * base's container. show() applies width, wrap-content height, bottom gravity, the slide animation
 * and both cancel flags just before displaying. A tap on the root view dismisses; a tap on the
 * background view dismisses only if canceledOnTouchOutside was true when show() ran. Callers reach
 * their own widgets through findContentView.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.tianqi.R;

/**
 * Dialog anchored to the bottom of the screen that hosts an inflated content layout.
 */
public class BottomDialog extends Dialog {
    public final View baseView;
    public FrameLayout rootView;
    public FrameLayout backgroundView;
    public View contentView;
    public final Context context;
    /**
     * -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, so show() sizes the window height to its
     * content.
     */
    public final int peekHeight = -2;
    /**
     * Read only inside show(), together with cancelable, so a change takes effect at the next
     * show() call.
     */
    public boolean canceledOnTouchOutside = true;
    public boolean cancelable = true;

    public BottomDialog(@NonNull Context context, int layoutResId, boolean needBlur) {
        super(context, R.style.ad_BottomDialogTheme);
        this.context = context;
        if (needBlur) {
            baseView = LayoutInflater.from(getContext()).inflate(R.layout.ad_yyw_dialog_base_bottom, null);
        } else {
            baseView = LayoutInflater.from(getContext()).inflate(R.layout.ad_yyw_dialog_base_bottom_noblur, null);
        }
        initView(layoutResId);
    }

    public final void initView(int layoutResId) {
        // When the base layout or window is missing, the dialog dismisses itself and the view
        // fields stay null, so findContentView then returns null.
        if (baseView == null || getWindow() == null) {
            dismiss();
            return;
        }
        backgroundView = (FrameLayout) baseView.findViewById(R.id.image_background);
        // 创建内容视图
        FrameLayout container = (FrameLayout) baseView.findViewById(R.id.base_dialog_bottom_container);
        // A non-positive resource id leaves contentView null and the container empty.
        if (layoutResId > 0) {
            contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            // Consuming every touch on the content keeps taps inside it from reaching rootView,
            // whose click listener dismisses the dialog.
            contentView.setOnTouchListener((v, event) -> true);
            container.addView(contentView);
        }
        rootView = (FrameLayout) baseView.findViewById(R.id.root_view);
        setContentView(baseView);
        Window window = getWindow();
        if (window != null) {
            Display display = window.getWindowManager().getDefaultDisplay();
            // Width starts as the display width in pixels; show() later replaces it with
            // MATCH_PARENT.
            window.setLayout(display.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (rootView != null) {
            rootView.setOnClickListener(this::onRootClick);
        }
    }

    private void onRootClick(View v) {
        Tracker.onClick(v);
        dismiss();
    }

    private void onBackgroundClick(View v) {
        Tracker.onClick(v);
        dismiss();
    }

    public View findContentView(int viewId) {
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(viewId);
    }

    public void setTouchOutsideEnabled(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public void show() {
        final Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.ad_picker_view_slide_anim);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The background listener is attached here rather than in initView, so whether background
        // taps dismiss depends on the flag at show time.
        if (canceledOnTouchOutside && backgroundView != null) {
            backgroundView.setOnClickListener(this::onBackgroundClick);
        }
        lp.height = peekHeight;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(cancelable);
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
