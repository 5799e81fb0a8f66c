/*
 * Displays a ranking image that arrives as a Base64 string, rounded at the corners, and passes
 * lifecycle and activity-result events on to ShareFacade. The string is handed over in a static
 * field: start stores it and launches the screen, and initData reads it and clears it. The
 * activity therefore depends on start being called before initData runs. If decoding fails or the
 * image view is not bound, the screen shows a centred toast and closes. The layout comes from
 * initView, and the views reach their fields through the generated binding class.
 */
package com.pelnovo.weather.business.rank;

import android.annotation.SuppressLint;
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
import com.pelnovo.weather.app.QjMainApp;

import unnamed.ActivityViewBinder;
import unnamed.AppComponent;
import unnamed.BitmapUtils;
import unnamed.ShareFacade;
import unnamed.StringDecoder;
import unnamed.ToastUtils;
import unnamed.UiHelper;

/**
 * 排名分享界面
 */
public class QjRankingShareActivity extends BaseActivity {

@BindView(R.id.iv_share_pic)
public ImageView ivSharePic;

@BindView(R.id.iv_close)
public ImageView iv_close;
@BindView(R.id.iv_qq)
public ImageView qq;
@BindView(R.id.iv_wei_xin)
public ImageView wx;
@BindView(R.id.iv_pyy)
public ImageView pyy;

	//data
	private static String sBitmap64;
	/**
	 * Holds the decoded image, which initData replaces with the rounded copy on success; this is
	 * the bitmap that ivSharePic displays.
	 */
	private Bitmap mBitmap;

	private static final int REQUEST_EXTERNAL_STORAGE = 1;
	private static final String[] PERMISSIONS_STORAGE = {};

	/**
	 * The image is passed in the static sBitmap64, not as an Intent extra; FLAG_ACTIVITY_NEW_TASK
	 * lets startActivity run from the app-level context of QjMainApp, which need not be an
	 * Activity.
	 */
	public static void start(final String bitmapStr64) {
		Intent intent = new Intent(QjMainApp.getContext(), QjRankingShareActivity.class);
		sBitmap64 = bitmapStr64;
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		QjMainApp.getContext().startActivity(intent);
	}

	@Override
	public void initData( @Nullable Bundle savedInstanceState) {
		String bitmapString = sBitmap64;
		// Clearing the static at once makes the handoff one-shot, so the class does not keep
		// holding the string after this screen has taken it.
		sBitmap64 = null;
		mBitmap = BitmapUtils.decodeBase64(bitmapString);
		// A failed decode and a missing bound view lead to the same result: a toast and finish(),
		// so the screen closes rather than staying open with no image.
		if (mBitmap != null && ivSharePic != null) {
			// The corner radius is 14 dp converted for this activity, and the rounded bitmap
			// replaces the decoded one in mBitmap.
			mBitmap = BitmapUtils.roundCorners(mBitmap, UiHelper.dpToPx(this, 14.0F));
			ivSharePic.setImageBitmap(mBitmap);
		} else {
			ToastUtils.showCenteredToast(StringDecoder.decode(
					new byte[]{},
					new byte[]{}));
			finish();
		}
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {

	}

	@Override
	public View getBindingView(Bundle savedInstanceState) {
		return ActivityViewBinder.bind(this,savedInstanceState);
	}

	@Override
	public int initView( @Nullable Bundle savedInstanceState) {
		return R.layout.qj_activity_ranking_share;
	}

	@SuppressLint("NeedOnRequestPermissionsResult")
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the result for REQUEST_EXTERNAL_STORAGE is inspected here; other request codes get
		// only the base-class handling above.
		if (requestCode == REQUEST_EXTERNAL_STORAGE) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				int secondResult = grantResults[1];
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// ShareFacade is told of each resume, pause and activity result, in every case after the
		// base class has handled it.
		ShareFacade.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		ShareFacade.onPause(this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ShareFacade.onActivityResult(this, requestCode, resultCode, data);
	}

	@SuppressLint("ResourceType")
	@OnClick({R.id.iv_close, R.id.iv_qq, R.id.iv_wei_xin, R.id.iv_pyy})
	public void click(View view) {

	}

	private void shareContent(int viewId) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode,event);
	}
}
