/*
 * Bottom-bar tab that shows a static icon, an optional Lottie animation, a title and a red dot,
 * all inflated from one layout. Selection state drives everything through setChecked. Checking
 * pauses the unselected animation and plays the selected one. Unchecking cancels the selected
 * animation and then either restarts the unselected animation or falls back to the icon. Both
 * controllers wrap the same LottieAnimationView, so the view shows one animation at a time. The
 * icon and paths come from setIconAndTitle or setIconLottieAndTitle; until one is called,
 * unchecking sets a null default drawable.
 */
package com.caldara.main.modules.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.pelnovo.tianqi.R;

import unnamed.LottieController;
import unnamed.Logger;
import unnamed.PathUtil;
import unnamed.StringDecoder;

/**
 * BottomTab
 */
public class QjBottomTab extends QjBaseMainTabItem {

	public final TextView titleView;
	public final ImageView iconView;
	public final ImageView redDotView;
    public final LottieAnimationView lottieView;
	/**
	 * 默认图标
	 */
	public Drawable defaultDrawable;
	
	/**
	 * ARGB colour applied to the title when unchecked; replaced through setTextDefaultColor.
	 */
	public int defaultTextColor = 0xFF666666;
	
	/**
	 * ARGB colour applied to the title when checked; replaced through setTextCheckedColor.
	 */
	public int checkedTextColor = 0xFF2EB7F3;

	public LottieController selectedAnimator = null;
	public String selectedAnimPath;
	public LottieController unselectedAnimator = null;
	public String unselectedAnimPath;

	public QjBottomTab(Context context) {
		this(context, null);
	}

	public QjBottomTab(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public QjBottomTab(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.qj_view_bottom_tab, this, true);
		this.iconView = (ImageView)findViewById(R.id.icon_tab_img);
		this.lottieView = (LottieAnimationView) findViewById(R.id.icon_tab_lottie);
		this.titleView = (TextView)findViewById(R.id.tv_title);
		this.redDotView = (ImageView)findViewById(R.id.icon_red_dot);

		// Both controllers drive the same lottieView, so starting one replaces what the other was
		// showing; this is why setChecked stops one before it plays the other.
		selectedAnimator = new LottieController(lottieView);
        unselectedAnimator = new LottieController(lottieView);

		// The badge starts hidden until showRedDot is called.
		redDotView.setVisibility(GONE);
	}

	@Override
	public void setTitle(String title) {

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
		if(isChecked) {
            //选中
            stopUnselectedAnim();
            // With no selected animation path, the icon's selected state lets a selector drawable
            // pick its checked look; otherwise the icon is hidden so the animation shows alone.
            if(TextUtils.isEmpty(selectedAnimPath)) {
                //使用选中图标
                iconView.setSelected(true);
            } else {
                //使用动画
                iconView.setVisibility(GONE);
            }
            lottieView.setVisibility(VISIBLE);
			titleView.setTextColor(checkedTextColor);
			//选中状态字体加粗
			titleView.setTypeface(Typeface.DEFAULT_BOLD);

			// The stored path is split into the animation file and its directory, and the
			// directory becomes the image assets folder so images the animation references are
			// looked up there.
			String path = PathUtil.getFilePath(selectedAnimPath);
			String folder = PathUtil.getDirPath(selectedAnimPath);
			lottieView.setImageAssetsFolder(folder);
			if(selectedAnimator != null){
				// Clears the cancelled flag that the unchecked branch sets, then resets before
				// playing; play gets false here where the unselected animation passes true.
				selectedAnimator.cancelled = false;
				selectedAnimator.reset();
                selectedAnimator.play(getContext(), null, path, false);
			}
		} else {
		    //非选中
            if(TextUtils.isEmpty(unselectedAnimPath)){
                //使用非选中图标
                iconView.setSelected(false);
            }
			// The default drawable is reapplied on every uncheck, replacing whatever the icon
			// showed.
			iconView.setImageDrawable(defaultDrawable);
			titleView.setTextColor(defaultTextColor);
			titleView.setTypeface(Typeface.DEFAULT);

			if(selectedAnimator != null){
			    // The selected animation is cancelled and flagged before applyUnselectedAnim
			    // starts the other controller on the shared view.
			    selectedAnimator.cancel();

                Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), selectedAnimator + StringDecoder.decode(new byte[]{}, new byte[]{}));
			    selectedAnimator.cancelled = true;
                selectedAnimator.reset();
			}

			applyUnselectedAnim();
		}
	}

    /**
     * Only stores the selected animation path, so the unselected path keeps its previous value; an
     * empty or null title leaves the current text unchanged.
     */
    public void setIconAndTitle(@DrawableRes int defaultIcon, String attachedAnimPath, String title) {
        defaultDrawable = ContextCompat.getDrawable(getContext(), defaultIcon);
		this.selectedAnimPath = attachedAnimPath;
		if(!TextUtils.isEmpty(title)){
            this.titleView.setText(title);
        }
    }

	/**
	 * Unlike setIconAndTitle, sets both animation paths and always writes the title, even when it
	 * is empty.
	 */
	public void setIconLottieAndTitle(@DrawableRes int defaultIcon, String attachedAnimPath, String unattachedAnimPath, String title) {
		defaultDrawable = ContextCompat.getDrawable(getContext(), defaultIcon);
		this.selectedAnimPath = attachedAnimPath;
		this.unselectedAnimPath = unattachedAnimPath;
		this.titleView.setText(title);
	}

	public void adjustLottiePadding(){
		// Padding is in raw pixels: 1 on the left and right, 4 at the bottom.
		lottieView.setPadding(1,0,1,4);
	}

	/**
	 * 应用未选中动画
	 */
	public final void applyUnselectedAnim() {
	    //未选中动画图标
		if(TextUtils.isEmpty(unselectedAnimPath)){
		    //没有资源，使用图片
		    iconView.setVisibility(VISIBLE);
		    // Without an unselected animation the static icon takes over and the shared Lottie
		    // view is hidden, which also hides what the selected animation left on screen.
		    lottieView.setVisibility(GONE);
		} else {
		    //有资源，使用动画
            iconView.setVisibility(GONE);
			// Same file and folder split as in setChecked, applied to the unselected path.
			String path = PathUtil.getFilePath(unselectedAnimPath);
			String folder = PathUtil.getDirPath(unselectedAnimPath);
			lottieView.setImageAssetsFolder(folder);
			if(unselectedAnimator != null){
                unselectedAnimator.reset();
                unselectedAnimator.play(getContext(), null, path, true);
            }
		}
	}

	/**
	 * Pauses rather than resets the unselected animation; applyUnselectedAnim resets it before
	 * playing it again.
	 */
	public final void stopUnselectedAnim() {
		if(TextUtils.isEmpty(unselectedAnimPath)){
			//do nothing
		} else {
			if(unselectedAnimator != null){
				unselectedAnimator.pause();
			}
		}
	}

	@Override
	public String getTitle() {
		// Reads the text from the view, so it reflects what the icon-and-title methods wrote;
		// setTitle does not change it.
		return titleView.getText().toString();
	}


	@Override
	public void showRedDot(){
		if(redDotView == null){
			return;
		}
		redDotView.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideRedDot(){
		// Only changes visibility while the dot is visible, so repeated calls do nothing.
		if(redDotView != null && redDotView.getVisibility() == View.VISIBLE){
			redDotView.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置选中时字体的颜色
	 * @param color
	 */
	public void setTextCheckedColor(@ColorInt int color) {
		// Takes effect on the next setChecked call; the title's current colour is not repainted.
		this.checkedTextColor = color;
	}
	
	/**
	 * 设置默认状态字体的颜色
	 * @param color
	 */
	public void setTextDefaultColor(@ColorInt int color) {
		// Takes effect on the next uncheck; the title's current colour is not repainted.
		this.defaultTextColor = color;
	}
}
