/*
 * Drives the home-feed card that shows a short hourly forecast. The card also has a voice button
 * and a "more" button, and the "more" button either opens the daily detail page directly or first
 * runs an ad through PreAdDialogManager. bindData hides the card when there are fewer than three
 * hourly entries. Otherwise it builds a fresh adapter, and initData fills it with at most three
 * entries from a matched start hour; setButton then sets the button state. The shared flag
 * isUnmock starts from PreAdDialogManager.shouldShowAd() and is forced true by
 * QjHour24VideoFinishEvent. That event is posted when an ad closes and reaches every holder
 * registered on the default EventBus, including the one that posted it.
 */
package com.pelnovo.weather.main.holder.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.applog.tracker.Tracker;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.main.adapter.QjHourThreeAdapter;
import com.pelnovo.weather.main.bean.QjHourBean;
import com.pelnovo.weather.main.bean.QjHours72Bean;
import com.pelnovo.weather.main.bean.item.QjHours72ItemBean;
import com.pelnovo.weather.main.event.QjHour24VideoFinishEvent;
import com.pelnovo.weather.main.event.QjShow24HourEvent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AdListener2;
import unnamed.AdListenerDefaults;
import unnamed.AppNavigator;
import unnamed.AppPreferences;
import unnamed.PageRouteCodes;
import unnamed.PreAdDialogManager;
import unnamed.StringDecoder;
import unnamed.VideoCardCallback;

public class QjHours24ItemHolder extends CommItemHolder<QjHours72ItemBean> {

    @BindView(R.id.root_24hour)
    public RelativeLayout rootView;

    @BindView(R.id.tv_24hour_voice_rlyt)
    public View voiceRlyt;
    @BindView(R.id.tv_24hour_voice)
    public TextView voiceView;

    @BindView(R.id.tv_24hours_recyclerview)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_24hour_more_rlyt)
    public View moreRlyt;
    @BindView(R.id.tv_24hours_more)
    public TextView more;
    @BindView(R.id.tv_24hours_more_tips)
    public ImageView moreTips;

    /**
     * Null until the first bindData that has at least three entries, and replaced on each such
     * bind; initData writes into it, so it must be created first.
     */
    private QjHourThreeAdapter adapter;

    /**
     * May be null, so the voice click checks it before calling onTextAction.
     */
    private final VideoCardCallback mFragmentCallback;
    /**
     * When true, a "more" click goes straight to the detail page; when false, an ad runs first. It
     * is reset on every setButton call and set to true by onVideoFinish.
     */
    public boolean isUnmock;

    public QjHours24ItemHolder(View itemView, Fragment fragment,
                             VideoCardCallback iCallback) {
        super(itemView, fragment);
        mFragmentCallback = iCallback;
        ButterKnife.bind(this, itemView);

        // Registered in the constructor so onVideoFinish also receives finish events posted by
        // other holders' ads, not only this one's.
        EventBus.getDefault().register(this);
    }


    /**
     * Finds the first entry whose time equals a decoded marker string and keeps index 0 if none
     * matches. It then takes up to three entries from there: with 24 entries and a match at 22,
     * maxSize is 25, so subList(22, 24) yields two rows; a match at 5 yields rows 5 to 7. bindData
     * guarantees at least three entries, so a missing match always gives three rows.
     */
    private void initData(QjHours72ItemBean dataBean) {
        List<QjHourBean> data = new ArrayList<>();
        List<QjHours72Bean.HoursEntity> hoursEntityList;

        int index = 0;
        for (int i = 0; i < dataBean.hour24Data.size(); i++) {
            QjHours72Bean.HoursEntity hours = dataBean.hour24Data.get(i);
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(hours.time)) {
                index = i;
                break;
            }
        }

        // The loop only assigns in-range indices, so this only resets index to 0 when it is
        // already out of bounds.
        if (index >= dataBean.hour24Data.size() ||
                index < 0) {
            index = 0;
        }

        // show at most three hours starting from the matched entry
        int maxSize = index + 3;
        // subList is a view over hour24Data, and each of its entries is wrapped in a new
        // QjHourBean before it is handed to the adapter.
        if (maxSize > dataBean.hour24Data.size()) {
            hoursEntityList = dataBean.hour24Data.subList(index, dataBean.hour24Data.size());
        } else {
            hoursEntityList = dataBean.hour24Data.subList(index, maxSize);
        }

        for (QjHours72Bean.HoursEntity hoursEntity : hoursEntityList) {
            QjHourBean hourBean = new QjHourBean();
            hourBean.setHoursEntity(hoursEntity);
            data.add(hourBean);
        }

        adapter.setData(data);
    }

    /**
     * Runs on the main thread. From here until the next bindData re-runs setButton, the button
     * stays in its direct-to-detail state.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onVideoFinish(QjHour24VideoFinishEvent event) {
        isUnmock = true;
        setButtonView(isUnmock);
    }

    /**
     * The click listener reads isUnmock when the click happens, not when the card is bound, so a
     * finish event that arrives in between changes what the click does.
     */
    private void setButton() {
        isUnmock = PreAdDialogManager.shouldShowAd();

        setButtonView(isUnmock);

        moreRlyt.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (isUnmock) {
                QjStatisticHelper.hour24Click(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                gotoDetail24Hour();
            } else {
                QjStatisticHelper.hour24Click(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                toLoadAd();
            }
        });
    }

    /**
     * The parameter shadows the field and only picks the icon and the label; callers update the
     * field themselves when the flag should persist.
     */
    private void setButtonView(boolean isUnmock) {
        if (isUnmock) {
            moreTips.setImageResource(R.mipmap.xt_icon_home_goto_more);
            more.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            moreTips.setImageResource(R.mipmap.xt_icon_home_goto_video);
            more.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Opens the detail page with the name and address stored in AppPreferences plus the current
     * route code.
     */
    private void gotoDetail24Hour() {
        AppNavigator.launchEverydayDetail(getContext(),
                AppPreferences.getInstance().getName(),
                AppPreferences.getInstance().getAddress(),
                PageRouteCodes.getRouteCode());
    }

    /**
     * Starts the pre-ad dialog on the fragment's activity. On error, the user still reaches the
     * detail page, and QjShow24HourEvent is posted one second later on the main thread. On close,
     * the user reaches the detail page and every registered holder is told the video finished. The
     * other callbacks either forward to AdListenerDefaults or do nothing.
     */
    private void toLoadAd() {
        PreAdDialogManager.getInstance().start3(mFragment.getActivity(),
                new AdListener2() {

                    @Override
                    public void onAdError(OsAdCommModel<?> bean, int code, String msg) {
                        gotoDetail24Hour();

                        QjMainApp.runOnMainThreadDelayed(() -> postShow24HourEvent(), 1000L);
                    }

                    @Override
                    public void onAdClose(OsAdCommModel<?> bean) {
                        gotoDetail24Hour();
                        setButtonView(true);
                        // Switches this holder's own flag through onVideoFinish as well, since it
                        // is registered on the same bus.
                        EventBus.getDefault().post(new QjHour24VideoFinishEvent());
                    }

                    @Override
                    public void onAdAnimShowNext(OsAdCommModel bean) {
                        AdListenerDefaults.onAdAnimShowNext(this, bean);
                    }

                    @Override
                    public void onAdClicked(OsAdCommModel<?> bean) {}

                    @Override
                    public void onAdExposed(OsAdCommModel<?> bean) {}

                    @Override
                    public void onAdNext(OsAdCommModel bean) {
                        AdListenerDefaults.onAdNext(this, bean);
                    }

                    @Override
                    public void onAdSuccess(OsAdCommModel<?> bean) {}

                    @Override
                    public void onAdVideoComplete(OsAdCommModel bean) {
                        AdListenerDefaults.onAdVideoComplete(this, bean);
                    }

                    @Override
                    public void onImageLoadEnd(OsAdCommModel bean) {
                        AdListenerDefaults.onImageLoadEnd(this, bean);
                    }

                    @Override
                    public void onStartActivity(OsAdCommModel bean, String s, String s1, String s2) {
                        AdListenerDefaults.onStartActivity(this, bean, s, s1, s2);
                    }
                });
    }

    private static void postShow24HourEvent() {
        EventBus.getDefault().post(new QjShow24HourEvent());
    }

    /**
     * Expects the view's layout params to be RecyclerView.LayoutParams or null, because any other
     * type fails the cast. A height of 0 collapses the row so a hidden card takes no space in the
     * list, while WRAP_CONTENT restores it. Margins are always cleared.
     */
    public ViewGroup.LayoutParams setViewVisible(ViewGroup views, boolean isVisible) {
        ViewGroup.MarginLayoutParams lp;
        lp = (RecyclerView.LayoutParams) views.getLayoutParams();
        if (lp == null) {
            lp = new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT);
        }

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (isVisible) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        } else {
            lp.height = 0;

        }
        lp.setMargins(0, 0, 0, 0);

        views.setLayoutParams(lp);
        return lp;
    }

    @Override
    public void bindData(QjHours72ItemBean dataBean, List<Object> payloads) {
        super.bindData(dataBean, payloads);
        // The size check alone covers the empty case. A card with 0, 1 or 2 entries is both
        // collapsed and set GONE, and returns before any adapter or listener is set up.
        if (dataBean == null
                || dataBean.hour24Data == null
                || dataBean.hour24Data.isEmpty()
                || dataBean.hour24Data.size() < 3) {
            setViewVisible(rootView, false);
            rootView.setVisibility(View.GONE);
            return;
        }

        QjStatisticHelper.hour24Show(StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.setViewVisible(rootView, true);
        rootView.setVisibility(View.VISIBLE);

        // A new adapter is built on every bind and tied to the holder's lifecycle, so rows from an
        // earlier bind are dropped.
        adapter = new QjHourThreeAdapter(getLifecycle());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        initData(dataBean);

        // The voice button passes the stored name to the fragment callback and records a click
        // statistic either way.
        voiceRlyt.setOnClickListener(v -> {
            Tracker.onClick(v);
            if (mFragmentCallback != null) {
                mFragmentCallback.onTextAction(AppPreferences.getInstance()
                        .getName(), null);
            }
            QjStatisticHelper.hour24Click(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        });

        // Must run after the views are bound because it reads shouldShowAd and attaches the "more"
        // listener on every bind.
        setButton();
    }

}
