/*
 * Shows the list of air-quality monitoring positions and hosts a map for them inside an item of a
 * fragment-based page. bindData calls showPosition, which copies the bean's list, coordinates and
 * flags into holder state and refills mList, the list the adapter draws from. onMapReplace, called
 * from outside, puts a QjAqiMapFragment into the map container or refreshes the one already there,
 * using mList and the stored coordinates. The enlarge control opens the map activity with the same
 * list. The expand control swaps mList between the bean's full list and tempList. mList is shared
 * with the adapter and the map, so it is always changed in place with clear and addAll and never
 * replaced.
 */
package com.pelnovo.weather.business.airquality.mvp.ui.holder;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.common_res.holder.CommItemHolder;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.business.airquality.adapter.QjAqiPositionAdapter;
import com.pelnovo.weather.business.airquality.bean.QjAirQualityPositionBean;
import com.pelnovo.weather.business.airquality.bean.QjAqiPositionBean;
import com.pelnovo.weather.business.aqimap.QjAqiMapFragment;
import com.pelnovo.weather.business.aqimap.mvp.ui.activity.QjAqiMapActivity;
import com.pelnovo.weather.business.weatherdetail.mvp.fragment.mvp.adapter.QjWeatherDetailTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import unnamed.ListUtils;
import unnamed.Logger;
import unnamed.RapidCallGuard;
import unnamed.StringDecoder;

public class QjAirQualityPositionHolder extends CommItemHolder<QjAirQualityPositionBean> {
    /**
     * Copied from the bean in showPosition and handed to both the map fragment and the map
     * activity.
     */
    private String aqiCityLatitude;
    private String aqiCityLongitude;

    @BindView(R.id.adposition_recyclerview)
    public RecyclerView adpositionRecyclerview;
    /**
     * The bean's own list reference, used as the full contents when the list is expanded.
     */
    public List<QjAqiPositionBean> mAqiPositionBeanList;

    @BindView(R.id.fl_expand_layout)
    public FrameLayout mFlExpandLayout;

    @BindView(R.id.fl_map_view_layout)
    public FrameLayout mFrameMapLayout;

    @BindView(R.id.tv_expand_text)
    public TextView mTvExpandText;
    private boolean mIsSameArea;
    /**
     * While true, the next tap on the expand control loads the full list. showPosition resets it
     * to true on every bind.
     */
    private boolean isExpanding = true;
    /**
     * A copy of the bean's list taken in showPosition and restored into mList when the list
     * collapses.
     */
    private final List<QjAqiPositionBean> tempList = new ArrayList<>();
    /**
     * The same instance is given to the adapter in the constructor, so replacing this reference
     * would disconnect it from what the list shows.
     */
    private final ArrayList<QjAqiPositionBean> mList;
    private final QjAqiPositionAdapter mAqiPositionAdapter;
    /**
     * Controls both the visibility of llPosition and whether onMapReplace does anything.
     */
    private boolean mHaveQualityValue;
    @BindView(R.id.ll_air_auality_position)
    public FrameLayout rootView;
    @BindView(R.id.ll_position)
    public LinearLayout llPosition;

    public QjAirQualityPositionHolder(@NonNull View itemView, Fragment fragment) {
        super(itemView, fragment);
        ButterKnife.bind(this, itemView);
        // mList must exist before the adapter is built around it, and the adapter before
        // initRecyclerview attaches it.
        this.mList = new ArrayList<>();
        this.mAqiPositionAdapter = new QjAqiPositionAdapter(this.mList);
        initRecyclerview(fragment);
    }

    /**
     * true sets the text and tuck-up icon from one resource pair, and false sets the expand pair.
     * Each branch also records its own statistics event.
     */
    private void changeState(boolean isExpand) {
        if (isExpand) {
            this.mTvExpandText.setText(this.mContext.getResources().getString(R.string.home_15day_list_expanding));
            Drawable rightDrawable = this.mContext.getResources().getDrawable(R.drawable.qj_home_15day_tuckup);
            this.mTvExpandText.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
            QjStatisticHelper.siteClick(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
            return;
        }
        this.mTvExpandText.setText(this.mContext.getResources().getString(R.string.air_quality_city_list_collapse));
        Drawable rightDrawable2 = this.mContext.getResources().getDrawable(R.drawable.qj_home_15day_expand);
        this.mTvExpandText.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable2, null);
        QjStatisticHelper.siteClick(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
    }

    private void initRecyclerview(Fragment fragment) {
        // List is laid out inside the page, so it must not scroll on its own
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragment.getContext(), 1, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        this.adpositionRecyclerview.setLayoutManager(linearLayoutManager);
        this.adpositionRecyclerview.setAdapter(this.mAqiPositionAdapter);
    }

    private void replaceFragment(String latitude, String longitude) {
        Fragment fragment = this.mFragment;
        // The child fragment manager can only be used while the host fragment is attached and
        // added, so otherwise nothing happens.
        if (fragment == null || fragment.isDetached() || !this.mFragment.isAdded()) {
            return;
        }
        try {
            FragmentManager fragmentManager = this.mFragment.getChildFragmentManager();
            Fragment aqiMapFragment = fragmentManager.findFragmentById(R.id.fl_map_view_layout);
            // A map already in the container is refreshed in place, which keeps that fragment
            // instance rather than creating a new one.
            if (aqiMapFragment instanceof QjAqiMapFragment) {
                ((QjAqiMapFragment) aqiMapFragment).refreshData(this.mList, latitude, longitude);
                return;
            }
            QjAqiMapFragment aqiMapFragment2 = QjAqiMapFragment.newInstance(this.mList, latitude, longitude);
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.fl_map_view_layout, aqiMapFragment2);
            // commitNowAllowingStateLoss applies the replace before returning, so an immediate
            // second call finds the fragment and refreshes it. The other branch only schedules the
            // commit. Both variants allow committing after state has been saved.
            if (Build.VERSION.SDK_INT >= 24) {
                fragmentTransaction.commitNowAllowingStateLoss();
            } else {
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPosition(QjAirQualityPositionBean positionBean) {
        List<QjAqiPositionBean> list = positionBean.mAqiPositionBeanList;
        // This early return hides the section before any holder state changes, so the coordinates
        // and quality flag from the previous bind stay in effect for onMapReplace.
        if (list == null || list.isEmpty()) {
            this.llPosition.setVisibility(View.GONE);
            return;
        }
        this.mIsSameArea = positionBean.isSameArea;
        this.mAqiPositionBeanList = positionBean.mAqiPositionBeanList;
        this.mHaveQualityValue = positionBean.mHaveQualityValue;
        this.aqiCityLatitude = positionBean.aqiCityLatitude;
        this.aqiCityLongitude = positionBean.aqiCityLongitude;
        // Each new bind starts in the collapsed state, ready for the next tap to expand.
        this.isExpanding = true;
        if (ListUtils.isEmpty(this.mAqiPositionBeanList)) {
            this.llPosition.setVisibility(View.GONE);
            return;
        }
        this.mList.clear();
        this.tempList.clear();
        // The expand control is hidden on every bind.
        this.mFlExpandLayout.setVisibility(View.GONE);
        // With a five-item bean list, tempList and mList both end up holding those five items, and
        // the adapter redraws five rows.
        this.tempList.addAll(this.mAqiPositionBeanList);
        this.mList.addAll(this.tempList);
        this.mAqiPositionAdapter.notifyDataSetChanged();
        // The list is filled even when the section is hidden, so its contents already match the
        // bean.
        if (this.mHaveQualityValue) {
            this.llPosition.setVisibility(View.VISIBLE);
        } else {
            this.llPosition.setVisibility(View.GONE);
        }
    }

    public void onMapReplace() {
        // The map is only shown or refreshed when the last showPosition saw a quality value, using
        // the coordinates that showPosition stored.
        if (!this.mHaveQualityValue) {
            return;
        }
        replaceFragment(this.aqiCityLatitude, this.aqiCityLongitude);
    }

    @OnClick
    public void onViewClicked(View view) {
        // Taps that come too soon after an earlier call are ignored.
        if (RapidCallGuard.isRapidCall()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_aqi_map_fangda) {
            // The activity receives mList with whatever it holds at this moment, expanded or
            // collapsed.
            QjAqiMapActivity.launch(this.mContext, this.mList, this.aqiCityLatitude, this.aqiCityLongitude);
            QjStatisticHelper.siteClick(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        } else if (id == R.id.fl_expand_layout) {
            if (this.mAqiPositionAdapter == null) {
                return;
            }
            // Expanding loads the bean's full list. Collapsing restores tempList and posts a
            // decoded string on the default EventBus. The adapter is notified after either branch.
            if (this.isExpanding) {
                changeState(true);
                this.isExpanding = false;
                this.mList.clear();
                this.mList.addAll(this.mAqiPositionBeanList);
            } else {
                changeState(false);
                this.isExpanding = true;
                this.mList.clear();
                this.mList.addAll(this.tempList);
                EventBus.getDefault().post(StringDecoder.decode(new byte[0], new byte[0]));
            }
            this.mAqiPositionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void bindData(QjAirQualityPositionBean data, List<Object> payloads) {
        if (data == null) {
            return;
        }
        Logger.log(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        // Empty or null payloads mean a full bind. Otherwise only a POSITION payload re-runs
        // showPosition, and every payload must be an ItemType for the cast to succeed.
        if (payloads == null || payloads.isEmpty()) {
            showPosition(data);
        } else {
            int size = payloads.size();
            for (int i = 0; i < size; i++) {
                QjWeatherDetailTypeAdapter.ItemType itemType = (QjWeatherDetailTypeAdapter.ItemType) payloads.get(i);
                if (itemType != null && itemType == QjWeatherDetailTypeAdapter.ItemType.POSITION) {
                    showPosition(data);
                    break;
                }
            }
        }
        // These steps run on every non-null bind, partial or full: the base-class margin helper is
        // applied to the root, and two statistics show events are sent.
        setTabBottomMargin(this.rootView);
        QjStatisticHelper.siteShow(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
        QjStatisticHelper.siteShow(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
    }
}
