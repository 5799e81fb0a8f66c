/*
 * Shows one day's weather in a list row with two panes, a realtime view and a contrast view, and
 * only one is visible at a time. bindData stores the bean's SpeechDayItem and calls initView.
 * initView resets to the realtime pane, fills texts, icons and the weather animation, then loads
 * two banner ads. Each holder registers on the default EventBus, and a QjChangeContrastViewEvent
 * switches panes only while the resume flag marks the holder as attached. startAnim slides the old
 * pane out and the new one in, then hides both panes and shows the chosen one.
 */
package com.module.voicenew.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.comm.common_res.holder.CommItemHolder;
import com.jalriria.ossservice.data.OsSpeechDayModel;
import com.module.voicenew.bean.QjVoiceContrastItemBean;
import com.module.voicenew.databinding.QjItemVoiceDayBinding;
import com.module.voicenew.event.QjChangeContrastViewEvent;
import com.pelnovo.tianqi.R;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdHelper;
import unnamed.Logger;
import unnamed.SpeechDayItem;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.WeatherAnimator;
import unnamed.WeatherIconUtil;

public class QjVoiceContrastHolder extends CommItemHolder<QjVoiceContrastItemBean> {

    public QjItemVoiceDayBinding binding;
    public Activity activity;
    public SpeechDayItem data;
    /**
     * startAnim compares against this to decide whether to run slide animations.
     */
    public View currentView = null;//当前显示视图
    /**
     * True between onAttachedToWindow and onDetachFromWindow; detached holders ignore pane events.
     */
    private boolean resume = false;

    public QjVoiceContrastHolder (Activity activity, @NonNull QjItemVoiceDayBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
        // Every registered holder of this class receives each QjChangeContrastViewEvent posted on
        // the default bus.
        EventBus.getDefault().register(this);

    }

    /**
     * Delivered on the main thread, so the view changes below run on the UI thread.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    private void changeView(QjChangeContrastViewEvent event) {
        if (resume) {
            changeView(event.currentId);
        }
    }

    private void startAnim(View newView) {
        // Animations run only on a real change; passing the current pane just refreshes
        // visibility. A null currentView skips the exit animation because exit checks for null.
        if (currentView != newView) {
            exit(currentView);
            enter(newView);
        }
        currentView = newView;

        // Hiding both panes before showing newView leaves exactly one of them visible, whatever
        // state they were in before.
        binding.viewRealtime.setVisibility(View.GONE);
        binding.viewContrast.setVisibility(View.GONE);

        newView.setVisibility(View.VISIBLE);
    }

    public void enter(View view) {
        // Needs both itemView and the view to be non-null; mContext supplies the animation
        // resource.
        if (itemView != null && view != null) {
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.qt_slide_right_to_left_in));
        }
    }

    public void exit(View view) {
        if (itemView != null && view != null) {
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.qj_slide_right_to_left_out));
        }
    }


    public void initSkyconAnim() {
        binding.lottieAnim.setVisibility(View.VISIBLE);
        // The cast requires mContext to be an Activity.
        WeatherAnimator mWeatherAnimator = new WeatherAnimator((Activity) mContext);
        // Clearing old children stops repeated binds from stacking one animator view per bind.
        binding.lottieAnim.removeAllViews();
        binding.lottieAnim.addView(mWeatherAnimator.getView());
        mWeatherAnimator.setAutoPlay(true);
        mWeatherAnimator.setSize(24f);
        // Reads data, so bindData must have set it before this runs.
        mWeatherAnimator.showWeather(data.getWeekText(), data.isSelected());
    }
    /*
     * 方法名: initView
     * 功能描述: 信息填充
     */
    public void initView() {
        // Setting the realtime pane as current first makes reset's startAnim see no change, so
        // binding shows that pane without a slide.
        currentView = binding.viewRealtime;
        reset();

        // The cast needs rootView's layout params to be margin params; the top margin equals the
        // status bar height.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.rootView.getLayoutParams();
        layoutParams.topMargin = StatusBarUtil2.getStatusBarHeight(mContext);
        binding.rootView.setLayoutParams(layoutParams);

        OsSpeechDayModel dayModel = data.getDayModel();

        binding.tvAddress.setText(data.getDateText());
        binding.tvTemp.setText(dayModel.getCurrentTemper() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.tvDesc.setText(dayModel.getCurrentSkycon());

        binding.tvWind.setText(dayModel.getWindDirection());
        // Drops the last character of the wind level, so a three-character value keeps its first
        // two. The level must be non-empty or substring throws.
        binding.tvWindLevel.setText(dayModel.getWindLevel().substring(0, dayModel.getWindLevel().length() - 1));
        binding.tvAir.setText(dayModel.getAqi());

        //lottie
        initSkyconAnim();

        binding.todayDayDesc.setText(dayModel.getDaySkycon());
        // Day rows pass false and night rows pass true as the last argument; each of the four icon
        // slots reads a different getter on data.
        binding.todayDaySkycon.setImageDrawable(WeatherIconUtil.getWeatherBackground(mContext, data.getStartTime(), false));
        binding.todayDayTemp.setText(dayModel.getMaxTemper() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        binding.todayNightDesc.setText(dayModel.getNightSkycon());
        binding.todayNightSkycon.setImageDrawable(WeatherIconUtil.getWeatherBackground(mContext, data.getEndTime(), true));
        binding.todayNightTemp.setText(dayModel.getMinTemper() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        binding.tomorrowDayDesc.setText(dayModel.getDaySkyconTmr());
        binding.tomorrowDaySkycon.setImageDrawable(WeatherIconUtil.getWeatherBackground(mContext, data.getRemark(), false));
        binding.tomorrowDayTemp.setText(dayModel.getMaxTmrTemper() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        binding.tomorrowNightDesc.setText(dayModel.getNightSkyconTmr());
        binding.tomorrowNightSkycon.setImageDrawable(WeatherIconUtil.getWeatherBackground(mContext, data.getVoiceUrl(), true));
        binding.tomorrowNightTemp.setText(dayModel.getMinTmrTemper() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // One banner ad goes into the realtime pane's container and one into the contrast pane's
        // container; both are requested on every bind.
        AdHelper.loadBannerAd(activity, binding.realtimeAd, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        AdHelper.loadBannerAd(activity, binding.contrastAd, StringDecoder.decode(new byte[]{}, new byte[]{}), "");

    }


    /**
     * Static, so all instances of this holder class share one click window.
     */
    private static long lastClickTime;

    /**
     * 描述：防止快速点击
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Returns true when under 1000 ms have passed since the last accepted call and leaves
        // lastClickTime unchanged, so the window counts from that call. If a call is accepted at
        // 5000, one at 5600 is rejected and one at 6000 is accepted. A zero or negative gap is
        // accepted and resets the time.
        if (0 < timeD && timeD < 1000) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 描述：滑动页面可见时调用
     */
    @Override
    public void onAttachedToWindow() {
        resume = true;
    }

    /**
     * 描述：滑动页面不可见时调用
     */
    @Override
    public void onDetachFromWindow() {
        resume = false;
    }


    public void reset() {
        Logger.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Animates only if the contrast pane was current.
        startAnim(binding.viewRealtime);
    }

    @Override
    public void bindData(QjVoiceContrastItemBean bean, List<Object> payloads) {
        // A null bean or null data leaves the previous day's content in place.
        super.bindData(bean, payloads);
        if (bean != null) {
            SpeechDayItem data = bean.data;
            if (data != null) {
                this.data = data;
                initView();
            }
        }
    }

    public void changeView(int id) {
        // 0 selects the realtime pane; any other id selects the contrast pane.
        if (id == 0) {
            startAnim(binding.viewRealtime);
        } else {
            startAnim(binding.viewContrast);
        }
    }

}
