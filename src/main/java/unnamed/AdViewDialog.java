/*
 * A dialog that shows an already built ad view as its entire content, sized to fill the screen.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.pelnovo.tianqi.R;

/**
 * 插屏广告弹窗：整屏显示广告 view
 */
public class AdViewDialog extends Dialog {

    public final View adView;

    public AdViewDialog(@NonNull Activity context, View adView) {
        super(context, R.style.MyDialogTheme);
        this.adView = adView;
        Window window = getWindow();
        // requestFeature must run before any content is set, which is why it happens in the
        // constructor, ahead of setContentView in onCreate.
        window.requestFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A view can have only one parent, so removing it from any earlier parent avoids the
        // exception that adding it again would throw.
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null) {
            parent.removeView(adView);
        }
        setContentView(adView);
    }

    @Override
    public void onStart() {
        // Sets the window to match its parent in both directions each time the dialog starts,
        // after the window exists.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
