/*
 * Shows the 24-hour forecast row of the detail list, with a voice button, a banner ad slot and a
 * mask that can hide the hourly chart until an ad is watched. bindData stores the hour list in
 * data and in QjHour24ItemView, then decides again whether the mask shows. The mask is lifted
 * through setAdMask(false), which is reached from QjShow24HourEvent, QjHour24VideoFinishEvent and
 * the ad listener's close and error callbacks. The constructor registers the holder on the
 * EventBus so these events arrive. show24Hour, set by the show event, keeps the next bind unmasked
 * and is cleared one second after a bind.
 */
package com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.holder;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.common_res.event.CommItemAdEvent;
import com.comm.common_res.holder.CommItemHolder;
import com.comm.common_sdk.widget.AdRelativeLayoutContainer;
import com.component.statistic.QjPageId;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.business.weatherdetail.bean.QjDetail15Hour24ItemBean;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.adapter.QjWeatherDetailTypeAdapter;
import com.pelnovo.weather.main.bean.QjHours72Bean;
import com.pelnovo.weather.main.event.QjHour24VideoFinishEvent;
import com.pelnovo.weather.main.event.QjShow24HourEvent;
import com.pelnovo.weather.main.view.QjHour24ItemView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdBannerController;
import unnamed.AdListener;
import unnamed.AdListenerDefaults;
import unnamed.AppPreferences;
import unnamed.Logger;
import unnamed.PreAdDialogManager;
import unnamed.RateLimiter;
import unnamed.Hour24Callback;
import unnamed.StringDecoder;
import unnamed.VoicePlayManager4;

/**
 * description ：24小时
 */
public class QjDetail15Hour24ItemHolder extends CommItemHolder<QjDetail15Hour24ItemBean> implements Hour24Callback {
    /**
     * Supplies the lifecycle for the banner container and the activity for the ad dialog.
     */
    private final Fragment mFragment;
    @BindView(R.id.tv_fifteen_voice)
    public TextView voiceView;
    @BindView(R.id.days_15_detail_hour24view)
    public QjHour24ItemView detailItemView;
    @BindView(R.id.days_15_detail_hour24_root)
    public LinearLayout rootView;
    @BindView(R.id.adContainer)
    public AdRelativeLayoutContainer mAdContainer;
    @BindView(R.id.days_15_detail_hour24_ad_mask)
    public View adMask;

    /**
     * Last hour list bound; setAdMask(false) rebinds the chart from it after the mask is removed.
     */
    private List<QjHours72Bean.HoursEntity> data;
    /**
     * Bound to mAdContainer on each bind, loads the banner on a HOURS_24 payload and receives
     * CommItemAdEvent.
     */
    private final AdBannerController mTextChainAdHelper = new AdBannerController();

    /**
     * Result of the last setAdMask() run: true means the chart is shown without the mask.
     */
    public boolean isUnmock = false;
    /**
     * Set by onShow24Hour so a bind within one second of that event does not put the mask back.
     */
    public boolean show24Hour = false;

    public QjDetail15Hour24ItemHolder(@NonNull View itemView, Fragment mFragment) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mFragment = mFragment;

        EventBus.getDefault().register(this);
        detailItemView.setHour24Callback(this);
    }


    @Override
    public void bindData(QjDetail15Hour24ItemBean item, List payloads) {
        super.bindData(item, payloads);
        // A null item hides the whole row instead of leaving stale content.
        if (item == null || itemView == null) {
            rootView.setVisibility(View.GONE);
            return;
        }
        String pageId = QjPageId.Companion.getInstance().getPageId();

        QjStatisticHelper.hour24Show(TextUtils.isEmpty(pageId) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : pageId);

        // Rebound on each bind with the fragment's lifecycle.
        mTextChainAdHelper.bindContainer(mAdContainer, mFragment.getLifecycle());

        if (payloads != null) {
            Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + payloads.size());
        } else {
            Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Stored before the branch, so setAdMask at the end rebinds the current list even on a
        // partial bind.
        this.data = item.hourEntity;
        detailItemView.setVideoStyle(item.isVideoItem);
        // On a partial bind each payload is cast to ItemType. Only HOURS_24 acts: it shows and
        // rebinds the chart and loads the banner. Other types change nothing here.
        if (payloads != null && !payloads.isEmpty()) {
            for (int i = 0, size = payloads.size(); i < size; i++) {
                QjWeatherDetailTypeAdapter.ItemType type = (QjWeatherDetailTypeAdapter.ItemType) payloads.get(i);
                if (type != null) {

                    switch (type) {
                        case HOURS_24:
                            setViewVisible(rootView);
                            rootView.setVisibility(View.VISIBLE);
                            detailItemView.setVisibility(View.VISIBLE);
                            detailItemView.bindData(item.hourEntity);

                            mTextChainAdHelper.loadAd(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                            break;

                    }
                }
            }
        } else {

            // On a full bind the row shows only when the hour list is non-empty, otherwise it is
            // hidden. No banner load happens on this path.
            ArrayList<QjHours72Bean.HoursEntity> hourEntity = item.hourEntity;
            if (hourEntity != null && !hourEntity.isEmpty()) {
                setViewVisible(rootView);
                rootView.setVisibility(View.VISIBLE);
                detailItemView.setVisibility(View.VISIBLE);
                detailItemView.bindData(item.hourEntity);
            } else {
                setViewGone(rootView);
            }


        }

        // The voice button plays speech built from the name held in AppPreferences.
        voiceView.setOnClickListener(v -> {
            Tracker.onClick(v);
            QjStatisticHelper.hour24Click(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            VoicePlayManager4.VoicePlayCompanion.getInstance().playSpeech(AppPreferences.getInstance().getName(), "");
        });

        // The mask is decided last, so it overrides the visibility set above. If the mask shows,
        // detailItemView ends GONE although it was just made VISIBLE.
        setAdMask();
    }

    /**
     * 设置广告蒙层
     */
    private void setAdMask() {
        // For example, shouldShowAd() false and show24Hour false give isUnmock false, so the mask
        // is shown. Either condition being true leaves the chart visible.
        isUnmock = PreAdDialogManager.shouldShowAd() || show24Hour;
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + show24Hour);
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isUnmock);
        // Clears show24Hour one second later, so only binds inside that window skip the mask.
        QjMainApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                show24Hour = false;
            }
        }, 1000);
        // The mask shows exactly when isUnmock is false.
        setAdMask(!isUnmock);
    }

    /**
     * Reports the current page id, the chart's time description and its last visible item
     * position.
     */
    public void clickStatistic(int i) {
        if (detailItemView != null) {
            QjStatisticHelper.hour24Click(QjPageId.Companion.getInstance().getPageId(), detailItemView.getTimeDesc(), "" + detailItemView.getLastVisibleItemPosition());
        }
    }

    /**
     * Lifts the mask at once and sets show24Hour so a bind that follows soon does not mask the
     * chart again.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onShow24Hour(QjShow24HourEvent event) {
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        setAdMask(false);
        show24Hour = true;
    }

    /**
     * false hides the mask, shows the chart and rebinds it from data. true hides the chart and
     * shows the mask, whose click reports a statistic and starts the ad flow.
     */
    private void setAdMask(boolean showMask) {
        if (!showMask) {
            adMask.setVisibility(View.GONE);
            detailItemView.setVisibility(View.VISIBLE);
            detailItemView.bindData(data);
        } else {
            detailItemView.setVisibility(View.GONE);
            adMask.setVisibility(View.VISIBLE);
            adMask.setOnClickListener(v -> {
                Tracker.onClick(v);
                QjStatisticHelper.hour24Click(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                toLoadAd();
            });
        }
    }

    /**
     * Every registered holder receives this event, including the one whose ad closed, and each
     * lifts its own mask.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onVideoFinish(QjHour24VideoFinishEvent event) {
        setAdMask(false);
    }

    /**
     * Ad item events from the bus are passed to the banner helper.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveItemEvent(CommItemAdEvent event) {
        mTextChainAdHelper.onItemAdEvent(event);
    }

    /**
     * 加载广告
     */
    private void toLoadAd() {
        PreAdDialogManager.getInstance().start3(mFragment.getActivity(), new AdListener() {
            @Override
            public void onAdNext(OsAdCommModel adModel) {
                AdListenerDefaults.onAdNext(this, adModel);
            }

            @Override
            public void onAdAnimShowNext(OsAdCommModel adModel) {
                AdListenerDefaults.onAdAnimShowNext(this, adModel);
            }

            @Override
            public void onStartActivity(OsAdCommModel adModel, String activityName, String appName, String uri) {
                AdListenerDefaults.onStartActivity(this, adModel, activityName, appName, uri);
            }

            @Override
            public void onAdClose(OsAdCommModel<?> adModel) {
                // This holder unmasks itself, then broadcasts so other registered 24-hour holders
                // unmask too. This holder also receives the event and repeats the same steps.
                setAdMask(false);
                EventBus.getDefault().post(new QjHour24VideoFinishEvent());
            }

            @Override
            public void onImageLoadEnd(OsAdCommModel adModel) {
                AdListenerDefaults.onImageLoadEnd(this, adModel);
            }

            @Override
            public void onAdExposed(OsAdCommModel<?> adModel) {

            }

            @Override
            public void onAdSuccess(OsAdCommModel<?> adModel) {

            }

            @Override
            public void onAdError(OsAdCommModel<?> adModel, int code, String message) {
                // A failed ad still lifts the mask, so the chart is not left hidden.
                setAdMask(false);
            }

            @Override
            public void onAdClicked(OsAdCommModel<?> adModel) {

            }

            @Override
            public void onAdVideoComplete(OsAdCommModel adModel) {
                AdListenerDefaults.onAdVideoComplete(this, adModel);
            }

        });
    }

    @Override
    public void showStatistic() {

    }

    @Override
    public void slidStatistic() {

        if (detailItemView != null) {
            QjStatisticHelper.hour24Click(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            RateLimiter.checkAndRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), new RateLimiter.LimitCallback() {
                @Override
                public void onRateLimited(String pageName, String pageId) {
                    QjStatisticHelper.hour24Slide(pageName, pageId + "", "");
                }
            });
        }

    }
}
