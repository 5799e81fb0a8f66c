/*
 * Hosts a caller-chosen layout inside a full-screen, centered base layout and fills it by view id
 * through text, HTML, image and click helpers, each of which does nothing when no content was
 * inflated. The two layout constructors pick a base layout variant and record which view later
 * acts as the tap-to-dismiss background. show() reads touchOutside and isCancel, stretches the
 * window and binds those background views, so setters must run before show() to affect that
 * showing.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.tianqi.R;

public class CenterDialog extends Dialog {

    /**
     * Root of the inflated caller layout. It stays null when layoutRes is not positive or the
     * plain constructor is used, and then the lookup helpers return early.
     */
    private View mLayoutContainer;
    private View dialogView;
    /**
     * When true, show() binds dismissal to the view with id image_background instead of imageBg or
     * rootView.
     */
    private boolean mIsInsideDim;
    private int mHeight = -2;
    private boolean isBlurLayout = true;

    private ViewGroup imageBg, rootView;

    public boolean touchOutside = true;
    public boolean isCancel = true;
    public boolean isStandardWidth = true;


    /**
     * Sets only the theme. No base layout is inflated, so the helpers do nothing and show() finds
     * no background view to bind.
     */
    public CenterDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);

    }

    public CenterDialog(@NonNull Context context, int layoutRes) {
        this(context,layoutRes,false);
    }


    public CenterDialog(@NonNull Context context, int layoutRes, boolean isInsideDim) {
        super(context, R.style.DialogTheme);
        mIsInsideDim = isInsideDim;
        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.ts_dialog_base_center, null);
        if (isInsideDim) {
            // In inside-dim mode the bottom container is recorded. Otherwise the image background
            // becomes the view that show() turns into a dismiss target.
            imageBg = (ViewGroup)dialogView.findViewById(R.id.base_dialog_bottom_container);
        } else {
            imageBg = (ViewGroup) dialogView.findViewById(R.id.image_background);
        }

        ViewGroup bottomContainer = (ViewGroup) dialogView.findViewById(R.id.base_dialog_bottom_container);
        if (bottomContainer != null && layoutRes > 0) {
            // Passing the container as parent with attachToRoot false keeps the content root's
            // layout params while the view is added by hand below.
            mLayoutContainer = LayoutInflater.from(getContext()).inflate(layoutRes, bottomContainer, false);
            // Consuming every touch on the content keeps taps inside it from reaching the
            // background, whose click listener dismisses the dialog.
            mLayoutContainer.setOnTouchListener((v, event) -> true);
            bottomContainer.addView(mLayoutContainer);
        }
        setContentView(dialogView);
    }



    public CenterDialog(@NonNull Context context, int layoutRes, boolean isInsideDim, boolean isBlurLayout) {
        super(context, R.style.DialogTheme);
        this.isBlurLayout = isBlurLayout;
        // The no-blur variant always dismisses through rootView, whatever isInsideDim says, and
        // imageBg stays null.
        mIsInsideDim = false;

        dialogView = LayoutInflater.from(getContext()).inflate(R.layout.ts_dialog_base_center_noblur, null);
        rootView = (ViewGroup) dialogView.findViewById(R.id.root_view);
        ViewGroup bottomContainer = (ViewGroup) dialogView.findViewById(R.id.base_dialog_bottom_container);

        if (layoutRes > 0) {
            mLayoutContainer = LayoutInflater.from(getContext()).inflate(layoutRes, null);
            mLayoutContainer.setOnTouchListener((v, event) -> true);
            bottomContainer.addView(mLayoutContainer);
        }
        setContentView(dialogView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public View getChildView(int resId) {
        return mLayoutContainer.findViewById(resId);
    }

    public View getDialogView() {
        return dialogView;
    }

    public <T extends View> T getView(int resId) {
        if (mLayoutContainer == null) return null;
        return mLayoutContainer.findViewById(resId);
    }


    public void setTouchOutside(boolean touchOutside) {
        this.touchOutside = touchOutside;
    }

    public CenterDialog setCancel(boolean cancel){
        this.isCancel = cancel;
         return this;
    }

    public void setWindow(Window window){
    }

    /**
     * 设置文本
     */
    public void setText(int id, String text) {
        // A missing id or a view of another type throws inside the try and is ignored, leaving the
        // dialog unchanged.
        if (mLayoutContainer == null) return;
        try {
            TextView textView = mLayoutContainer.findViewById(id);
            textView.setText(text);
        } catch (Exception e) {
        }
    }

    public void setHtmlText(int id, String text) {
        if (mLayoutContainer == null) return;
        try {
            TextView textView = mLayoutContainer.findViewById(id);
            textView.setText(Html.fromHtml(text));
        } catch (Exception e) {
        }
    }

    /**
     * 设置图片
     */
    public void setImageResource(int id, int path) {
        if (mLayoutContainer == null) return;
        try {
            ImageView imageView = mLayoutContainer.findViewById(id);
            imageView.setImageResource(path);
        } catch (Exception e) {
        }
    }

    /**
     * 点击
     */
    public void setOnClickListener(int id, ButtonClickListener listener) {
        if (mLayoutContainer == null) return;

        try {
            // Tracker.onClick receives every click before the listener runs, even when the
            // listener is null. A missing id throws here and is printed.
            mLayoutContainer.findViewById(id).setOnClickListener(v -> {
                    Tracker.onClick(v);
                    if (listener != null) listener.buttonClick(v);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setShowHeight(int height) {
        mHeight = height;
    }

    public void setStandardWidth(boolean standardWidth) {
        isStandardWidth = standardWidth;
    }


    @Override
    public void show() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值


        // -1 is MATCH_PARENT. Together with the height below, the window covers the screen and the
        // base layout's background receives taps outside the content.
        p.width = -1;

        if (touchOutside) {
            if (mIsInsideDim) {
              // Looked up by id here because in inside-dim mode imageBg holds the bottom
              // container, not the background.
              dialogView.findViewById(R.id.image_background).setOnClickListener(v -> {
                  Tracker.onClick(v);
                  dismiss();
              });
            } else {
                if (imageBg != null) {
                    imageBg.setOnClickListener(v -> {
                        Tracker.onClick(v);
                        CenterDialog.this.dismiss();
                    });
                }
                if (rootView != null){
                    rootView.setOnClickListener(v -> {
                        Tracker.onClick(v);
                        CenterDialog.this.dismiss();
                    });//rootView可点击
                }
            }
        }

        p.height = -1;

        window.setAttributes(p);
        // These are applied on each show, so changing touchOutside or isCancel afterwards only
        // matters for the next show(). A false touchOutside also leaves background clicks unbound.
        setCanceledOnTouchOutside(touchOutside);
        setCancelable(isCancel);

        super.show();
    }

    public interface ButtonClickListener {
        void buttonClick(View view);
    }

}
