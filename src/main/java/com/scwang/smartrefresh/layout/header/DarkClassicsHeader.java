/*
 * A dark-styled pull-to-refresh header that shows a title, an animated row of dots and a
 * last-update time as the refresh layout moves between states. The constructor inflates the
 * layout, reads styled attributes, fills each status text and loads the stored update time.
 * onStateChanged swaps texts and the arrow, and starts the dot loop on Refreshing or
 * RefreshReleased. That loop is a self-posting Handler that calls advanceDots every 300 ms until
 * onFinish calls stopDotAnimation, which clears the flag and every queued message.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.pelnovo.tianqi.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import unnamed.SharedPrefs;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class DarkClassicsHeader extends ClassicsAbstract<DarkClassicsHeader> implements RefreshHeader {

    //<editor-fold desc="属性与成员变量">
    public static String defaultFinishText = null;
    public static String defaultFailedText = null;
    public static String defaultUpdateText = null;
    public static String defaultPullingText = null;
    public static String defaultLoadingText = null;
    public static String defaultSecondaryText = null;
    public static String defaultReleaseText = null;
    public static String defaultRefreshingText = null;
    public TextView lastUpdateText; //上次更新时间的文本
    public TextView dotView;
    public DateFormat dateFormat;

    /**
     * Always set by the end of the constructor, because both of its paths call setLastUpdateTime;
     * onFinish relies on this being non-null to refresh it.
     */
    public Date lastUpdateTime;
    public boolean enableLastUpdateTime = true;
    /**
     * Stays null when the constructor takes the fragment path, and in that case setLastUpdateTime
     * shows times but never saves them.
     */
    public SharedPreferences prefs;
    /**
     * The constructor appends the host context's class name, so each activity class keeps its own
     * stored time.
     */
    public String lastUpdateKey = "LAST_UPDATE_TIME";

    public String pullingText;
    public String loadingText;
    public String releaseText;
    public String refreshingText;
    public String finishText;
    public String failedText;
    public String updateText;
    public String secondaryText;

    //动画重复相关
    public boolean isRefreshing = false;
    public String dotText = "";
    /**
     * Read from attribute index 0 (default true); when false, the dots are hidden on
     * ReleaseToRefresh.
     */
    public final boolean enableDotOnRelease;
    /**
     * Each message advances the dots and then queues the next one 300 ms later, so the loop never
     * stops by itself; only removeCallbacksAndMessages in stopDotAnimation ends it.
     */
    public final Handler dotHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            advanceDots();
            dotHandler.sendEmptyMessageDelayed(1, 300);
        }
    };
    //</editor-fold>

    //<editor-fold desc="构造方法">
    public DarkClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DarkClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are looked up by raw index on this array, and it must be recycled (done after
        // the texts are read).
        TypedArray ta = context.obtainStyledAttributes(attrs, com.caldara.main.app.R.styleable.ClassicsHeader);

        View.inflate(context, R.layout.srl_dark_header, this);
        mArrowView = findViewById(R.id.srl_classics_arrow);
        lastUpdateText = findViewById(R.id.srl_classics_update);
        mProgressView = findViewById(R.id.srl_classics_progress);
        mTitleText = findViewById(R.id.srl_classics_title);
        dotView = findViewById(R.id.srl_classics_dot);

        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) mArrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) mProgressView.getLayoutParams();
        // this params object is never attached to a view
        LinearLayout.LayoutParams lpUpdate = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lpUpdate.topMargin = ta.getDimensionPixelSize(21, SmartUtil.dp2px(0));
        lpArrow.rightMargin = lpProgress.rightMargin = ta.getDimensionPixelSize(4, SmartUtil.dp2px(20));

        try {
            lpArrow.width = ta.getLayoutDimension(4, lpArrow.width);
            lpArrow.height = ta.getLayoutDimension(4, lpArrow.height);
            lpProgress.width = ta.getLayoutDimension(7, lpProgress.width);
            lpProgress.height = ta.getLayoutDimension(7, lpProgress.height);
            lpArrow.width = ta.getLayoutDimension(8, lpArrow.width);
            lpArrow.height = ta.getLayoutDimension(8, lpArrow.height);
            lpProgress.width = ta.getLayoutDimension(8, lpProgress.width);
            lpProgress.height = ta.getLayoutDimension(8, lpProgress.height);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mFinishDuration = ta.getInt(10, mFinishDuration);
        enableLastUpdateTime = ta.getBoolean(9, enableLastUpdateTime);
        // The stored int is used as an index into SpinnerStyle.values, and the current style's
        // ordinal is the default.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(2, mSpinnerStyle.ordinal)];

        // Order for each icon: the styled drawable, then any drawable already set by the layout,
        // then the sun image.
        if (ta.hasValue(3)) {
            mArrowView.setImageDrawable(ta.getDrawable(3));
        } else if (mArrowView.getDrawable() == null) {
            mArrowView.setImageResource(R.mipmap.weather_sun);
        }
        if (ta.hasValue(6)) {
            mProgressView.setImageDrawable(ta.getDrawable(6));
        } else if (mProgressView.getDrawable() == null) {
            mProgressView.setImageResource(R.mipmap.weather_sun);
        }
        if (ta.hasValue(19)) {
            try {
                lastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(19, SmartUtil.dp2px(12)));
            } catch (Exception e) {
                Log.w("", "classics header mLastUpdateText setTextSize error");
            }
        }

        if (ta.hasValue(11)) {
            super.setAccentColor(ta.getColor(11, 0));
        }
        if (ta.hasValue(1)) {
            setPrimaryColor(ta.getColor(1, 0));
        }

        enableDotOnRelease = ta.getBoolean(0, true);

        // Each status text resolves the same way: the styled attribute first, then the matching
        // static default if non-null, then the string resource.
        if (ta.hasValue(15)) {
            pullingText = ta.getString(15);
        } else if (defaultPullingText != null) {
            pullingText = defaultPullingText;
        } else {
            pullingText = context.getString(R.string.srl_header_pulling);
        }
        if (ta.hasValue(14)) {
            loadingText = ta.getString(14);
        } else if (defaultLoadingText != null) {
            loadingText = defaultLoadingText;
        } else {
            loadingText = context.getString(R.string.srl_header_loading);
        }
        if (ta.hasValue(17)) {
            releaseText = ta.getString(17);
        } else if (defaultReleaseText != null) {
            releaseText = defaultReleaseText;
        } else {
            releaseText = context.getString(R.string.srl_header_release);
        }
        if (ta.hasValue(13)) {
            finishText = ta.getString(13);
        } else if (defaultFinishText != null) {
            finishText = defaultFinishText;
        } else {
            finishText = context.getString(R.string.srl_header_finish);
        }
        if (ta.hasValue(12)) {
            failedText = ta.getString(12);
        } else if (defaultFailedText != null) {
            failedText = defaultFailedText;
        } else {
            failedText = context.getString(R.string.srl_header_failed);
        }
        if (ta.hasValue(18)) {
            secondaryText = ta.getString(18);
        } else if (defaultSecondaryText != null) {
            secondaryText = defaultSecondaryText;
        } else {
            secondaryText = context.getString(R.string.srl_header_secondary);
        }
        if (ta.hasValue(16)) {
            refreshingText = ta.getString(16);
        } else if (defaultRefreshingText != null) {
            refreshingText = defaultRefreshingText;
        } else {
            refreshingText = context.getString(R.string.srl_header_refreshing_new);
        }

        if (ta.hasValue(22)) {
            updateText = ta.getString(22);
        } else if (defaultUpdateText != null) {
            updateText = defaultUpdateText;
        } else {
            updateText = context.getString(R.string.srl_header_update);
        }

        dateFormat = new SimpleDateFormat("", Locale.getDefault());
        ta.recycle();
        mProgressView.animate().setInterpolator(new LinearInterpolator());

        // In the layout editor the arrow is hidden; at runtime the progress icon is hidden
        // instead, and the arrow stays until a state hides it.
        if (isInEditMode()) {
            mArrowView.setVisibility(GONE);
        } else {
            mProgressView.setVisibility(GONE);
        }

        try {

            // When the host activity already holds fragments, the update time is set to now and
            // the constructor returns early, skipping the key suffix and prefs, so nothing is
            // persisted.
            if (context instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
                if (manager != null) {
                    List<Fragment> fragments = manager.getFragments();
                    if (fragments != null && fragments.size() > 0) {
                        setLastUpdateTime(new Date());
                        return;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        lastUpdateKey += context.getClass().getName();
        prefs = SharedPrefs.getSharedPreferences(context, "ClassicsHeader", Context.MODE_PRIVATE);
        // Reads the saved millisecond time for this key, defaulting to now; setLastUpdateTime then
        // writes it straight back.
        setLastUpdateTime(new Date(prefs.getLong(lastUpdateKey, System.currentTimeMillis())));
    }

    //</editor-fold>

    //<editor-fold desc="RefreshHeader">
    @Override
    public DarkClassicsHeader setPrimaryColor(@ColorInt int primaryColor) {
        // Keeps the RGB bits and forces alpha to 0xCC; for example, 0xFF123456 becomes 0x00123456
        // | 0xCC000000 = 0xCC123456. Bitwise & binds tighter than |, so no brackets are needed.
        lastUpdateText.setTextColor(0xffffff & primaryColor | 0xcc000000);
        return super.setPrimaryColor(primaryColor);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Stops the dot loop first, so no queued tick can overwrite the dot text after the final
        // message appears.
        stopDotAnimation();
        if (success) {
            mTitleText.setText(finishText + dateFormat.format(new Date()));
            // Shows the success icon at the start of the title; the Runnable below clears it 500
            // ms later.
            mTitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.qj_chenggong, 0, 0,0);
            if (lastUpdateTime != null) {
                setLastUpdateTime(new Date());
            }
            if(mTitleText != null){
                mTitleText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mTitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0,0);
                    }
                },500);
            }
        } else {
            mTitleText.setText(failedText);
        }
        // The base class returns how long the finished state stays on screen.
        return super.onFinish(layout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrow = mArrowView;
        // States not listed here leave the views unchanged.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                // Pulling resets the dots to a static "..." and returns the arrow to 0°, undoing
                // the 180° turn from ReleaseToRefresh.
                dotView.setVisibility(VISIBLE);
                mTitleText.setText(pullingText);
                dotView.setText("...");
                arrow.setVisibility(GONE);
                arrow.animate().rotation(0);
                break;
            case Refreshing:
            case RefreshReleased:
                isRefreshing = true;
                // Queues one message, which starts the self-repeating dot loop in dotHandler.
                dotHandler.obtainMessage().sendToTarget();
                mTitleText.setText(refreshingText);
                arrow.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(releaseText);
                // Turning the arrow 180° signals that letting go will start the refresh;
                // ReleaseToTwoLevel turns it back to 0°.
                arrow.animate().rotation(180);
                if (!enableDotOnRelease) {
                    dotView.setVisibility(GONE);
                }
                break;
            case ReleaseToTwoLevel:
                mTitleText.setText(secondaryText);
                arrow.animate().rotation(0);
                break;
            case Loading:
                arrow.setVisibility(GONE);
                mTitleText.setText(loadingText);
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public DarkClassicsHeader setLastUpdateTime(Date time) {
        lastUpdateTime = time;
        lastUpdateText.setText(dateFormat.format(time));
        // Skipped in the editor, and when prefs was never set. apply() writes asynchronously, so
        // the caller does not wait on disk.
        if (prefs != null && !isInEditMode()) {
            prefs.edit().putLong(lastUpdateKey, time.getTime()).apply();
        }
        return this;
    }

    /**
     * Cycles the dot text through ".", "..", "..." and back: from "..." a dot gives "...." (length
     * 4 > 3), which resets to ".".
     */
    public final void advanceDots() {
        if (!isRefreshing) {
            return;
        }

        dotText += ".";
        if (dotText.length() > 3) {
            dotText = ".";
        }

        dotView.setText(dotText);
    }

    public final void stopDotAnimation() {
        isRefreshing = false;
        dotView.setText("...");
        dotView.setVisibility(GONE);
        // A null token removes every pending message and callback on this handler, ending the
        // loop.
        dotHandler.removeCallbacksAndMessages(null);
    }
    //</editor-fold>

    public void setTitleColor(int match_color) {
        mTitleText.setTextColor(ContextCompat.getColor(this.getContext(), match_color));
        dotView.setTextColor(ContextCompat.getColor(this.getContext(), match_color));
    }
}
