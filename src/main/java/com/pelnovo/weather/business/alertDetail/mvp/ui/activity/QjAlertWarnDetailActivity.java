/*
 * Shows weather warnings as a swipeable pager of detail fragments, with a tab strip and a pop-up
 * list for jumping to any warning. The int extra read in initData picks the setup path. Value 0
 * takes the warning list and start index straight from the intent (initViewByHome). Value 1 and
 * any other value ask the injected presenter for the area's warnings, and setAlertWarnCollection,
 * the WarnWeatherView callback, builds the pager for those paths. Both builders call
 * initMultiAlertWarnPager before initMagicIndicator, so the tab strip is bound to a pager that
 * already has its adapter. The static launch helpers write the extras that initData reads.
 */
package com.pelnovo.weather.business.alertDetail.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity;
import com.comm.common_sdk.widget.smarttablayout.SmartTabLayout;
import com.comm.widget.popup.SelectPopup;
import com.component.statistic.base.QjStatistic;
import com.component.statistic.helper.QjStatisticHelper;
import com.service.dbcitys.entity.AttentionCityEntity;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.business.alertDetail.adapters.QjWarnFragmentPagerAdapter;
import com.pelnovo.weather.business.alertDetail.fragments.QjAlertWarnDetailFragment;
import com.pelnovo.weather.business.alertDetail.mvp.presenter.QjAlertWarnDetailPresenter;
import com.pelnovo.weather.entitys.push.QjWarnWeatherPushEntity;
import com.pelnovo.weather.main.view.QjMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppComponent;
import unnamed.AppPreferences;
import unnamed.AdConfigCallback;
import unnamed.AreaCache;
import unnamed.CityManager;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.DaggerAlertDetailComponent;
import unnamed.DensityUtils;
import unnamed.ActivityViewBinder;
import unnamed.ListUtils;
import unnamed.Logger;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import unnamed.PopupSelectListener;
import unnamed.PrefsStore;
import unnamed.StatusBarUtil;
import unnamed.StatusBarUtils;
import unnamed.StringDecoder;
import unnamed.TabAnimator;
import unnamed.WarnWeatherView;

@Route(path = "/app/AlertWarnDetailActivity")
public class QjAlertWarnDetailActivity extends BaseBusinessPresenterActivity<QjAlertWarnDetailPresenter> implements WarnWeatherView {

    /**
     * Intent extra keys shared by the static launch helpers and the readers in initData and
     * initViewByHome, so both sides must use these constants.
     */
    public static final String currentItemKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String warnWeatherPushEntitiesKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String areaCodeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Warnings shown by the pager, in tab order. Replaced by the intent list in both init paths
     * and, when the presenter's list contains mId, by that list in setAlertWarnCollection.
     */
    public ArrayList<QjWarnWeatherPushEntity> warnWeatherPushEntities = new ArrayList<>();
    public ArrayList<QjWarnWeatherPushEntity> warnWeatherNotifyEntities = new ArrayList<>();
    /**
     * Fragments and tab titles kept in parallel, where index i of each is built from
     * warnWeatherPushEntities.get(i). The adapter and the tab pop-up both read them.
     */
    public List<QjAlertWarnDetailFragment> alertWarnDetailFragments = new ArrayList<>();
    public List<String> titleLists = new ArrayList<>();

    /**
     * mAreaCode is the area the presenter fetches for. mId is the warning to open once the fetched
     * list arrives, matched by id in setAlertWarnCollection.
     */
    private String mAreaCode, mId;

    /**
     * Optional page id from the intent; when non-empty it replaces the source computed in onPause.
     */
    private String mSourcePageId;
    @BindView(R.id.iv_alert_warn_detail_back)
    public ImageView ivAlertWarnDetailBack;
    @BindView(R.id.tv_alert_warn_detail_city_name)
    public QjMarqueeTextView tvAlertWarnDetailCityName;
    @BindView(R.id.fl_alert_warn_detail_head_layout)
    public FrameLayout flAlertWarnDetailHeadLayout;
    @BindView(R.id.alert_warn_detail_pager)
    public ViewPager alertWarnDetailPager;
    @BindView(R.id.tab_alert)
    public SmartTabLayout magicIndicator;
    @BindView(R.id.tab_more_rl)
    public LinearLayout tabMoreRl;
    @BindView(R.id.layout_tab)
    public RelativeLayout mLayoutTab;

    public QjWarnFragmentPagerAdapter warnFragmentPagerAdapter;
    /**
     * Index of the warning to open first. It comes from the intent, or from the index of the
     * fetched entry whose id equals mId.
     */
    private int currentItem = 0;

    /**
     * Located city, compared by area code with the shown warning in setAlertWarnCollection to
     * decide the location icon.
     */
    public AttentionCityEntity positionAttentionCityEntity;
    private AlertNameAdapter mAlertNameAdapter;
    /**
     * Launch source from the intent: 0 from launch, 1 from clickNotifyLaunch. initData reads it to
     * pick the setup path, and onPause reads it to pick the statistics source.
     */
    private int mFrom = 0;
    /**
     * Area code passed by launch, compared with AreaCache.readValueTwo() to choose the header text
     * and the location icon.
     */
    private String mPassAreaCode;

    public void launchActivity(Intent intent) {

    }

    public void killMyself() {
        finish();
    }

    /**
     * Starts the screen with source value 1, so initData takes the presenter path using the first
     * entry's area code and id. NEW_TASK lets a non-activity context start it, and CLEAR_TOP
     * closes any activities above an existing instance.
     */
    public static void clickNotifyLaunch(@NonNull Context context, int currentItem, @NonNull ArrayList<QjWarnWeatherPushEntity> weatherPushEntityArrayList) {
        if (context == null) return;
        Intent intent = new Intent(context, QjAlertWarnDetailActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(currentItemKey, currentItem);
        intent.putExtra(warnWeatherPushEntitiesKey, weatherPushEntityArrayList);
        context.startActivity(intent);
    }

    /**
     * Starts the screen with source value 0, so initViewByHome shows the passed list directly at
     * currentItem. The ArrayList goes through the Serializable putExtra overload.
     */
    public static void launch(@NonNull Context context, int currentItem, @NonNull ArrayList<QjWarnWeatherPushEntity> weatherPushEntityArrayList, String areaCode) {
        if (context == null) return;
        Intent intent = new Intent(context, QjAlertWarnDetailActivity.class);
        intent.putExtra(currentItemKey, currentItem);
        intent.putExtra(areaCodeKey, areaCode);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        intent.putExtra(warnWeatherPushEntitiesKey, weatherPushEntityArrayList);
        context.startActivity(intent);
    }

    /**
     * Records a back-click statistic before finishing; both setup paths wire the back icon to
     * this.
     */
    public void back() {
        QjStatisticHelper.backClick(StringDecoder.decode(new byte[]{}, new byte[]{}));
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.debug(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Pads the header by the status-bar height plus 3dp so its content sits below the status
        // bar, with 8dp at the bottom.
        int top = StatusBarUtils.getStatusBarHeight(this) + DensityUtils.dpToPx(QjMainApp.getContext(), 3);
        flAlertWarnDetailHeadLayout.setPadding(0, top, 0, DensityUtils.dpToPx(QjMainApp.getContext(), 8));


        Intent intent = getIntent();
        mFrom = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        if (mFrom == 0) {
            initViewByHome();
        } else if (mFrom == 1) {
            initViewByNotify();
        } else {
            // Any source value other than 0 or 1 reads the area, id, start index and source page
            // id directly from the intent before fetching.
            mAreaCode = intent.getStringExtra(areaCodeKey);
            mId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            currentItem = intent.getIntExtra(currentItemKey, 0);
            mSourcePageId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mPresenter.getWeatherGroup(mAreaCode);
        }
        // The "more" button opens the pop-up list of all warning titles.
        tabMoreRl.setOnClickListener(view -> {
            Tracker.onClick(view);
            showTabDialog();
        });
        // Fades 20dp at the strip's edges to hint that tabs scroll horizontally.
        magicIndicator.setFadingEdgeLength(DensityUtils.dpToPx(this, 20));
        magicIndicator.setHorizontalFadingEdgeEnabled(true);
    }

    private void initViewByHome() {
        Intent intent = getIntent();
        // Unchecked cast; a missing extra leaves the list null, and the check below then skips the
        // header and the pager setup.
        warnWeatherPushEntities = (ArrayList<QjWarnWeatherPushEntity>) intent.getSerializableExtra(warnWeatherPushEntitiesKey);
        currentItem = intent.getIntExtra(currentItemKey, 0);
        mPassAreaCode = intent.getStringExtra(areaCodeKey);
        ivAlertWarnDetailBack.setOnClickListener(view -> {
            Tracker.onClick(view);
            back();
        });
        if (warnWeatherPushEntities != null && (!warnWeatherPushEntities.isEmpty())) {
            positionAttentionCityEntity = CityManager.getInstance().getLocationCity();
            Logger.debug(TAG, TAG + StringDecoder.decode(new byte[]{}, new byte[]{}) + warnWeatherPushEntities.size());
            // The header is only set when the start index is in range. For example, currentItem 3
            // with 3 entries leaves the header unchanged but still builds the pager.
            if (currentItem < warnWeatherPushEntities.size()) {
                QjWarnWeatherPushEntity warnWeatherPushEntity = warnWeatherPushEntities.get(currentItem);
                if (warnWeatherPushEntity != null) {
                    // When the passed area matches AreaCache.readValueTwo(), the header shows the
                    // account id, formatted together with the phone when one is stored. Otherwise
                    // it shows the warning's county name.
                    if (TextUtils.equals(mPassAreaCode, AreaCache.readValueTwo())) {
                        if (TextUtils.isEmpty(AppPreferences.getInstance().getPhone())) {
                            tvAlertWarnDetailCityName.setText(AppPreferences.getInstance().getAccountId());
                        } else
                            tvAlertWarnDetailCityName.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), AppPreferences.getInstance().getAccountId(), AppPreferences.getInstance().getPhone()));
                    } else {
                        tvAlertWarnDetailCityName.setText(warnWeatherPushEntity.getCountyName());
                    }
                    updateLocationIcon(TextUtils.equals(mPassAreaCode, AreaCache.readValueTwo()));
                    // Stores a true flag in PrefsStore keyed by this warning's area code.
                    PrefsStore.putBoolean2(warnWeatherPushEntity.areaCode, true);
                }
            }
            initMultiAlertWarnPager();
            initMagicIndicator(warnWeatherPushEntities);
        }
    }

    /**
     * Uses only the first entry's area code and id. An empty or missing list leaves mAreaCode and
     * mId unset (null on a fresh start), and the fetch still runs.
     */
    private void initViewByNotify() {
        Intent intent = getIntent();
        warnWeatherPushEntities = (ArrayList<QjWarnWeatherPushEntity>) intent.getSerializableExtra(warnWeatherPushEntitiesKey);
        currentItem = intent.getIntExtra(currentItemKey, 0);
        positionAttentionCityEntity = CityManager.getInstance().getLocationCity();
        if (!ListUtils.isEmpty(warnWeatherPushEntities)) {
            QjWarnWeatherPushEntity warnWeatherPushEntity = warnWeatherPushEntities.get(0);
            mAreaCode = warnWeatherPushEntity.areaCode;
            mId = warnWeatherPushEntity.id;
        }
        mPresenter.getWeatherGroup(mAreaCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        QjStatistic.onViewPageStart(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Requests both configs on every resume; the callbacks here take no action on success.
        ConfigManager2.getInstance().fetchConfig(this, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {

            }

            @Override
            public void onConfigFailed(int code) {

            }
        });
        ConfigRequester.getInstance().request(this, "", new AdConfigCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(int code, String failedInfo) {
                AdConfigCallback.super.onFailed(code, failedInfo);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Source for the page-end statistic: the intent's page id if non-empty, otherwise one of
        // two fixed values chosen by whether mFrom is 0.
        String source = TextUtils.isEmpty(mSourcePageId) ? mFrom == 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}) : mSourcePageId;
        QjStatistic.onViewPageEnd(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view, which injects the mPresenter
        // used by the fetch paths.
        DaggerAlertDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View getBindingView(Bundle savedInstanceState) {
        return ActivityViewBinder.bind(this, savedInstanceState);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.qj_activity_alert_warn_detail;
    }

    @Override
    public void setStatusBar() {
        // Colors the status bar with the theme background and lays the content out full screen,
        // which is why initData pads the header.
        StatusBarUtil.setStatusBarColor2(this, getResources().getColor(R.color.app_theme_bg_color), 0);
        StatusBarUtil.setFullScreenLayout(this);
    }

    /**
     * The "more" button shows only above 3 warnings: 4 entries show it, 3 hide it. The tab strip
     * and its container hide only for exactly 1 warning and stay visible for 0.
     */
    private void initMagicIndicator(List<QjWarnWeatherPushEntity> warnWeatherPushEntities) {
        int size = warnWeatherPushEntities == null ? 0 : warnWeatherPushEntities.size();
        tabMoreRl.setVisibility(size > 3 ? View.VISIBLE : View.GONE);
        magicIndicator.setViewPager(alertWarnDetailPager);
        magicIndicator.setVisibility(size == 1 ? View.GONE : View.VISIBLE);
        mLayoutTab.setVisibility(size == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Appends one fragment and one title per warning; the lists are added to, not cleared first.
     * Each title is the warning type followed by a fixed suffix.
     */
    private void initMultiAlertWarnPager() {
        if (warnWeatherPushEntities == null) return;
        for (int i = 0; i < warnWeatherPushEntities.size(); i++) {
            QjAlertWarnDetailFragment alertWarnDetailFragment = QjAlertWarnDetailFragment.newInstance(warnWeatherPushEntities.get(i));
            alertWarnDetailFragments.add(alertWarnDetailFragment);
            titleLists.add(warnWeatherPushEntities.get(i).getType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        warnFragmentPagerAdapter = new QjWarnFragmentPagerAdapter(getSupportFragmentManager(), alertWarnDetailFragments, titleLists);
        alertWarnDetailPager.setAdapter(warnFragmentPagerAdapter);
        // Set after the adapter so the index applies to real pages; ViewPager clamps an
        // out-of-range index to the last page.
        alertWarnDetailPager.setCurrentItem(currentItem);
        alertWarnDetailPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Plays the tab animation on the background view of the newly selected tab.
                TabAnimator.start(magicIndicator.getTabAt(position).findViewById(R.id.layout_bg_animation));
            }
        });
    }


    public class AlertNameAdapter extends CommonNavigatorAdapter {

    }

    /**
     * 显示预警类型列表
     */
    private void showTabDialog() {
        // Reads the pager's live position rather than the field, so the pop-up marks the page
        // currently shown.
        int currentItem = alertWarnDetailPager.getCurrentItem();
        new SelectPopup(this, titleLists, currentItem, new PopupSelectListener() {
            @Override
            public void onItemSelected(String text, int position) {
                // A position of -1 is ignored and leaves the page unchanged.
                if (position == -1) {
                    return;
                }
                ViewPager viewPager = alertWarnDetailPager;
                // The view binding's unbind sets alertWarnDetailPager to null, so the pop-up
                // callback checks it before use.
                if (viewPager != null) {
                    alertWarnDetailPager.setCurrentItem(position);
                }
            }
        }).setShowPopupWindow(tabMoreRl);
    }

    @Override
    public void setAlertWarnCollection(List<QjWarnWeatherPushEntity> warnWeatherListEntities) {
        // On the presenter paths the intent list can be null, so an empty list is put in its
        // place.
        if (warnWeatherPushEntities == null) {
            warnWeatherPushEntities = new ArrayList<>();
        }

        // Looks for the fetched entry whose id equals mId. On a match, the fetched list replaces
        // the shown one and currentItem becomes the match index; for example, mId at index 2 opens
        // page 2.
        boolean flag = true;
        if (!ListUtils.isEmpty(warnWeatherListEntities)) {
            for (int i = 0; i < warnWeatherListEntities.size(); i++) {
                QjWarnWeatherPushEntity entity = warnWeatherListEntities.get(i);
                if (TextUtils.equals(mId, entity.id)) {
                    currentItem = i;
                    flag = false;
                    break;
                }
            }
            // With no match, or with an empty fetched list, the existing entries are kept and each
            // is marked overdue.
            if (flag) {
                for (QjWarnWeatherPushEntity weatherPushEntity : warnWeatherPushEntities) {
                    weatherPushEntity.overdue = true;
                }
            } else {
                warnWeatherPushEntities.clear();
                warnWeatherPushEntities.addAll(warnWeatherListEntities);
            }
        } else {
            for (QjWarnWeatherPushEntity weatherPushEntity : warnWeatherPushEntities) {
                weatherPushEntity.overdue = true;
            }
        }

        if (currentItem < warnWeatherPushEntities.size()) {
            QjWarnWeatherPushEntity warnWeatherPushEntity = warnWeatherPushEntities.get(currentItem);
            if (warnWeatherPushEntity != null) {
                tvAlertWarnDetailCityName.setText(warnWeatherPushEntity.getCountyName());
                // Shows the location icon only when the located city's area code equals the shown
                // warning's area code.
                updateLocationIcon(positionAttentionCityEntity != null && positionAttentionCityEntity.getAreaCode().equals(warnWeatherPushEntity.getAreaCode()));
                PrefsStore.putBoolean2(warnWeatherPushEntity.areaCode, true);
            }
        }
        ivAlertWarnDetailBack.setOnClickListener(view -> {
            Tracker.onClick(view);
            back();
        });

        // Builds the pager and tabs from whichever list was kept above.
        initMultiAlertWarnPager();
        initMagicIndicator(warnWeatherPushEntities);
    }

    /***
     * 更新位置图标
     */
    private void updateLocationIcon(boolean isLocated) {

        // setCompoundDrawables needs bounds on the drawable. The minimum width is used for both
        // sides, so the icon is drawn square.
        if (isLocated) {
            Drawable drawable = QjMainApp.getContext().getResources().getDrawable(R.mipmap.comm_title_location_black);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumWidth());
            tvAlertWarnDetailCityName.setCompoundDrawables(null, null, drawable, null);
        } else {
            tvAlertWarnDetailCityName.setCompoundDrawables(null, null, null, null);
        }
    }
}
