/*
 * Full-screen dialog base that inflates either a blur-backed or a plain frame, puts a subclass
 * layout inside it and offers helpers to set text, images, backgrounds and clicks on that layout
 * by view id. The constructor reads blur and settings flags from an OsDialogBean, builds the views
 * at once and, when isSetting is set, registers an activity lifecycle callback. Each time an
 * activity is shown, that callback checks overlay drawing or the listed runtime permissions,
 * reports the result through ButtonClickCallback and dismisses the dialog on success. dismiss
 * stops the blur and unregisters the callback, keeping registration and removal paired.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.applog.tracker.Tracker;
import com.jalriria.component.regular.bean.OsDialogBean;
import com.jalriria.component.regular.blurkit.OsBlurLayout;
import com.pelnovo.tianqi.R;

import java.util.ArrayList;
import java.util.List;

public class RegularDialog2 extends Dialog {

    /**
     * 是否启动高斯模糊
     */
    public boolean blurEnabled = true;

    /**
     * 是否允许点击外部返回，默认允许
     */
    public boolean cancelableOnTouchOutside = true;



    /**
     * 是否需要取消
     */
    public boolean cancelable = true;

    /**
     * 模糊背景
     * {@link #initView()}
     */
    public OsBlurLayout blurLayout;
    public View contentView;// 整个视图
    /**
     * Inflated from getCustomLayoutId and left null when the container is missing or the id is not
     * positive; every setter below returns early in that case.
     */
    public View customView;

    public OsDialogBean dialogBean = null;
    public Context context = null;
    /**
     * Set through setSuspendCallback; while it is null the lifecycle checks still run but report
     * nothing.
     */
    public ButtonClickCallback callback = null;


    /**
     * 设置页返回时检查悬浮窗或权限是否已打开
     */
    public ActivityLifecycleListener2 lifecycleCallback = new ActivityLifecycleListener2() {

        @Override
        public void onActivityCreated(Activity activity) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.d("","");
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        // With isOpenSuspend it checks overlay drawing, reports the result and dismisses when
        // allowed. Otherwise it requests each listed permission in turn, collects those reported
        // granted, dismisses on any grant and finally reports the granted list.
        @Override
        public void onActivityShown(final Activity activity) {
            Log.d("","");

            boolean suspend;
            if (dialogBean != null){
                if (dialogBean.isOpenSuspend){
                    suspend = OverlayPermissionUtil.canDrawOverlays(activity);
                    if (callback != null) callback.onSuspendChecked(suspend);

                    if (suspend){
                        dismiss();
                    }
                    Log.d("","是否打开悬浮窗 = "+suspend);
                } else {
                    if (dialogBean.permissions != null){
                        String[] permissions = dialogBean.permissions;
                        List<String> checkList = new ArrayList<>();
                        boolean granted = false;
                        // A host that is not a FragmentActivity returns before any request, so
                        // onPermissionChecked is not called at all.
                        if (!(activity instanceof FragmentActivity)) return;
                        for (int i = 0, length = permissions.length; i < length; i++){
                            granted = PermissionChecker.getInstance().requestPermission((FragmentActivity) activity, dialogBean.permissions[i]);
                            if (granted){
                                checkList.add(dialogBean.permissions[i]);
                                // dismiss runs once per granted permission, and the first call
                                // already unregisters this callback for settings dialogs; the loop
                                // still goes through the remaining entries.
                                dismiss();
                            }
                            Log.d("","是否打开权限 = "+granted+" "+dialogBean.permissions[i]);
                        }

                        if (callback != null) callback.onPermissionChecked(checkList);
                    }
                }
            }
        }
    };


    /**
     * Set as the custom view's touch listener; returning true consumes every touch, so taps inside
     * the content never reach the backdrop click handler that dismisses the dialog.
     */
    public static boolean consumeTouch(View v, MotionEvent event) {
        return true;
    }


    private void onDismissClick(View view) {
        Tracker.onClick(view);
        dismiss();
    }

    private void onCancelClick(View view) {
        Tracker.onClick(view);
        dismiss();
    }

    public interface OnViewClickListener {
        void onClick(View view);
    }

    /**
     * The click is recorded with Tracker even when the listener is null.
     */
    public static void dispatchClick(OnViewClickListener listener, View view) {
        Tracker.onClick(view);
        if (listener != null) listener.onClick(view);
    }

    /**
     * The bean must be non-null because its flags are read here. initView runs inside the
     * constructor, so a subclass override of getCustomLayoutId is called before that subclass's
     * own fields are initialized.
     */
    public RegularDialog2(@NonNull Context context,OsDialogBean dialogBean) {
        super(context, R.style.regular_dialog_theme);
        this.context = context;
        this.dialogBean = dialogBean;
        this.blurEnabled = dialogBean.isBlur;
        initView(); //先加载
        if (dialogBean.isSetting) registerLifecycle();
    }
    public final void initView() {
        if(blurEnabled) {
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.os_regular_dialog_base_full,null);
            blurLayout = contentView.findViewById(R.id.regular_blurlayout);
        } else {
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.os_regular_dialog_base,null);
            blurLayout = null;
        }

        // The container id must match the layout just inflated, so it is chosen by the same
        // blurEnabled flag.
        FrameLayout rootLayout = contentView.findViewById(blurEnabled? R.id.regular_flyt : R.id.regular_rootview);

        if (rootLayout != null && getCustomLayoutId() > 0) {
            customView = LayoutInflater.from(getContext()).inflate(getCustomLayoutId(), null);
            customView.setOnTouchListener(RegularDialog2::consumeTouch);
            rootLayout.addView(customView);
        }

        setContentView(contentView);

        // The blur layout gets the host window only when the dialog was built with an Activity
        // context.
        if (context instanceof Activity) {
            Window window = ((Activity)context).getWindow();
            if (blurLayout != null) {
                blurLayout.setWindow(window);
            }
        }
    }



    /**
     * 子类应该重写这个方法提供layout
     */
    public int getCustomLayoutId(){
        // Subclasses must override this; the base version throws a NullPointerException, so the
        // base class cannot be built on its own.
        throw null;
    }
    public void registerLifecycle(){
        // Registers on the Application obtained from AppConfig, not on this dialog's context.
        Application application = (Application) AppConfig.getInstance().getContext().getApplicationContext();
        ActivityCallbackRegistry.register(application, lifecycleCallback);
    }


    public void setViewBackground(int id, int resId) {
        if (customView == null) return;
        try {
            customView.findViewById(id).setBackgroundResource(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Only stored here; it takes effect when show calls setCancelable, so it must be set before
     * show.
     */
    public RegularDialog2 withCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void setViewClickListener(int id, OnViewClickListener listener) {
        if (customView == null)return;
        try {
            customView.findViewById(id).setOnClickListener((view)->{dispatchClick(listener, view);});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setSuspendCallback(ButtonClickCallback callback){
        this.callback = callback;
    }


    /**
     * Passes style in the first style slot and 0 in the second to
     * PrivacyTextHelper.highlightWords; setTextWithSecondStyle swaps them.
     */
    public void setTextWithFirstStyle(int id, int style, String... content) {
        if (customView == null) return;
        try {
            TextView ttv = customView.findViewById(id);
            PrivacyTextHelper.highlightWords(ttv, style, 0, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTexts(int id, String... content){
        if (customView == null)return;
        try {
            TextView ttv = customView.findViewById(id);
            PrivacyTextHelper.highlightDefault(ttv, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setTextWithSecondStyle(int id, int style, String... content) {
        if (customView == null) return;
        try {
            TextView ttv = customView.findViewById(id);
            PrivacyTextHelper.highlightWords(ttv, 0, style, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other setters, a failure here is swallowed without printing a stack trace.
     */
    public void setViewImage(int id, int resId) {
        if (customView == null) return;
        try {
            ImageView imageView = customView.findViewById(id);
            imageView.setImageResource(resId);
        } catch (Exception ignore) {
        }
    }


    /**
     * Makes the window fill the screen both ways, wires outside-tap dismissal, applies the cancel
     * flags and shows; the two blur calls come only after super.show.
     */
    @Override
    public void show() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;


        // The backdrop is what outside taps hit, since the custom view consumes its own touches;
        // with blur the backdrop is blurLayout, otherwise the plain root view.
        if(cancelableOnTouchOutside) {
            if (blurEnabled) {
                if (blurLayout != null) {
                    blurLayout.setOnClickListener(this::onDismissClick);
                }
            } else {
                // onCancelClick and onDismissClick behave the same: they track the click and
                // dismiss.
                contentView.findViewById(R.id.regular_rootview).setOnClickListener(this::onCancelClick);
            }
        }
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(cancelableOnTouchOutside);
        setCancelable(cancelable);
        super.show();

        if(blurLayout != null) {
            blurLayout.e();
            blurLayout.g();
        }
    }


    public void setViewText(int id, String text) {
        if (customView == null)return;
        try {
            TextView textView = customView.findViewById(id);
            textView.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setViewTextColor(int id, int textColor) {
        if (customView == null)return;
        try {
            TextView textView = customView.findViewById(id);
            // textColor is a color resource id resolved through ContextCompat, not a color value.
            if (textView != null)
                textView.setTextColor(ContextCompat.getColor(context, textColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stored; show reads it both for the backdrop click and for setCanceledOnTouchOutside, so
     * it must be set before show.
     */
    public RegularDialog2 withCanceledOnTouchOutside(boolean cancelableOnTouchOutside) {
        this.cancelableOnTouchOutside = cancelableOnTouchOutside;
        return this;
    }

    public void unregisterLifecycle(){
        ActivityCallbackRegistry.unregister(lifecycleCallback);
    }
    @Override
    public void dismiss() {
        // After the base dismiss, the blur layout's f is called and, for settings dialogs, the
        // lifecycle callback is removed, so later activity shows trigger no more checks.
        super.dismiss();
        if(blurLayout != null) {
            blurLayout.f();
        }

        if (dialogBean == null) return;
        if (dialogBean.isSetting){
            unregisterLifecycle();
        }
    }
}
