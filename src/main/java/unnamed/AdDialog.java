/*
 * Shows a full-screen dialog that holds one ad view and, if set, one tip view. The constructor
 * takes the ad view, and tipView can be set as a field. onCreate inflates the layout, makes the
 * dialog impossible to cancel by the user, and places both views through fillLayouts. If the ad
 * view is null, show() closes the dialog right after opening it.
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

public class AdDialog extends Dialog {

    public static final String TAG = StringDecoder.decode(new byte[]{-100, -113, -6, -40, 38, -71, 21, 73, -90}, new byte[]{-62, -28, -110, -72, 72, -33, 121, 57});

    /**
     * May be null; show() then dismisses the dialog at once.
     */
    public final View adView;
    public FrameLayout  adsLayout;
    public FrameLayout tipLayout;
    /**
     * Must be assigned before onCreate runs, or before a later fillLayouts call, to appear in the
     * tip container.
     */
    public View tipView;

    public AdDialog(@NonNull Activity context, View adView) {
        super(context, R.style.MyDialogTheme);
        this.adView = adView;
        // Window features must be requested before any content is set, so this cannot move after
        // setContentView in onCreate.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    public final void fillLayouts() {
        adsLayout = (FrameLayout)this.findViewById(R.id.fl_ads_layout);
        // The ad container is always cleared, so a repeated call does not stack ads.
        adsLayout.removeAllViews();
        if(adView != null) adsLayout.addView(adView);

        tipLayout = (FrameLayout)this.findViewById(R.id.fl_tip_layout);
        // The tip container is cleared only when a new tip exists, so an earlier tip stays if
        // tipView is null.
        if(tipView != null) {
            tipLayout.removeAllViews();
            tipLayout.addView(tipView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.comm_dialog_home_interaction);

        // With both flags off, neither an outside touch nor the back key closes the dialog; only
        // dismiss() does.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        this.fillLayouts();
    }

    @Override
    public void onStart() {
        // Stretches the window to fill the screen each time the dialog starts.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void show() {
        super.show();
        if(adView == null) this.dismiss();
    }

}
