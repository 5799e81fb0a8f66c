/*
 * Builds a white, vertical title bar whose child views come from a view binding, and offers
 * setters for the title, middle title, right text, red dot, divider, back icon tint and
 * background. Both back views share one click listener. It logs the click and then either calls
 * the listener set through setSpecialLeftFinish or finishes the Activity found behind the view's
 * context. Most setters return this so calls can be chained. Several setters only forward to one
 * shared setter, so changing that setter changes every alias. Int color arguments are color
 * resource ids resolved through ContextCompat, not ARGB values.
 */
package com.comm.widget.title;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bytedance.applog.tracker.Tracker;
import com.comm.widget.databinding.TsCommonTitlebarLayoutBinding;

/**
 * 页面通用标题栏：返回键、标题、居中标题、右侧文字/按钮、底部分割线。
 * 返回键默认关掉所在页面，setSpecialLeftFinish 可换成页面自己的处理。
 */
public class CommonTitleLayout extends LinearLayout {

    /**
     * Single style value; setTitleStyle shows the plain back icon and hides the news back view and
     * the divider for it.
     */
    public enum TitleStyle {
        DEFAULT
    }

    /**
     * 返回键的特殊处理
     */
    public interface OnBackClickListener {
        void onBackClick();
    }

    /**
     * Created once in the constructor and never replaced, so every setter works on the same child
     * views.
     */
    private final TsCommonTitlebarLayoutBinding binding;
    /**
     * Optional replacement for the back action; null means the Activity behind the context is
     * finished. The click listener reads this field on each click, so a new value takes effect on
     * the next click.
     */
    private OnBackClickListener mSpecialLeftFinish;

    public CommonTitleLayout(Context context) {
        this(context, null);
    }

    public CommonTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // attachToRoot is true, so the inflated views are added under this LinearLayout, and the
        // vertical orientation set above stacks them.
        binding = TsCommonTitlebarLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // Default background; setBgColor, its aliases and setTitleBackground can replace it later.
        setBackgroundColor(Color.WHITE);
        // One listener serves both back views, so the plain and the news-style back buttons behave
        // the same; the click goes to Tracker before the back action runs.
        OnClickListener backListener = v -> {
            Tracker.onClick(v);
            onBackClick();
        };
        binding.imgBack.setOnClickListener(backListener);
        binding.homeWeatherNewBack.setOnClickListener(backListener);
    }

    private void onBackClick() {
        // A listener set through setSpecialLeftFinish takes priority and suppresses the default
        // finish entirely.
        if (mSpecialLeftFinish != null) {
            mSpecialLeftFinish.onBackClick();
            return;
        }
        // Walks the ContextWrapper chain because the view may have been inflated with a wrapper
        // around the Activity. Example: a ContextThemeWrapper around an Activity fails the
        // Activity check once, then getBaseContext returns the Activity and the second pass
        // finishes it. If the chain ends without an Activity, for instance at an application
        // context, the click does nothing.
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                ((Activity) context).finish();
                return;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
    }

    /**
     * Pass null to restore the default finish behaviour.
     */
    public void setSpecialLeftFinish(OnBackClickListener specialLeftFinish) {
        this.mSpecialLeftFinish = specialLeftFinish;
    }

    public CommonTitleLayout setTitleStyle(TitleStyle style) {
        // Shows the plain back icon and hides the news back view and the divider; call
        // setShowDivider afterwards to bring the divider back.
        binding.imgBack.setVisibility(VISIBLE);
        binding.homeWeatherNewBack.setVisibility(GONE);
        binding.lineView.setVisibility(GONE);
        return this;
    }

    /**
     * 默认样式（同 setTitleStyle(TitleStyle.DEFAULT)）
     */
    public CommonTitleLayout initStyle() {
        return setTitleStyle(TitleStyle.DEFAULT);
    }

    public CommonTitleLayout setTitle(String title) {
        binding.tvTitle.setText(title);
        return this;
    }

    public CommonTitleLayout setTitleText(String title) {
        return setTitle(title);
    }

    /**
     * Also makes the middle container visible; nothing here hides it again, even if the text is
     * later cleared.
     */
    public CommonTitleLayout setMiddleTitle(String title) {
        binding.tvMiddleTitle.setText(title);
        binding.tvMiddleView.setVisibility(VISIBLE);
        return this;
    }

    public CommonTitleLayout setTitleColor(int colorRes) {
        // colorRes must be a color resource id, since ContextCompat.getColor throws
        // Resources.NotFoundException for an unknown id. The same color goes to both titles, so
        // call setMiddleTitleColor after this to give the middle title its own color.
        int color = ContextCompat.getColor(getContext(), colorRes);
        binding.tvTitle.setTextColor(color);
        binding.tvMiddleTitle.setTextColor(color);
        return this;
    }

    public CommonTitleLayout setTitleColorRes(int colorRes) {
        return setTitleColor(colorRes);
    }

    public CommonTitleLayout setTitleTextColor(int colorRes) {
        return setTitleColor(colorRes);
    }

    /**
     * Applies the size in sp to both titles; it returns nothing, so it cannot be chained like most
     * setters.
     */
    public void setTitleTextSize(float sizeSp) {
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        binding.tvMiddleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public CommonTitleLayout setShowDivider(boolean show) {
        binding.lineView.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public CommonTitleLayout setBgColor(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public CommonTitleLayout setBackgroundColorRes(int colorRes) {
        return setBgColor(colorRes);
    }

    public CommonTitleLayout setRightText(String text) {
        binding.tvRight.setText(text);
        binding.tvRight.setVisibility(VISIBLE);
        return this;
    }

    public CommonTitleLayout setMiddleTitleText(String title) {
        return setMiddleTitle(title);
    }

    public CommonTitleLayout setTextColorRes(int colorRes) {
        return setTitleColor(colorRes);
    }

    public CommonTitleLayout setBackgroundRes(int colorRes) {
        return setBgColor(colorRes);
    }

    public CommonTitleLayout setTitleBackgroundColor(int colorRes) {
        return setBgColor(colorRes);
    }

    public CommonTitleLayout setBarBackgroundColor(int colorRes) {
        return setBgColor(colorRes);
    }

    /**
     * 标题栏背景色，取色值字符串（如 #RRGGBB）；空串时不变
     */
    public CommonTitleLayout setTitleBackground(String color) {
        // TextUtils.isEmpty covers both null and empty, and leaves the current background in
        // place. Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        if (!TextUtils.isEmpty(color)) {
            setBackgroundColor(Color.parseColor(color));
        }
        return this;
    }

    /**
     * 返回键着色
     */
    public CommonTitleLayout setLeftColor(int colorRes) {
        // Tints only the plain back icon; the news back view keeps its own look.
        binding.imgBack.setColorFilter(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public CommonTitleLayout setMiddleTitleColor(int colorRes) {
        binding.tvMiddleTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public CommonTitleLayout setTitleBgColor(int colorRes) {
        return setBgColor(colorRes);
    }

    /**
     * 右侧文字旁的红点（有未读回复时显示）
     */
    public CommonTitleLayout setRightRedPointVisible(boolean visible) {
        binding.ivRemindRed.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public CommonTitleLayout setLeftIconColor(int colorRes) {
        return setLeftColor(colorRes);
    }

    public CommonTitleLayout setRightTextColor(int colorRes) {
        binding.tvRight.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public CommonTitleLayout setRightTextSize(int sizeSp) {
        // The int size is read as sp.
        binding.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return this;
    }

    /**
     * 资讯流置顶时换成资讯的返回样式
     */
    public void switchNewsTitle(boolean isNews) {
        // Keeps the two back views mutually exclusive: true shows the news back view and hides the
        // plain icon, and false does the reverse.
        binding.homeWeatherNewBack.setVisibility(isNews ? VISIBLE : GONE);
        binding.imgBack.setVisibility(isNews ? GONE : VISIBLE);
    }

    public void apply() {
        // Only asks for a new layout pass; the setters above already apply their changes directly.
        requestLayout();
    }

    public ImageView getBackImageView() {
        return binding.imgBack;
    }

    public TextView getRightTv() {
        return binding.tvRight;
    }

    /**
     * Returns the same view as getRightLayout.
     */
    public View getTvRight1Layout() {
        return binding.rightRl;
    }

    public View getRightLayout() {
        return binding.rightRl;
    }

    public View getNewLeftLayout() {
        return binding.homeWeatherNewBack;
    }
}
