/*
 * Renders one tip at a time with enter and exit animations. setTips maps the entity's status to a
 * string resource and a style routine, then records the status for the isXxxStatus checks and sets
 * the text. show and dismiss animate the view, toggle its visibility and schedule a layout update
 * 200 ms later.
 */
package com.pelnovo.weather.tips;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelnovo.tianqi.R;

import java.util.Date;

import unnamed.DensityUtils;
import unnamed.DateUtils7;
import unnamed.ViewAnimator;

/**
 * 展示错误状态的TextView
 */

public class QjTipsTextView
        extends AppCompatTextView {
    private String mTips = "";
    /**
     * volatile makes a status written on one thread visible to the isXxxStatus checks on another.
     */
    private volatile QjTipsStatus mCurTipsStatus = QjTipsStatus.idle;



    public QjTipsTextView(Context context) {
        super(context);
    }

    /**
     * Used for location, no-network, time and GPS tips. It places an orange arrow drawable at the
     * right end and applies the theme tips color.
     */
    private void initLocationTips() {
        Drawable leftDrawable = getResources().getDrawable(
                isSelected() ? R.mipmap.qj_status_unnetwork_tips : R.mipmap.qj_status_unnetwork_white_tips);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        Drawable rightDrawble = getResources().getDrawable(R.mipmap.qj_permission_warning_jiantou_orange);
        rightDrawble.setBounds(0, 0, rightDrawble.getMinimumWidth(), rightDrawble.getMinimumHeight());
        setCompoundDrawables(null,null,rightDrawble,null);
        setTextColor(getResources().getColor(R.color.app_theme_tips_color));
    }

    /**
     * Used for refresh-finished tips. It clears all compound drawables and loads the text color as
     * a ColorStateList from XML, so the color follows view state; if parsing fails, the error is
     * printed and the previous color stays.
     */
    private void initRefreshTips() {
        Drawable leftDrawable = getResources().getDrawable(
                isSelected() ? R.mipmap.qj_status_refresh_tips : R.mipmap.qj_status_refresh_white_tips);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        setCompoundDrawables(null,null,null,null);
        try{
            XmlResourceParser parser = getResources().getXml(R.color.qj_common_tips_txt_color);
            setTextColor(ColorStateList.createFromXml(getResources(), parser));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Runs 200 ms later on the view's message queue, after show or dismiss has changed visibility,
     * and sets the top margin to 0 dp. The cast requires the parent to be a LinearLayout, or a
     * ClassCastException is thrown.
     */
    private void mergeLayout() {
        postDelayed(new Runnable() {

            @Override
            public void run() {

                if (getVisibility() == View.VISIBLE) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
                    layoutParams.topMargin = DensityUtils.dpToPx(getContext(), 0f);
                    setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
                    layoutParams.topMargin = DensityUtils.dpToPx(getContext(), 0f);
                    setLayoutParams(layoutParams);
                }
            }
        }, 200);

    }

    /**
     * Hides the view with GONE so it takes no space in the layout.
     */
    public void dismiss() {
        ViewAnimator.translateDown(this);
        setVisibility(View.GONE);
        mergeLayout();
    }

    /**
     * Default style for network-cache and refresh-loading tips: no compound drawables, with the
     * text color loaded from the XML color state list.
     */
    public void initTips() {
        Drawable leftDrawable = getResources().getDrawable(
                isSelected() ? R.mipmap.qj_status_unnetwork_tips : R.mipmap.qj_status_unnetwork_white_tips);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        setCompoundDrawables(null,null,null,null);
        try{
            XmlResourceParser parser = getResources().getXml(R.color.qj_common_tips_txt_color);
            setTextColor(ColorStateList.createFromXml(getResources(), parser));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public boolean isGPSStatus() {
        return mCurTipsStatus == QjTipsStatus.gps;
    }

    public boolean isLocationStatus() {
        return mCurTipsStatus == QjTipsStatus.location;
    }

    public boolean isNetStatus() {
        return mCurTipsStatus == QjTipsStatus.unnetwork_cache;
    }

    public boolean isTimeStatus() {
        return mCurTipsStatus == QjTipsStatus.time_invalidate;
    }

    /**
     * entity.status must be non-null, because switching on a null enum throws
     * NullPointerException.
     */
    public void setTips(QjTipsEntity entity) {
        switch (entity.status) {
        case location:
            mTips = getResources().getString(R.string.comm_tips_location);
            initLocationTips();
            break;

        case network_cache:
            mTips = getResources().getString(R.string.comm_tips_network_cache);
            initTips();
            break;

        case unnetwork_cache:
            mTips = getResources().getString(R.string.comm_tips_unnetwork_cache);
            initLocationTips();
            break;

        case time_invalidate:
            mTips = getResources().getString(R.string.comm_tips_time_invalidate);
            initLocationTips();
            break;

        case refresh_loading:
            mTips = getResources().getString(R.string.comm_tips_refresh_loading);
            initTips();
            break;

        // The refresh string is a format pattern, and String.format fills its placeholder with the
        // current time as formatted by DateUtils7.
        case refresh_finish:
            mTips = getResources().getString(R.string.comm_tips_refresh);
            String time = DateUtils7.formatTime(new Date());
            mTips = String.format(mTips, time);
            initRefreshTips();
            break;
        case gps:
            mTips = getResources().getString(R.string.comm_tips_gps);
            initLocationTips();
            break;
        // Any other status, such as idle, leaves mTips unchanged, so the previous text is set
        // again while the status is still updated.
        default:
            break;
        }

        mCurTipsStatus = entity.status;
        setText((mTips));
    }

    public void show() {
        ViewAnimator.translateUp(this);
        setVisibility(View.VISIBLE);
        mergeLayout();
    }

    public QjTipsTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public QjTipsTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }
}
