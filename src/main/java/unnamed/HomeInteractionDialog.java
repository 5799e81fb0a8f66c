/*
 * A full-screen dialog that cannot be cancelled, showing a supplied ad view and an optional tip
 * view inside two FrameLayouts of comm_dialog_home_interaction. The views are attached in onCreate
 * through initLayouts, so they must come in through a constructor. show() dismisses the dialog
 * right away when no ad view was given.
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

public class HomeInteractionDialog extends Dialog {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public FrameLayout tipLayout, adsLayout;
    public final View adView;
    public View tipView;

    public HomeInteractionDialog(@NonNull Activity ctx, View adView) {
        super(ctx, R.style.MyDialogTheme);
        this.adView = adView;
        // requestFeature has to run before content is set, and setContentView only happens later
        // in onCreate, so this order holds.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    public HomeInteractionDialog(@NonNull Activity ctx, View adView, View tipView) {
        super(ctx, R.style.MyDialogTheme);
        this.adView = adView;
        this.tipView = tipView;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    public final void initLayouts() {
        adsLayout = findViewById(R.id.fl_ads_layout);
        // The ad container is cleared even when adView is null. The tip container is touched only
        // when a tipView exists; otherwise it keeps its layout content.
        adsLayout.removeAllViews();
        if (adView != null) adsLayout.addView(adView);

        tipLayout = findViewById(R.id.fl_tip_layout);
        if (tipView != null) {
            tipLayout.removeAllViews();
            tipLayout.addView(tipView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_dialog_home_interaction);
        // Neither outside touches nor the back key close the dialog, so dismissal has to come from
        // code.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initLayouts();
    }

    @Override
    public void onStart() {
        // The window is stretched to fill the screen each time the dialog starts.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void show() {
        super.show();
        //容错机制，未加载到广告时，弹框自动消失
        if (adView == null) dismiss();
    }
}
