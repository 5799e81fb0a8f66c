/*
 * Shows an ad view in a borderless dialog that fills the window over a transparent background.
 * onCreate detaches the view from any current parent, then adds it full size to a new FrameLayout
 * that becomes the content.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.comm.ads.lib.bean.OsAdCommModel;

/**
 * An interaction ad over the page: the ad's view on a transparent, full-screen dialog. The ad closes it (its close
 * callback dismisses the dialog); a touch outside the ad does not.
 */
public class AdDialog2 extends Dialog {

    private final View adView;

    public AdDialog2(Activity activity, View adView, OsAdCommModel<?> model) {
        super(activity);
        this.adView = adView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; requesting a window feature after the content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(getContext());
        // With a null view, the dialog still shows as an empty transparent full-screen layer.
        if (adView != null) {
            // A view can have only one parent, so adding it while it is attached elsewhere would
            // throw IllegalStateException.
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adView);
            }
            root.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Set after setContentView so the window spans the full screen instead of wrapping its
            // content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        setCanceledOnTouchOutside(false);
    }
}
