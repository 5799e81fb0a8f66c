/*
 * Shows one month's weather summary in a list row with two panes, a water view and a temperature
 * view, and only one is visible at a time. bindData stores the bean's AreaSpeechMonth and calls
 * initView. initView resets to the water pane, fills counts, dates and temperatures from the data
 * and its OsSpeechMonthModel, then loads two banner ads. Each holder registers on the default
 * EventBus, and a QjChangeMonthViewEvent switches panes only while the resume flag marks the
 * holder as attached. startAnim slides the old pane out and the new one in, then hides both panes
 * and shows the chosen one.
 */
package com.module.voicenew.holder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;

import com.comm.common_res.holder.CommItemHolder;
import com.jalriria.ossservice.data.OsDayEntity;
import com.jalriria.ossservice.data.OsSpeechMonthModel;
import com.module.voicenew.bean.QjVoiceMonthItemBean;
import com.module.voicenew.databinding.QjItemVoiceMonthBinding;
import com.module.voicenew.event.QjChangeMonthViewEvent;
import com.pelnovo.tianqi.R;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdHelper;
import unnamed.AreaSpeechMonth;
import unnamed.Logger;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;

public class QjVoiceMonthHolder extends CommItemHolder<QjVoiceMonthItemBean> {

    public QjItemVoiceMonthBinding binding;
    public Activity activity;
    public AreaSpeechMonth data;
    /**
     * startAnim compares against this to decide whether to run slide animations.
     */
    public View currentView = null;//当前显示视图
    /**
     * True between onAttachedToWindow and onDetachFromWindow; detached holders ignore pane events.
     */
    private boolean resume = false;

    public QjVoiceMonthHolder (Activity activity, @NonNull QjItemVoiceMonthBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.activity = activity;
        // Every registered holder of this class receives each QjChangeMonthViewEvent posted on the
        // default bus.
        EventBus.getDefault().register(this);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    private void changeView(QjChangeMonthViewEvent event) {
        if (resume) {
            changeView(event.currentId);
        }
    }

    private void startAnim(View newView) {
        // Slides run only when the pane changes; a null currentView skips the exit slide because
        // exit checks for null.
        if (currentView != newView) {
            exit(currentView);
            enter(newView);
        }
        currentView = newView;

        // Hiding both panes first leaves only newView visible.
        binding.monthWater.setVisibility(View.GONE);
        binding.monthTemp.setVisibility(View.GONE);

        newView.setVisibility(View.VISIBLE);
    }

    public void enter(View view) {
        if (itemView != null && view != null) {
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.qt_slide_right_to_left_in));
        }
    }

    public void exit(View view) {
        if (itemView != null && view != null) {
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.qj_slide_right_to_left_out));
        }
    }

    /*
     * 方法名: initView
     * 功能描述: 信息填充
     */
    public void initView() {
        // Marking the water pane as current before reset makes binding show it without a slide.
        currentView = binding.monthWater;
        reset();

        // The cast needs rootView's layout params to be margin params; the top margin equals the
        // status bar height.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.rootView.getLayoutParams();
        layoutParams.topMargin = StatusBarUtil2.getStatusBarHeight(mContext);
        binding.rootView.setLayoutParams(layoutParams);

        OsSpeechMonthModel model = data.getSpeechMonthModel();

        //waterview
        binding.waterCount.setText(data.getPosition() + "");
        OsDayEntity dayEntity;
        // The date and both descriptions come from the first day entry. With a null or empty day
        // list they keep whatever text they already had.
        if (null != model.getDayList() && model.getDayList().size() > 0) {
            dayEntity = (OsDayEntity) model.getDayList().get(0);
            binding.waterDate.setText(dayEntity.getMonth() + dayEntity.getDay());
            binding.waterDayDesc.setText(data.getTitle());
            binding.waterNightDesc.setText(data.getSubtitle());
        }

        //tempView
        binding.riseCount.setText(data.getMinValue() + "");
        binding.riseTempMax.setText(model.getMaxTemper() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        binding.fallCount.setText(data.getMaxValue() + "");
        binding.fallTempMin.setText(model.getMinTemper() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        binding.tempDiff.setText(model.getDiffTemper() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The date text is built from the model's diff month followed by its diff day.
        binding.diffTempDate.setText(model.getDiffMonth() + model.getDiffDay());

        // One banner ad goes into each pane's ad container, and both are requested on every bind.
        AdHelper.loadBannerAd(activity, binding.waterAd, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        AdHelper.loadBannerAd(activity, binding.tempAd, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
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
        // Under 1000 ms since the last accepted call gives true without moving lastClickTime. For
        // example, if a call is accepted at 2000, one at 2999 is rejected and one at 3000 is
        // accepted.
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
        // Animates only if the temperature pane was current.
        startAnim(binding.monthWater);
    }

    @Override
    public void bindData(QjVoiceMonthItemBean bean, List<Object> payloads) {
        // A null bean or null data leaves the previous month's content shown.
        super.bindData(bean, payloads);
        if (bean != null) {
            AreaSpeechMonth data = bean.data;
            if (data != null) {
                this.data = data;
                initView();
            }
        }
    }

    public void changeView(int id) {
        // 0 selects the water pane; any other id selects the temperature pane.
        if (id == 0) {
            startAnim(binding.monthWater);
        } else {
            startAnim(binding.monthTemp);
        }
    }

}
