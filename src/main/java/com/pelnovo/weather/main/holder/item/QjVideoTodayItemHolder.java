/*
 * Binds a home-page card that stacks six weather panels (real-time, alert, today, tomorrow, wind
 * and rain) above a horizontal hourly list. As voice playback names the item being read, the card
 * swaps the visible panel with slide animations. The constructor wires the hourly RecyclerView,
 * records scroll statistics, and observes an activity-scoped voice ViewModel whose day-play flag
 * switches the play and pause icon. bindData either collapses the card when the bean or its hourly
 * data is missing, or fills the panels through initView, feeds the hourly adapter and installs the
 * play-button listener. changeAnim and resetAnim then go through startAnim, which tracks
 * currentView so that only a real change of panel animates.
 */
package com.pelnovo.weather.main.holder.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.CommItemBean;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.voice.vm.QjVoiceViewModel;
import com.pelnovo.weather.main.adapter.QjVideo24HourAdapter;
import com.pelnovo.weather.main.bean.QjHourBean;
import com.pelnovo.weather.main.bean.QjHours72Bean;
import com.pelnovo.weather.main.bean.item.QjHours72ItemBean;
import com.pelnovo.weather.main.bean.item.QjVideoTodayItemBean;
import com.pelnovo.weather.main.view.QjVideoTodayVoiceView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import unnamed.ClickGuard;
import unnamed.CodeUtils;
import unnamed.AudioPlayer;
import unnamed.DensityUtils;
import unnamed.Logger;
import unnamed.PageRouteCodes;
import unnamed.RateLimiter;
import unnamed.StringDecoder;
import unnamed.VideoCardCallback;
import unnamed.WeatherIconUtil;
import unnamed.WeatherUtils;

/**
 * 首页--小时数据
 */

public class QjVideoTodayItemHolder extends CommItemHolder<QjVideoTodayItemBean> {


    @BindView(R.id.root_view)
    public ViewGroup rootView;
    @BindView(R.id.video_today_realtime)
    public QjVideoTodayVoiceView realTimeView;
    @BindView(R.id.top_voice_icon)
    public ImageView playIcon;
    @BindView(R.id.video_today_alert)
    public QjVideoTodayVoiceView alertView;
    @BindView(R.id.video_today_day)
    public QjVideoTodayVoiceView dayView;
    @BindView(R.id.video_today_tomorrow)
    public QjVideoTodayVoiceView tomorrowView;
    @BindView(R.id.video_today_wind)
    public QjVideoTodayVoiceView windView;
    @BindView(R.id.video_today_water)
    public QjVideoTodayVoiceView waterView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    //指向当前显示的View
    public QjVideoTodayVoiceView currentView = null;

    /**
     * Created once in the constructor with the fragment lifecycle; initData replaces its rows on
     * each successful bind.
     */
    public QjVideo24HourAdapter adapter;
    @BindView(R.id.zanContainer)
    public FrameLayout zanContainer;
    /**
     * Stays null until setFragmentCallback is called, so the click handler checks it before every
     * call.
     */
    private VideoCardCallback mCallback;
    private QjVoiceViewModel voiceViewModel;
    private Lifecycle mLifecycle;
    /**
     * Holds the last bean that passed bindData's check. A later bind that fails the check leaves
     * the old bean here. resetAnim does nothing while this is still null.
     */
    private QjVideoTodayItemBean tsVideoTodayItemBean;

    public QjVideoTodayItemHolder(@NonNull View itemView, Fragment fragment) {
        super(itemView, fragment);
        mLifecycle = fragment.getLifecycle();
        EventBus.getDefault().register(this);
        // ButterKnife must bind before any @BindView field is read, because recyclerView and
        // playIcon are used right after this line.
        ButterKnife.bind(this, itemView);
        adapter = new QjVideo24HourAdapter(mLifecycle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Statistics fire only when a scroll settles to idle, not on every drag or fling
                // frame. The slide event is reported from RateLimiter's callback with the page
                // source and operation type it hands back.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    QjStatisticHelper.hour24Click(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    RateLimiter.checkAndRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), new RateLimiter.LimitCallback() {
                        @Override
                        public void onRateLimited(String pageSource, String operateType) {
                            QjStatisticHelper.hour24Slide(pageSource, "" + operateType, "");
                        }
                    });
                }
            }
        });
        // Recorded once per holder construction, not on each bind, so a recycled holder does not
        // report again.
        QjStatisticHelper.hour24Show(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The provider is keyed on the activity, so this QjVoiceViewModel is shared with anything
        // else in the same activity. The observer also follows the activity lifecycle, not the
        // fragment's, and getActivity() must be non-null here.
        ViewModelProvider viewModelProvider = new ViewModelProvider(fragment.getActivity());
        voiceViewModel = viewModelProvider.get(QjVoiceViewModel.class);
        voiceViewModel.getDayPlay().observe(fragment.getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The flag is unboxed here, so a value must be posted before this runs. True shows
                // the pause icon and false shows the play icon.
                if (aBoolean) {
                    playIcon.setImageResource(R.mipmap.qj_icon_voice_pause);
                } else {
                    playIcon.setImageResource(R.mipmap.qj_icon_voice_play);
                }
            }
        });

    }

    /**
     * Wraps each HoursEntity in a QjHourBean so the adapter gets CommItemBean rows in the same
     * order, for example 24 entries giving 24 rows. A null hour24Data returns early and keeps the
     * adapter's previous rows. An empty list clears them.
     */
    private void initData(QjHours72ItemBean tsHours72ItemBean) {
        if (tsHours72ItemBean.hour24Data == null) return;
        List<CommItemBean> tsHourBeans = new ArrayList<>();
        for (QjHours72Bean.HoursEntity hours : tsHours72ItemBean.hour24Data) {
            QjHourBean hourBean = new QjHourBean();
            hourBean.setHoursEntity(hours);
            tsHourBeans.add(hourBean);
        }
        adapter.setData(tsHourBeans);
    }

    private void initListener() {
        // setOnClickListener replaces any earlier listener, so calling initListener on each bind
        // does not stack handlers.
        playIcon.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (ClickGuard.isFastClick()) {
                return;
            }
            // When nothing is playing, the callback first gets TYPE_MONTH. There is no return
            // after it, so the day block below also runs, and one tap can reach the callback
            // twice.
            if (!AudioPlayer.isPlaying()) {
                if (mCallback != null) {
                    mCallback.onItemClick(playIcon, QjVoiceViewModel.TYPE_MONTH);
                }
            }
            if (mCallback != null) {
                // Boolean.TRUE.equals treats a null LiveData value as not playing. If playing,
                // onItemClick is called with TYPE_DAY; otherwise onItemLongClick is called with
                // TYPE_DAY.
                if (Boolean.TRUE.equals(voiceViewModel.getDayPlay().getValue())) {
                    QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mCallback.onItemClick(playIcon, QjVoiceViewModel.TYPE_DAY);
                } else {
                    QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    mCallback.onItemLongClick(playIcon, QjVoiceViewModel.TYPE_DAY);
                }
            }
        });
    }

    /**
     * Picks the starting panel: realTimeView when there is no warning data, alertView when there
     * is. Each later block fills its panel only when its data is present. A recycled holder
     * therefore keeps the old text in panels whose data is missing this time.
     */
    private void initView(QjVideoTodayItemBean bean) {
        if (!bean.hasWarnData()) {
            currentView = realTimeView;
            alertView.setVisibility(View.GONE);
            realTimeView.setVisibility(View.VISIBLE);
        } else {
            currentView = alertView;
            alertView.setVisibility(View.VISIBLE);
            realTimeView.setVisibility(View.GONE);
            alertView.setTitleText(View.VISIBLE, bean.cityName);
            // The first warning fills row 1. Row 2 is shown only for a second warning; for
            // example, a list of size 1 hides it through setRlyt2(GONE).
            alertView.setLeft1TextWithMargin(View.VISIBLE, bean.warnList.get(0).getType() + StringDecoder.decode(new byte[]{}, new byte[]{}), 1.0F);
            alertView.setRight1TextWithSize(View.VISIBLE, bean.warnList.get(0).getLevel(), 20.0F);
            if (bean.warnList.size() > 1) {
                alertView.setRlyt2(View.VISIBLE);
                alertView.setLeft2TextWithMargin(View.VISIBLE, bean.warnList.get(1).getType() + StringDecoder.decode(new byte[]{}, new byte[]{}), 1.0F);
                alertView.setRight21TextWithSize(View.VISIBLE, bean.warnList.get(1).getLevel(), 20.0F);
            } else {
                alertView.setRlyt2(View.GONE);
            }
            alertView.updateIcon(View.VISIBLE , R.mipmap.qj_icon_voice_warn);
        }
        if (bean.hasTodayData()) {
            dayView.setTitleText(View.VISIBLE, bean.cityName);
            dayView.setLeft1Text(View.GONE, "");
            // Index 0 of day2List feeds the today panel, and index 1 feeds tomorrow further down.
            D45WeatherX tsDay45WeatherX = bean.day2List.get(0);
            dayView.setRight1Text(View.VISIBLE, tsDay45WeatherX.getSkyStatusDesc());
            dayView.setLeft2Text(View.GONE, "");
            dayView.setRight21Text(View.VISIBLE, tsDay45WeatherX.getMinTemp() + StringDecoder.decode(new byte[]{}, new byte[]{}) + tsDay45WeatherX.getMaxTemp() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            dayView.showSkycon(View.VISIBLE, mContext, tsDay45WeatherX.getSkyDayValue(), tsDay45WeatherX.isNight());
        }
        if (bean.realTime != null) {
            realTimeView.setTitleText(View.VISIBLE, bean.cityName);
            realTimeView.setLeft1Text(View.GONE, "");
            realTimeView.setRight1Text(View.VISIBLE, WeatherIconUtil.getWeatherLabel(bean.realTime.skycon));
            realTimeView.setLeft2Text(View.VISIBLE, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Math.round rounds half up, so 23.5 shows as 24, 23.4 as 23 and -0.5 as 0.
            realTimeView.setRight21Text(View.VISIBLE, String.valueOf(Math.round(bean.realTime.getTemperature())) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            realTimeView.showSkycon(View.VISIBLE, mContext, bean.realTime.skycon, bean.realTime.isNight);

            windView.setTitleText(View.VISIBLE, bean.cityName);
            windView.setLeft1Text(View.VISIBLE, bean.realTime.windDirection);
            windView.setRight1Text(View.VISIBLE, CodeUtils.formatWindSpeed(bean.realTime.windSpeed));
            windView.setRight12Text(View.VISIBLE, StringDecoder.decode(new byte[]{}, new byte[]{}));
            windView.setLeft2Text(View.VISIBLE, StringDecoder.decode(new byte[]{}, new byte[]{}));
            windView.setRight21Text(View.VISIBLE, bean.realTime.aqiDesc);
            windView.updateIcon(View.VISIBLE , R.mipmap.qj_icon_voice_wind);
        }
        // The rain panel is filled only when both the trend bean and its skycon are non-null.
        if (bean.hourRainTrendBean != null && bean.hourRainTrendBean.skycon != null) {
            waterView.setTitleText(View.VISIBLE, bean.cityName);
            // When it is not raining, the minutes come from rainTime and the start icon is shown.
            // When it is raining, they come from rainStopTime and the end icon is shown. Both
            // values go through PageRouteCodes.getRainMinutes.
            if (!bean.hourRainTrendBean.isRaining) {
                int  rainMinutes = PageRouteCodes.getRainMinutes(bean.hourRainTrendBean.rainTime);
                waterView.setLeft1Text(View.VISIBLE,  rainMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
                waterView.updateIcon(View.VISIBLE , R.mipmap.xt_icon_voice_water_start);

            } else {
                int rainMinutes = PageRouteCodes.getRainMinutes(bean.hourRainTrendBean.rainStopTime);
                waterView.setLeft1Text(View.VISIBLE, rainMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
                waterView.updateIcon(View.VISIBLE , R.mipmap.qj_icon_voice_water_end);
            }
            waterView.setRight1Text(View.VISIBLE, WeatherUtils.getWeatherDescription(bean.hourRainTrendBean.skycon));
            waterView.setLeft2Text(View.GONE, "");
            waterView.setRight21Text(View.GONE, "");
        }


        if (bean.hasTomorrowData()) {
            tomorrowView.setTitleText(View.VISIBLE, bean.cityName);
            tomorrowView.setLeft1Text(View.GONE, "");
            D45WeatherX tsDay45WeatherX = bean.day2List.get(1);
            tomorrowView.setRight1Text(View.VISIBLE, tsDay45WeatherX.getSkyStatusDesc());
            tomorrowView.setLeft2Text(View.GONE, "");
            tomorrowView.setRight21Text(View.VISIBLE, tsDay45WeatherX.getMinTemp() + StringDecoder.decode(new byte[]{}, new byte[]{}) + tsDay45WeatherX.getMaxTemp() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Passes false for night, so tomorrow always gets the day icon, while today uses
            // isNight().
            tomorrowView.showSkycon(View.VISIBLE, mContext, tsDay45WeatherX.getSkyDayValue(), false);
        }
    }

    /**
     * Hides zanContainer and sets a 15 dp bottom margin, converted to pixels, on the hourly list.
     * The cast requires the list's parent to supply MarginLayoutParams.
     */
    private void showZanView() {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        zanContainer.setVisibility(View.GONE);
        params.bottomMargin = DensityUtils.dpToPx(mContext, 15.0F);
        recyclerView.setLayoutParams(params);
    }

    //播放动画的方法
    private void startAnim(QjVideoTodayVoiceView nextView) {
        // Any exception from the animation or visibility calls is printed and swallowed.
        // Visibility then stays wherever the sequence stopped.
        try {
            // Animates only on a real change of panel. Asking for the panel already shown just
            // re-applies visibility. Before initView runs, currentView is null and exit returns
            // early.
            if (currentView != nextView) {
                //当前View退出动画
                exit(currentView);
                //下一View开启动画
                enter(nextView);
            }
            currentView = nextView;

            // 确保其他View不可见
            alertView.setVisibility(View.GONE);
            // All six panels are hidden and then nextView is shown, so exactly one of them is
            // visible after a successful call.
            dayView.setVisibility(View.GONE);
            realTimeView.setVisibility(View.GONE);
            waterView.setVisibility(View.GONE);
            windView.setVisibility(View.GONE);
            tomorrowView.setVisibility(View.GONE);
            // 设置当前View可见
            nextView.setVisibility(View.VISIBLE);
        } catch (Exception d) {
            d.printStackTrace();
        }
    }

    /**
     * The key is logged before the empty check. It is then compared with six decoded labels in
     * order, and the first match picks the panel. A null, empty or unmatched key leaves the
     * current panel unchanged.
     */
    public void changeAnim(String playItem) {
        Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + playItem);
        if (TextUtils.isEmpty(playItem)) {
            return;
        }
        if (playItem.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            //预警
            startAnim(alertView);
        } else if (playItem.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            //降雨信息
            startAnim(waterView);
        } else if (playItem.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            //风信息
            startAnim(windView);
        } else if (playItem.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            //当天
            startAnim(dayView);
        } else if (playItem.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            //未来一天
            startAnim(tomorrowView);
        } else if (playItem.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            //实时
            startAnim(realTimeView);
        }
    }

    /**
     * 进入动画
     */
    public void enter(View nextView) {
        // Does nothing without an item view or a target, so a null panel cannot crash the
        // animation.
        if (itemView == null || nextView == null) return;
        Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.qj_slide_left_to_right_in);
        // Enter runs for 500 ms and exit for 300 ms. Both start together, so they overlap.
        // setFillAfter keeps each view at its final frame.
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setFillAfter(true);
        nextView.startAnimation(animation);
    }

    /**
     * 退出动画
     */
    public void exit(View currentView) {
        // Guards the null currentView that exists before the first initView.
        if (itemView == null || currentView == null) return;
        Animation animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.qj_slide_left_to_right_out);
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setFillAfter(true);
        currentView.startAnimation(animation);
    }

    /**
     * Returns to the panel initView chose as the start: alertView when the bean has warnings,
     * otherwise realTimeView.
     */
    public void resetAnim() {
        if (tsVideoTodayItemBean == null) {
            return;
        }
        if (!tsVideoTodayItemBean.hasWarnData()) {
            startAnim(realTimeView);
        } else {
            startAnim(alertView);
        }
    }

    public void setFragmentCallback(VideoCardCallback playCallback) {
        this.mCallback = playCallback;
    }

    /**
     * The cast requires rootView's params to be RecyclerView.LayoutParams or null, and null gets
     * fresh MATCH_PARENT by WRAP_CONTENT params. Visible uses wrap-content height; hidden uses
     * height 0, so the row takes no space. Margins are zeroed in both cases.
     */
    public ViewGroup.LayoutParams setViewVisible(ViewGroup viewGroup, boolean visible) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewGroup.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (visible) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);
        } else {
            params.height = 0;
        }
        params.setMargins(0, 0, 0, 0);
        viewGroup.setLayoutParams(params);
        return params;
    }


    @Override
    public void bindData(QjVideoTodayItemBean bean, List<Object> payloads) {
        super.bindData(bean, payloads);
        // The card appears only when the bean and its hourly data both exist. For example, a bean
        // with a null tsHours72ItemBean collapses the row and leaves tsVideoTodayItemBean
        // unchanged.
        if (bean != null && bean.tsHours72ItemBean != null) {
            setViewVisible(rootView, true);
            rootView.setVisibility(View.VISIBLE);
            // Stored before initView so that later resetAnim calls use this bean's warning state.
            tsVideoTodayItemBean = bean;
            initView(bean);
            initData(bean.tsHours72ItemBean);
            initListener();
            showZanView();
        } else {
            setViewVisible(rootView, false);
            rootView.setVisibility(View.GONE);
        }
    }

}
