/*
 * Center bottom-bar tab that shows either a static icon or a Lottie animation, and keeps the title
 * only as a string, with no checked or badge behaviour. setTabIcon and setTabAnim each switch
 * visibility so that only one of the two views shows, and the later call wins. One
 * LottieController is created with the view and reused for every animation.
 */
package com.caldara.main.modules.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.airbnb.lottie.LottieAnimationView;
import com.pelnovo.tianqi.R;

import unnamed.LottieController;
import unnamed.PathUtil;

/**
 * BottomTab
 */
public class QjCenterBottomTab extends QjBaseMainTabItem {

	public String title;
	public ImageView iconView;
	public LottieController animator = null;
    public LottieAnimationView lottieView;

	public QjCenterBottomTab(Context context) {
		this(context, null);
	}

	public QjCenterBottomTab(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public QjCenterBottomTab(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// With attachToRoot set, inflate returns this view itself, so the lookups search this
		// tab's own children.
		View root = LayoutInflater.from(context).inflate(R.layout.qj_view_center_bottom_tab, this, true);
		this.iconView = (ImageView) root.findViewById(R.id.icon_tab_img);
		this.lottieView = (LottieAnimationView) root.findViewById(R.id.icon_tab_lottie);
		animator = new LottieController(lottieView);
	}

	@Override
	public void setTitle(String title) {
		// Only stores the title; nothing in this tab displays it, and getTitle returns this value.
		this.title = title;
	}

	@Override
	public void setDefaultDrawable(Drawable drawable) {
		
	}

	@Override
	public void setSelectedDrawable(Drawable drawable) {
		
	}

	@Override
	public void setHasMessage(boolean hasMessage) {
		
	}

	@Override
	public void setMessageNumber(int number) {
		
	}
	
	@Override
	public void setChecked(boolean isChecked) {

	}

	public void setTabIcon(@DrawableRes int id){
	    // Hides the animation view but leaves the controller untouched.
	    iconView.setVisibility(VISIBLE);
		lottieView.setVisibility(GONE);
		iconView.setImageResource(id);
	}

	public void setTabAnim(String path){
		lottieView.setVisibility(VISIBLE);
	    iconView.setVisibility(GONE);
		String mAnimPath = path;
		// The path is split into the animation file and its directory, and the directory becomes
		// the image assets folder for the animation's images.
		String url = PathUtil.getFilePath(mAnimPath);
		String folder = PathUtil.getDirPath(mAnimPath);
		lottieView.setImageAssetsFolder(folder);
		if(animator != null){
		    // Clears the cancelled flag and resets before each play, the same order QjBottomTab
		    // uses for its selected animation.
		    animator.cancelled = false;
            animator.reset();
            animator.play(getContext(), null, url, true);
        }
	}

	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void showRedDot() {

	}

	@Override
	public void hideRedDot() {

	}
}
