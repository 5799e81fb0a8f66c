/*
 * A full-screen loading dialog that plays a looping Lottie animation and is shared through one
 * static instance. showDialog reuses that instance while the Context matches; otherwise it
 * dismisses it and builds a new one, then sets cancelability and shows it. The layout and
 * animation are set up in onCreate, which runs on first show. The dismiss override always releases
 * the animation through the controller. Failures while showing or dismissing are swallowed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.pelnovo.tianqi.R;

/***
 * Lottie加载对话框
 */
public class LottieLoadingDialog extends Dialog {

    public LottieController lottieHelper;

    public final Context context;

    public LottieAnimationView lottieView;


    /**
     * Shared across callers and cleared only by dismissCurrent after a successful dismiss, so a
     * dialog closed another way stays referenced and is shown again by the next call with the same
     * Context.
     */
    public static LottieLoadingDialog instance;
    public String message;

    public final int layoutRes;

    public static void show(Context context, String message) {
        showDialog(context, message, true);
    }

    public static boolean isCurrentShowing() {
        if (instance == null) {
            return false;
        }
        return instance.isShowing();
    }


    /**
     * Acts only on a showing dialog; an instance that is already hidden is kept and shown again by
     * the next show call.
     */
    public static void dismissCurrent() {
        if (instance == null) {
            return;
        }
        if (instance.isShowing()) {
            try {
                instance.dismiss();
                instance = null;
            } catch (Exception e) {
            }
        }
    }

    public static void showDialog(Context context, String message, boolean isCancel) {
        try {
            if (instance == null) {
                instance = new LottieLoadingDialog(context, message);
            } else if (instance != null && instance.getContext() != context) {
                dismissCurrent();
                instance = new LottieLoadingDialog(context, message);
            }

            instance.setCancelable(isCancel);
            instance.show();
        } catch (Exception e) {
        }
    }

    public LottieLoadingDialog(Context context, String message) {
        this(context, R.style.DialogTheme, R.layout.dialog_loading_progress);
        setMessage(message);
    }

    public LottieLoadingDialog(Context context, int theme, int layoutRes) {
        super(context, theme);
        this.context = context;
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        attributes.width = -1;
        attributes.height = -1;
        getWindow().setAttributes(attributes);
        this.layoutRes = layoutRes;

    }


    public void releaseAnimation() {
        if (lottieHelper != null) {
            lottieHelper.release();
        }
    }

    public void setMessage(String message) {
        this.message = message;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        releaseAnimation();
    }

    // 初始化动画组件
    public final void setupLottie() {
        lottieView = findViewById(R.id.view_lottie);
        lottieView.setImageAssetsFolder(StringDecoder.decode(new byte[]{}, new byte[]{}));// 用于解析动画中的图片
        // -1 repeats the animation without end until the controller releases it.
        lottieView.setRepeatCount(-1);
        if (lottieHelper == null) {
            lottieHelper = new LottieController(lottieView);
        }

        // The animation is loaded only once per controller, so a loaded controller is not loaded
        // again.
        if (!lottieHelper.isLoaded()) {
            lottieHelper.loadAnimation(getContext(), null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(getContext()).inflate(layoutRes, null));
        setupLottie();
    }
}
