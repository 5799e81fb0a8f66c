/*
 * A non-cancellable dialog that fills the screen and shows an ad view, plus an optional tip view,
 * inside two FrameLayouts of its layout. The views are passed into the constructor and attached in
 * onCreate through bindViews. show closes the dialog again when no ad view was given.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pelnovo.tianqi.R;

public class TipAdDialog extends Dialog {

    public FrameLayout tipLayout;
    public FrameLayout adsLayout;
    public View tipView;
    public final View adView;

    public static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public TipAdDialog(@NonNull Activity context, View customView, View tipView) {
        super(context, R.style.MyDialogTheme);
        this.adView = customView;
        this.tipView = tipView;
        Window window = getWindow();
        // requestFeature has to run before any content is set, and setContentView only happens
        // later in onCreate.
        window.requestFeature(Window.FEATURE_NO_TITLE);
    }

    public final void bindViews() {
        //绑定广告界面
        adsLayout = findViewById(R.id.fl_ads_layout);
        // Cleared before adding, so calling bindViews again does not stack copies in the ads
        // container.
        adsLayout.removeAllViews();
        if (adView != null) adsLayout.addView(adView);

        tipLayout = findViewById(R.id.fl_tip_layout);
        // With no tip view, whatever the layout already holds in the tip container is left in
        // place.
        if (tipView != null) {
            tipLayout.removeAllViews();
            tipLayout.addView(tipView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_dialog_home_interaction_lanscape);
        setCanceledOnTouchOutside(false);
        // Neither the back key nor a touch outside can close it, so it stays open until dismiss is
        // called.
        setCancelable(false);
        bindViews();
    }

    /**
     * Resizes the window to fill the screen each time the dialog starts.
     */
    @Override
    public void onStart() {
        //宽高填满屏幕
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void show() {
        super.show();
        // super.show has already run, and with it onCreate on the first show, so the dialog is
        // created and then closed at once.
        if (adView == null) {
            this.dismiss();
        }
    }
}
