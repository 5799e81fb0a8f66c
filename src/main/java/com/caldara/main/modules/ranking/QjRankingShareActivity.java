/*
 * Shows a ranking image, passed in as a string, on a share screen with four image buttons. start
 * stores the string in a static field and launches the activity from the application context.
 * initData takes that string, clears the field and decodes it. It then rounds the corners and
 * displays the result, or shows a toast and finishes if decoding or binding failed. Resume, pause
 * and activity results are forwarded to ShareFacade.
 */
package com.caldara.main.modules.ranking;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.pelnovo.tianqi.R;
import com.caldara.main.app.QjMainApp;

import unnamed.ActivityViewBinder;
import unnamed.AppComponent;
import unnamed.BitmapDecoder;
import unnamed.BitmapUtils;
import unnamed.ShareFacade;
import unnamed.StringDecoder;
import unnamed.ToastUtils;
import unnamed.UiHelper;
import unnamed.UiUtils;

/**
 * 排行榜分享
 */
public class QjRankingShareActivity extends BaseActivity  {
    /**
     * Holds the decoded bitmap, then the rounded-corner result that is displayed.
     */
    private Bitmap mBitmap;
    @BindView(R.id.iv_share_pic)
    public ImageView ivSharePic;
    @BindView(R.id.iv_qq)
    public ImageView qq;
    @BindView(R.id.iv_wei_xin)
    public ImageView wx;
    @BindView(R.id.iv_pyy)
    public ImageView pyy;
    @BindView(R.id.iv_close)
    public ImageView iv_close;

    /**
     * Hands the image string from start to initData. It is read and cleared once, so a later
     * launch that skips start finds null.
     */
    private static String sBitmap64;

    @Override
    public void setupActivityComponent(@NonNull AppComponent p0) {

    }

    @Override
    public View getBindingView(Bundle p0) {
        // Binding of the layout is delegated to ActivityViewBinder.
        return ActivityViewBinder.bind(this, p0);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.qj_activity_ranking_share;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Clearing right after reading means start("s") followed by two openings decodes "s" only
        // for the first one.
        String bitmap64 = sBitmap64;
        sBitmap64 = null;
        mBitmap = BitmapDecoder.decode(bitmap64);
        // Covers both a failed decode and an unbound image view. The return keeps setImageBitmap
        // from running.
        if (mBitmap == null || ivSharePic == null) {
            ToastUtils.showCenteredToast(StringDecoder.decode(new byte[]{}, new byte[]{}));
            finish();
            return;
        }
        // A 14dp corner radius, converted to pixels for this screen through UiHelper.dpToPx.
        mBitmap = BitmapUtils.roundCorners(mBitmap, UiHelper.dpToPx(this, 14.0F));
        ivSharePic.setImageBitmap(mBitmap);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Passes this activity to ShareFacade on every resume; onPause does the same below.
        ShareFacade.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ShareFacade.onPause(this);
    }


    private static final String[] PERMISSIONS_STORAGE = {
    };

    @OnClick({R.id.iv_qq, R.id.iv_wei_xin, R.id.iv_pyy, R.id.iv_close})
    public void click(View view) {
    }

    /**
     * Checks connectivity and shows the no-network share hint when offline.
     */
    private void shareContent(int platform) {
        if (!UiUtils.isNetworkAvailable(this)) {
            ToastUtils.showCenteredToast(getResources().getString(R.string.xt_share_no_network_hint));
        }
    }

    /**
     * Request code that onRequestPermissionsResult matches.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the request and result codes and the data to ShareFacade after the base class
        // handles them.
        ShareFacade.onActivityResult(this, requestCode, resultCode, data);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only REQUEST_EXTERNAL_STORAGE is handled, and only when the first permission was
        // granted.
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    int secondResult = grantResults[1];
                }
                break;
        }
    }

    /**
     * Uses the application context, so callers need no activity. FLAG_ACTIVITY_NEW_TASK is
     * required when starting an activity from a non-activity context. The static field is set
     * before launch so initData can read it.
     */
    public static void start(String bitmap64) {
        Intent intent = new Intent(QjMainApp.getContext(), QjRankingShareActivity.class);
        sBitmap64 = bitmap64;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        QjMainApp.getContext().startActivity(intent);
    }
}
