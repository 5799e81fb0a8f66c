/*
 * Shows a full-screen dialog that cannot be cancelled by the user. It holds an ad view and,
 * optionally, a tip view, each placed in its own FrameLayout slot of the dialog layout. The
 * constructors only store these views. onCreate inflates the layout and initView then moves the
 * stored views into the slots. Because flAdsLayout stays null until onCreate has run,
 * setAdContentView and setAdContentViewWithoutRemoveAll only work after that point. show closes
 * the dialog again at once when no ad view was given.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pelnovo.tianqi.R;

public class AdInteractionDialog extends Dialog {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private View mAdContentView;

    private FrameLayout flAdsLayout;

    public View rootView;
    public FrameLayout flTipLayout;
    private View mTipContentView;

    public AdInteractionDialog(@NonNull Activity context, View adContentView) {
        super(context, R.style.MyDialogTheme);
        this.mAdContentView = adContentView;
        // requestFeature has to run before any content is set, which is why it is called in the
        // constructor rather than in onCreate.
        getWindow().requestFeature((int) Window.FEATURE_NO_TITLE);  //隐藏标题
    }

    public AdInteractionDialog(@NonNull Activity context, View adContentView, View tipContentView) {
        super(context, R.style.MyDialogTheme);
        this.mAdContentView = adContentView;
        this.mTipContentView = tipContentView;
        getWindow().requestFeature((int) Window.FEATURE_NO_TITLE);  //隐藏标题
    }

    private void initView() {
        rootView = findViewById(R.id.rl_root_layout);
        flAdsLayout = findViewById(R.id.fl_ads_layout);
        // Clearing the slot first keeps layout children or an earlier ad view from piling up under
        // the new one. A null ad view leaves the slot empty.
        flAdsLayout.removeAllViews();
        if (mAdContentView != null) flAdsLayout.addView(mAdContentView);
        flTipLayout = findViewById(R.id.fl_tip_layout);
        // The tip slot is cleared only when a tip view was supplied, so without one it keeps
        // whatever the layout declares.
        if (mTipContentView != null) {
            flTipLayout.removeAllViews();
            this.flTipLayout.addView(mTipContentView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_dialog_home_full_interaction);
        // Neither the back key nor a touch outside the dialog closes it. Only a dismiss from code,
        // such as the one in show, does.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }


    @Override
    public void onStart() {
        // Widening the window to the full screen each time the dialog starts overrides any size
        // the theme sets.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void setAdContentView(View contentView) {
        mAdContentView = contentView;
        flAdsLayout.removeAllViews();
        flAdsLayout.addView(mAdContentView);
    }

    /**
     * 设置view不会先remove之前的view
     */
    public void setAdContentViewWithoutRemoveAll(View contentView) {
        mAdContentView = contentView;
        flAdsLayout.addView(mAdContentView);
    }

    @Override
    public void show() {
        super.show();
        if (mAdContentView == null) {
            dismiss();
        }
    }
}
