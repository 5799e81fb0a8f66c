/*
 * Renders a forecast card with three parts: a trend panel, a daily list and a voice-play button.
 * The trend panel shows rain days, a temperature rise, a temperature drop or the monthly
 * temperature range. The daily list toggles between a short window and a longer one. bindData is
 * the entry point: it hides the card when fewer than five days arrive, and otherwise fills the
 * trend panels, trims the days to start at today, builds the short (up to 5) and long (up to 15)
 * lists, wires the click listeners and reports an exposure. The needMore flag is shared state:
 * true shows the short list, false shows the long one. Clicks and ad close or error callbacks flip
 * it and then call set45DayView to redraw. An activity-scoped view model's month-play LiveData
 * drives the play icon, and changeAnim and resetAnim swap the visible trend panel with slide
 * animations, tracking it in currentView.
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
import android.widget.TextView;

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
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.common_res.entity.D45RainDayInfo;
import com.comm.common_res.entity.D45RainTrend;
import com.comm.common_res.entity.D45WeatherX;
import com.comm.common_res.entity.HomeDay45AdClickEvent;
import com.comm.common_res.entity.HomeDay45AdErrorEvent;
import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.bean.QjEventBean;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.voice.vm.QjVoiceViewModel;
import com.pelnovo.weather.main.adapter.QjVideo45DayAdapter;
import com.pelnovo.weather.main.bean.QjDayBean;
import com.pelnovo.weather.main.bean.item.QjVideo45DayItemBean;
import com.pelnovo.weather.main.view.QjVideo45DayVoiceView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import unnamed.AdListener;
import unnamed.AdManager;
import unnamed.AdManager9;
import unnamed.AudioPlayer;
import unnamed.ClickGuard;
import unnamed.DimensUtil;
import unnamed.Logger;
import unnamed.StringDecoder;
import unnamed.VideoCardCallback;

/**
 * 45天holder
 */
public class QjVideo45DayItemHolder extends CommItemHolder<QjVideo45DayItemBean> {

    @BindView(R.id.root_view)
    public ViewGroup rootView;
    @BindView(R.id.video_45day_rain)
    public View rainLlyt;
    @BindView(R.id.video_45day_rain_tianshu)
    public TextView rainDays;
    @BindView(R.id.video_45day_rain_one_time)
    public TextView rainOneTime;
    @BindView(R.id.video_45day_rain_one_icon)
    public ImageView rainOneIcon;
    @BindView(R.id.video_45day_rain_one_desc)
    public TextView rainOneDesc;
    @BindView(R.id.video_45day_rain_two_time)
    public TextView rainTwoTime;
    @BindView(R.id.video_45day_rain_two_icon)
    public ImageView rainTwoIcon;
    @BindView(R.id.video_45day_rain_two_desc)
    public TextView rainTwoDesc;
    @BindView(R.id.video_45day_rain_three_time)
    public TextView rainThreeTime;
    @BindView(R.id.video_45day_rain_three_icon)
    public ImageView rainThreeIcon;
    @BindView(R.id.video_45day_rain_three_desc)
    public TextView rainThreeDesc;
    @BindView(R.id.video_45day_temp_rise)
    public QjVideo45DayVoiceView tempRiseLlyt;
    @BindView(R.id.video_45day_temp_down)
    public QjVideo45DayVoiceView tempDownLlyt;
    @BindView(R.id.video_45day_temp_range)
    public QjVideo45DayVoiceView tempRangeLlyt;
    @BindView(R.id.more)
    public ImageView more;
    @BindView(R.id.more_rlyt)
    public View moreRlyt;
    @BindView(R.id.top_voice_icon)
    public ImageView playIcon;

    @BindView(R.id.zanContainer)
    public FrameLayout zanContainer;

    //下雨日期信息
    public List<D45RainDayInfo> rainList;
    @BindView(R.id.video_45day_rain_two_llyt)
    public View rainTwoLlyt;
    @BindView(R.id.video_45day_rain_three_llyt)
    public View rainThreeLlyt;
    @BindView(R.id.video_45day_rain_one_divide)
    public View rainOneDivide;
    @BindView(R.id.video_45day_rain_two_divide)
    public View rainTwoDivide;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    /**
     * Created anew by each initRecyclerView call; set45DayView dereferences it, so that method
     * only works after initRecyclerView has run.
     */
    private QjVideo45DayAdapter adapter;

    private Lifecycle mLifecycle;
    /**
     * Set through setFragmentCallback; while it is null, taps on the play icon change nothing.
     */
    private VideoCardCallback mCallback;
    private QjVoiceViewModel mViewModel;
    /**
     * The trend panel now on screen, set by initView and startAnim; startAnim compares against it
     * to decide whether to run the slide animations.
     */
    public View currentView = null;

    //显示当前整个月的集合
    public List<QjDayBean> tsDayBeans = new ArrayList<>();

    //展开后显示的15日集合
    public List<QjDayBean> allList;
    //收起时显示的前5日集合
    public List<QjDayBean> onlyList;

    /**
     * Assigned only in bindData after the size check passes; initView, resetData, initRecyclerView
     * and resetAnim dereference it, so they need a prior successful bind.
     */
    private QjVideo45DayItemBean tsVideo45DayItemBean;

    public QjVideo45DayItemHolder(@NonNull View itemView, Fragment mFragment) {
        // ButterKnife binding must precede the observer below, which writes to playIcon. EventBus
        // registration lets the two @Subscriber methods receive ad events. The view model comes
        // from the host activity, so holders in the same activity share one month-play state.
        super(itemView, mFragment);
        mLifecycle = mFragment.getLifecycle();
        ButterKnife.bind(this, itemView);
        EventBus.getDefault().register(this);
        ViewModelProvider viewModelProvider = new ViewModelProvider(mFragment.getActivity());
        mViewModel = viewModelProvider.get(QjVoiceViewModel.class);
        mViewModel.getMonthPlay().observe(mFragment.getActivity(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean playing) {
                // Switches the icon to pause while month audio plays and back to play otherwise.
                if (playing){
                    playIcon.setImageResource(R.mipmap.qj_icon_voice_pause);//播放时显示暂停
                }else {
                    playIcon.setImageResource(R.mipmap.qj_icon_voice_play);//未播放时显示播放
                }
            }
        });
    }

    /**
     * Starts true, so the first render shows the collapsed five-day list.
     */
    private boolean needMore = true;

    private void initListener() {
        // Listeners are set again on every bindData; each call replaces the previous listener
        // rather than adding one.
        more.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (ClickGuard.isFastClick())
                return;
            // Each branch logs its own click statistic and then flips the flag. For example, a tap
            // while collapsed sets needMore to false, and the redraw below shows up to 15 days.
            if (needMore) {
                QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{},new byte[]{}));
                needMore = false;
            } else {
                QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{},new byte[]{}));
                needMore = true;
            }
            set45DayView();

        });
        // This row is only visible while collapsed with ad gating on. Tapping it starts the ad
        // flow instead of expanding; the list expands later when an ad close or error event sets
        // needMore to false.
        moreRlyt.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (ClickGuard.isFastClick())
                return;
            QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{},new byte[]{}));
            toLoadAd();
        });

        playIcon.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (ClickGuard.isFastClick())
                return;
            // If audio is already playing, the callback first gets a TYPE_DAY click before the
            // month handling below.
            if (AudioPlayer.isPlaying() && mCallback != null) {
                mCallback.onItemClick(playIcon, QjVoiceViewModel.TYPE_DAY);
            }
            if (mCallback != null) {
                // Boolean.TRUE.equals treats a null LiveData value as not playing. While month
                // audio plays, the tap is sent as an item click; otherwise it is sent as a long
                // click, both with TYPE_MONTH.
                if (Boolean.TRUE.equals(mViewModel.getMonthPlay().getValue())) {
                    QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{},new byte[]{}));
                    mCallback.onItemClick(playIcon, QjVoiceViewModel.TYPE_MONTH);
                } else {
                    QjStatisticHelper.voicePageClick(StringDecoder.decode(new byte[]{},new byte[]{}));
                    mCallback.onItemLongClick(playIcon, QjVoiceViewModel.TYPE_MONTH);
                }
            }
        });
    }

    private void initView() {
        //先隐藏四个趋势view
        rainLlyt.setVisibility(View.GONE);
        tempRiseLlyt.setVisibility(View.GONE);
        tempDownLlyt.setVisibility(View.GONE);
        tempRangeLlyt.setVisibility(View.GONE);
        if (!tsVideo45DayItemBean.hasRainDays()) {//无雨时显示温度趋势
            if (tsVideo45DayItemBean.hasTempUp()) {//未来15天内温度上升
                tempRiseLlyt.setVisibility(View.VISIBLE);
                currentView = tempRiseLlyt;
            } else if (tsVideo45DayItemBean.hasTempDown()) {//未来15天内温度降低
                tempDownLlyt.setVisibility(View.VISIBLE);
                currentView = tempDownLlyt;
            } else {//未来15天内温度无变化，显示月温差
                tempRangeLlyt.setVisibility(View.VISIBLE);
                currentView = tempRangeLlyt;
            }
        } else {//有雨则显示降雨view
            rainLlyt.setVisibility(View.VISIBLE);
            currentView = rainLlyt;

            // hasRainDays being true is expected to mean at least one rain entry, because index 0
            // is read without a size check.
            rainList = tsVideo45DayItemBean.day15RainTrend.getDayInfos();
            // Shows the full count even when only three rows exist; for example, 7 rain days
            // display as 7 with the first three listed.
            rainDays.setText("" + rainList.size());
            rainOneTime.setText(rainList.get(0).getDateDesc());
            rainOneIcon.setImageDrawable(rainList.get(0).getSkycon().getSkycon(itemView.getContext(), false));
            rainOneDesc.setText(rainList.get(0).getWeatherDesc());
            // Rows two and three, with their dividers, appear only when enough entries exist. For
            // example, with 2 rain days row two shows, while divider two and row three are hidden.
            if (rainList.size() > 1) {
                rainOneDivide.setVisibility(View.VISIBLE);
                rainTwoLlyt.setVisibility(View.VISIBLE);
                rainTwoTime.setText(rainList.get(1).getDateDesc());
                rainTwoIcon.setImageDrawable(rainList.get(1).getSkycon().getSkycon(itemView.getContext(), false));
                rainTwoDesc.setText(rainList.get(1).getWeatherDesc());
            } else {
                rainOneDivide.setVisibility(View.GONE);
                rainTwoLlyt.setVisibility(View.GONE);
            }

            if (rainList.size() > 2) {
                rainTwoDivide.setVisibility(View.VISIBLE);
                rainThreeLlyt.setVisibility(View.VISIBLE);
                rainThreeTime.setText(rainList.get(2).getDateDesc());
                rainThreeIcon.setImageDrawable(rainList.get(2).getSkycon().getSkycon(itemView.getContext(), false));
                rainThreeDesc.setText(rainList.get(2).getWeatherDesc());
            } else {
                rainTwoDivide.setVisibility(View.GONE);
                rainThreeLlyt.setVisibility(View.GONE);
            }
        }

        // All three temperature panels are filled even though only one may be visible, so
        // changeAnim can later switch to any of them with content in place.
        if (tsVideo45DayItemBean != null) {
            //上升
            tempRiseLlyt.setLeft1Text(0, StringDecoder.decode(new byte[]{},new byte[]{}));
            tempRiseLlyt.setLeft2Text(0, StringDecoder.decode(new byte[]{},new byte[]{}));
            // Without a temperature trend object, only the left labels are set and the right-hand
            // values stay as they were.
            if (tsVideo45DayItemBean.day15TempTrend != null) {
                tempRiseLlyt.setRight1Text(0, "" + tsVideo45DayItemBean.day15TempTrend.getHeatDays());
                tempRiseLlyt.setRight2Text(0, tsVideo45DayItemBean.day15TempTrend.getHeatDateDesc());
                tempRiseLlyt.setLeft3Text(0, StringDecoder.decode(new byte[]{},new byte[]{}));
                tempRiseLlyt.setRight3Text(0, tsVideo45DayItemBean.day15TempTrend.getHeadTemp() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                tempRiseLlyt.updateIcon(0, R.mipmap.xt_icon_voice_temp_up);
            }
            //下降
            tempDownLlyt.setLeft1Text(0, StringDecoder.decode(new byte[]{},new byte[]{}));
            tempDownLlyt.setLeft2Text(0, StringDecoder.decode(new byte[]{},new byte[]{}));
            if (tsVideo45DayItemBean.day15TempTrend != null) {
                tempDownLlyt.setRight1Text(0, "" + tsVideo45DayItemBean.day15TempTrend.getCoolDays());
                tempDownLlyt.setRight2Text(0, tsVideo45DayItemBean.day15TempTrend.getCoolDateDesc());
                tempDownLlyt.setLeft3Text(0, StringDecoder.decode(new byte[]{},new byte[]{}));
                tempDownLlyt.setRight3Text(0, tsVideo45DayItemBean.day15TempTrend.getCoolTemp() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                tempDownLlyt.updateIcon(0, R.mipmap.xt_icon_voice_temp_down);
            }
            //气温变化
            tempRangeLlyt.setRlyt1(View.GONE);
            tempRangeLlyt.setLeft2Text(0, StringDecoder.decode(new byte[]{},new byte[]{}));
            // Refers to the same temperature trend object as day15TempTrend, under another local
            // name.
            D45RainTrend tsConstellationDetailBean = tsVideo45DayItemBean.day15TempTrend;
            if (tsConstellationDetailBean != null) {
                tempRangeLlyt.setRight2Text(0, tsConstellationDetailBean.getDiffDateDesc());
                tempRangeLlyt.setLeft3Text(0, StringDecoder.decode(new byte[]{},new byte[]{}));
                tempRangeLlyt.setRight3Text(0, tsVideo45DayItemBean.day15TempTrend.getDiffTemp() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                tempRangeLlyt.updateIcon(0, R.mipmap.xt_icon_voice_temp_diff);
            }
        }
    }

    private void setDianZanView() {
    }

    @Subscriber
    public void onAdCloseListener(HomeDay45AdClickEvent event) {
        // Expands only when the event marks the ad as closed; other click events leave the state
        // alone.
        if (event.isAdClose()){
            needMore = false;
            set45DayView();
        }
    }

    @Subscriber
    public void onAdErrorListener(HomeDay45AdErrorEvent event) {
        // Any ad error expands the list, so a failed ad does not keep the longer list hidden.
        needMore = false;
        set45DayView();
    }

    public void initRecyclerView() {
        // Clearing first lets each bind rebuild from scratch instead of appending to the previous
        // day list.
        tsDayBeans.clear();
        for (D45WeatherX bean : tsVideo45DayItemBean.day45List
        ) {
            tsDayBeans.add(new QjDayBean(bean));
        }
        // For example, 40 days give allList 15 entries and onlyList 5, while 8 days give allList 8
        // and onlyList 5. Both are subList views over tsDayBeans, which is why they are reassigned
        // after every rebuild.
        if (tsDayBeans.size() >= 15) {
            allList = tsDayBeans.subList(0, 15);
        }else {
            allList = tsDayBeans;
        }
        onlyList = tsDayBeans.subList(0, Math.min(5, tsDayBeans.size()));

        adapter = new QjVideo45DayAdapter(mLifecycle, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        recyclerView.setAdapter(adapter);
        // Draws in the current needMore state, so a card that was already expanded stays expanded
        // on rebind.
        set45DayView();
    }

    public void set45DayView() {
        // Both controls are hidden first and then exactly one is shown. When collapsed with ads
        // on, the unlock row shows; when collapsed without ads, the down arrow; when expanded, the
        // up arrow.
        moreRlyt.setVisibility(View.GONE);
        more.setVisibility(View.GONE);
        if (needMore) {
            adapter.setData(onlyList);
            if (AdManager9.INSTANCE.shouldShowAd()) {
                moreRlyt.setVisibility(View.VISIBLE);
            } else {
                more.setVisibility(View.VISIBLE);
                more.setImageResource(R.mipmap.qj_icon_spread_down);
            }
        } else {
            adapter.setData(allList);
            more.setVisibility(View.VISIBLE);
            more.setImageResource(R.mipmap.qj_icon_spread_up);
        }
    }

    public void setFragmentCallback(VideoCardCallback bridge) {
        mCallback = bridge;
    }

    /**
     * Passing false gives the item zero height, so a hidden card leaves no gap in the
     * RecyclerView; passing true restores full width (-1) and wrap-content height (-2). Margins
     * are always cleared. Any exception, such as layout params of another type, is caught and null
     * is returned.
     */
    public ViewGroup.LayoutParams setViewVisible(ViewGroup rootView, boolean booleen) {
        try {
            ViewGroup.MarginLayoutParams vp = (RecyclerView.LayoutParams
                    ) rootView.getLayoutParams();
            if (vp == null) {
                vp = new RecyclerView.LayoutParams(-1, -2);
            }
            vp.width = -1;
            if (booleen) {
                vp.height = -2;
            } else {
                vp.height = 0;
            }
            vp.setMargins(0, 0, 0, 0);

            rootView.setLayoutParams(vp);
            return vp;
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public void bindData(QjVideo45DayItemBean bean, List<Object> payload) {
        super.bindData(bean, payload);

        // Needs at least 5 days, the size of the collapsed list; with fewer, or a null bean or
        // list, the card collapses and nothing below runs.
        if (null == bean || null == bean.day45List || bean.day45List.size() < 5) {
            setViewVisible(rootView, false);
            rootView.setVisibility(View.GONE);
            return;
        }

        setViewVisible(rootView, true);
        rootView.setVisibility(View.VISIBLE);
        tsVideo45DayItemBean = bean;

        //刷新整个View
        initView();
        // Must run before initRecyclerView so that both the short and long lists start at today.
        resetData();
        initRecyclerView();
        initListener();
        //曝光统计
        QjEventBean exposureEvent = new QjEventBean();
        exposureEvent.eventCode = StringDecoder.decode(new byte[]{},
                new byte[]{});
        exposureEvent.pageId = StringDecoder.decode(new byte[]{},
                new byte[]{});

        // Reports one exposure per bind.
        QjStatistic.onShow(exposureEvent);

        showZanView();
    }

    private void loadVideoAd() {
        // Cleared for each request. onAdClose expands and saves the show date only when the video
        // finished first, so closing early leaves the list collapsed. onAdError expands without
        // saving.
        videoComplete = false;
        OsAdRequestParams adRequestParams = new OsAdRequestParams();
        adRequestParams.setActivity(mFragment.getActivity())
                .setAdPosition(StringDecoder.decode(new byte[]{},new byte[]{}));
        AdManager.getInstance().requestAd(adRequestParams, new AdListener() {
            @Override
            public void onAdClicked(OsAdCommModel<?> adModel) {

            }

            @Override
            public void onAdClose(OsAdCommModel<?> adModel) {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                if (videoComplete) {
                    AdManager9.INSTANCE.saveShowDate();
                    needMore = false;
                    set45DayView();
                }
            }

            @Override
            public void onAdError(OsAdCommModel<?> adModel, int errCode, String errMsg) {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                needMore = false;
                set45DayView();
            }

            @Override
            public void onAdExposed(OsAdCommModel<?> adModel) {

            }

            @Override
            public void onAdVideoComplete(OsAdCommModel<?> adModel) {
                Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                videoComplete = true;
            }

            @Override
            public void onAdSuccess(OsAdCommModel<?> adModel) {
            }
        });
    }

    /**
     * Set by onAdVideoComplete and read by onAdClose to tell a full viewing from an early close.
     */
    public boolean videoComplete = false;

    private void toLoadAd() {
        // Hands the ad flow to AdManager9 with the host activity; this holder's listeners below
        // this call are not involved.
        AdManager9.INSTANCE.start2(mFragment.getActivity(), null, null);
    }

    private void showZanView() {
        // Hides the container and gives the unlock row a 15dp bottom margin, converted to pixels
        // for the device.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) moreRlyt.getLayoutParams();
        zanContainer.setVisibility(View.GONE);
        layoutParams.bottomMargin = DimensUtil.dp2px(mContext, 15.0F);
        moreRlyt.setLayoutParams(layoutParams);
    }

    /**
     * 重置为默认显示的趋势view
     */
    public void resetAnim() {
        // Uses the same priority as initView, returning to the default panel with the slide
        // animation.
        if (tsVideo45DayItemBean.hasRainDays()) {//15天内有雨
            startAnim(rainLlyt);
        } else {
            if (tsVideo45DayItemBean.hasTempUp()) {//未来15天内温度上升
                startAnim(tempRiseLlyt);
            } else {
                if (tsVideo45DayItemBean.hasTempDown()) {//未来15天内温度降低
                    startAnim(tempDownLlyt);
                } else {
                    startAnim(tempRangeLlyt);
                }
            }
        }
    }

    private void resetData() {
        // The whole list is scanned, so the last entry marked today wins. If none is marked today,
        // the index stays -1 and the list is left unchanged.
        int todayIndex = -1;
        int allSize = tsVideo45DayItemBean.day45List.size();
        for (int i = 0; i < allSize; i++) {
            if (tsVideo45DayItemBean.day45List.get(i).isToday()) {
                todayIndex = i;
            }
        }
        if (todayIndex<allSize && todayIndex>=0){
            // For example, 45 entries with today at index 2 become a 43-entry view starting at
            // today. This replaces the bean's list, so later work sees only today onward.
            tsVideo45DayItemBean.day45List = tsVideo45DayItemBean.day45List.subList(todayIndex,allSize);
        }
    }

    //根据播报类型切换显示的趋势view
    public void changeAnim(String type) {
        Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + type);
        // A null or empty type is ignored. The first three branches switch only when the bean has
        // matching data; the last branch always shows the range panel.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (tsVideo45DayItemBean != null && tsVideo45DayItemBean.hasRainDays()) {//15天内有雨
                startAnim(rainLlyt);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (tsVideo45DayItemBean != null && tsVideo45DayItemBean.hasTempUp()) {//未来15天内温度上升
                startAnim(tempRiseLlyt);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (tsVideo45DayItemBean != null && tsVideo45DayItemBean.hasTempDown()) {//未来15天内温度降低
                startAnim(tempDownLlyt);
            }
        } else if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            startAnim(tempRangeLlyt);//显示月温差
        }
    }

    private void startAnim(View view) {
        // Animates only on a real change: the old panel slides out and the new one slides in. When
        // currentView is null, exit returns early and only the entrance plays.
        if (currentView != view) {
            exit(currentView);
            enter(view);
        }
        currentView = view;
        // Forces exactly one of the four panels to be visible, whatever state the animations left.
        rainLlyt.setVisibility(View.GONE);
        tempRiseLlyt.setVisibility(View.GONE);
        tempDownLlyt.setVisibility(View.GONE);
        tempRangeLlyt.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    public void enter(View view) {
        if (itemView == null || view == null) {
            return;
        }
        // 500 ms entrance; setFillAfter keeps the final frame so the panel stays in place after
        // the animation.
        Animation inAnim = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.qj_slide_left_to_right_in);
        inAnim.setDuration(500);
        inAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        inAnim.setFillAfter(true);
        view.startAnimation(inAnim);
    }

    public void exit(View view) {
        if (itemView == null || view == null) {
            return;
        }
        // 300 ms exit using the slide-out resource, shorter than the entrance, with the final
        // frame kept.
        Animation inAnim = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.qj_slide_left_to_right_out);
        inAnim.setDuration(300);
        inAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        inAnim.setFillAfter(true);
        view.startAnimation(inAnim);
    }
}
