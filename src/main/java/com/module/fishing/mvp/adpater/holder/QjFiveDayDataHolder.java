/*
 * A holder for the five-day forecast row that shows a tab per day, a ViewPager2 with one fragment
 * per day, a summary view and an ad slot. bindData casts the item, trims its days to at most five,
 * then builds the pages, binds the summary with the first day, builds the tab strip and requests
 * an ad. A page-change callback forwards pager scrolls and selections to the indicator, so swiping
 * moves the tab highlight. Tab clicks go the other way by setting the pager item. Selecting a tab
 * restyles the summary's score for that day. The ad slot is shown when an ad loads, hidden on
 * errors and closes, and can also be set from outside through setAdViewVis.
 */
package com.module.fishing.mvp.adpater.holder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.comm.ads.lib.OsAdLibService;
import com.comm.ads.lib.bean.OsAdCommModel;
import com.comm.ads.lib.bean.OsAdRequestParams;
import com.comm.widget.customer.NewCommonNavigator;
import com.module.fishing.bean.QjAnglingSiteBean;
import com.module.fishing.mvp.adpater.QjAnglingSiteInfoAdpater;
import com.module.fishing.mvp.ui.fragment.QjAnglingSiteFragment;
import com.module.fishing.mvp.ui.item.QjAnglingSiteInfoItems;
import com.pelnovo.tianqi.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import unnamed.AdListener;
import unnamed.AdListenerDefaults;
import unnamed.AnimationUtil;
import unnamed.DateFormatter;
import unnamed.DensityUtils;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import unnamed.ServiceLocator;
import unnamed.StringDecoder;
import unnamed.WeatherIconUtil;
import unnamed.WeatherInfo;
import unnamed.WeatherManager;

public class QjFiveDayDataHolder extends QjAnglingSiteHolder {

    /**
     * Created on the first bind and refilled through replace on later binds, so one adapter is
     * reused per holder.
     */
    public QjAnglingSiteInfoAdpater adpater = null;

    public MagicIndicator magicIndicator = null;
    public ViewPager2 viewpager = null;


    public NewCommonNavigator commonNavigator = null;

    /**
     * Only the second constructor sets this and the view fields; the first constructor leaves them
     * all null.
     */
    public FragmentActivity mContext = null;

    public FrameLayout flyAd = null;

    public QjAnglingSiteInfoItems anglingSiteInfo = null;

    public String mDesc = "";

    public int mIndex = 0;
    public int selectedIndex = 0;
    public int currentScrollTab = 0;
    /**
     * Rebuilt on every bind; the same list object is passed to the adapter's constructor and to
     * replace.
     */
    private final List<QjAnglingSiteFragment> mFragmentList = new ArrayList<QjAnglingSiteFragment>();
    public QjAnglingSiteBean.AnglingSiteBeanItem mAnglingSiteBean = null;

    /**
     * After bindData this holds at most five days; when trimmed, it is a subList view backed by
     * the bean's own list.
     */
    public List<QjAnglingSiteBean.Info> mAnglingSiteInfoItem = new ArrayList<QjAnglingSiteBean.Info>();


    /**
     * Assigns no views, so bindData and the tab code need holders made by the other constructor.
     */
    public QjFiveDayDataHolder(@NonNull View itemView, Fragment parent) {
        super(itemView, parent);
    }

    public QjFiveDayDataHolder(FragmentActivity context, @NonNull View itemView) {
        super(itemView);
        mContext = context;
        magicIndicator = (MagicIndicator) itemView.findViewById(R.id.magicIndicator);
        viewpager = (ViewPager2) itemView.findViewById(R.id.viewpager);
        flyAd = (FrameLayout) itemView.findViewById(R.id.flyAd);
        anglingSiteInfo = (QjAnglingSiteInfoItems) itemView.findViewById(R.id.anglingSiteInfo);
        // Keeps the tab strip in step with swipes; tab clicks reach the pager through selectTab
        // instead.
        viewpager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
            }
        });
    }

    private void initAng() {
        // The summary starts with the first day's description and index, so the day list must not
        // be empty.
        anglingSiteInfo.bindItem(mAnglingSiteBean, mAnglingSiteInfoItem.get(0).getDesc(), mAnglingSiteInfoItem.get(0).getIndex());
    }

    private void initMagicIndicator() {
        commonNavigator = new NewCommonNavigator(mContext);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // One tab per day, matching the page count built in initViewPage.
                return mAnglingSiteInfoItem.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

                // Inflated without a parent; its size and margins come from the layout params
                // given to setContentView below.
                final View inflate = LayoutInflater.from(context).inflate(R.layout.qj_angling_site_tab, null);

                final QjAnglingSiteBean.Info bean = mAnglingSiteInfoItem.get(index);
                final TextView tabDate = inflate.findViewById(R.id.tabDate);
                final ImageView imgWeather = inflate.findViewById(R.id.imgWeather);
                final TextView tabWeather = inflate.findViewById(R.id.tabWeather);
                tabDate.setText(DateFormatter.INSTANCE.formatDateLabel(bean.getDate()));
                tabWeather.setText(WeatherIconUtil.getWeatherLabel(bean.getSkycons()));
                // Night icons are used only when a current weather exists and reports night;
                // otherwise the daytime variant is used.
                final WeatherInfo currentWeather = WeatherManager.Companion.getInstance().getCurrentWeather();
                boolean isNight = false;
                if (currentWeather != null) {
                    isNight = currentWeather.isNight();
                }
                final Drawable weatherBackground = WeatherIconUtil.getWeatherBackground(mContext, bean.getSkycons(), isNight);
                Glide.with(context).load(weatherBackground).into(imgWeather);
                // The screen width is shared by the tabs after one 8dp gap per tab plus one. On a
                // 1080px screen at density 3 with five days, 8dp is 24px, so 1080 - 24*6 = 936 and
                // each tab is 936/5 = 187px, with integer division dropping the remainder.
                int allLength = DensityUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 8) * (mAnglingSiteInfoItem.size() + 1);
                int marginLeft = DensityUtils.dp2px(mContext, 5);
                int marginRight = DensityUtils.dp2px(mContext, 5);
                // The last-tab check runs first, so with a single day, index 0 gets the last-tab
                // margins: 5dp left and 8dp right.
                if (index == mAnglingSiteInfoItem.size() - 1) {
                    marginLeft = DensityUtils.dp2px(mContext, 5);
                    marginRight = DensityUtils.dp2px(mContext, 8);
                } else if (index == 0) {
                    marginLeft = DensityUtils.dp2px(mContext, 8);
                    marginRight = DensityUtils.dp2px(mContext, 5);
                }
                // The width is the same for every tab; only the margins differ between the first,
                // middle and last tabs.
                int width = allLength / mAnglingSiteInfoItem.size();

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);

                layoutParams.setMargins(marginLeft, 0, marginRight, 0);
                commonPagerTitleView.setContentView(inflate, layoutParams);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {

                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab gets the highlight background and full opacity, and the
                        // summary's score style switches to that day's index.
                        inflate.setBackgroundDrawable(mContext.getDrawable(R.drawable.qj_bg_angling_site_tab));

                        anglingSiteInfo.updateScoreStyle(mAnglingSiteInfoItem.get(index).getIndex());

                        tabDate.setAlpha(1f);
                        imgWeather.setAlpha(1f);
                        tabWeather.setAlpha(1f);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {

                        // Deselected tabs lose their background and are dimmed, with the weather
                        // label dimmer than the date and icon.
                        inflate.setBackgroundDrawable(null);
                        tabDate.setAlpha(0.4f);
                        imgWeather.setAlpha(0.4f);
                        tabWeather.setAlpha(0.27f);
                    }
                });

                commonPagerTitleView.setOnClickListener(v -> {
                    selectTab(index, v);
                });

                return commonPagerTitleView;
            }

            /**
             * tab点击
             */
            private void selectTab(int index, View view) {
                Tracker.onClick(view);
                // Switches without smooth scrolling; the page-change callback from the constructor
                // then forwards the selection to the indicator.
                selectedIndex = index;
                viewpager.setCurrentItem(index, false);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the tabs; the selection shows only through the tab
                // background and alpha.
                return null;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
    }

    private void initViewPage() {
        if (mAnglingSiteBean == null) {
            return;
        }

        // One fragment per day, in list order, so each page index matches its tab index.
        mFragmentList.clear();
        for (final QjAnglingSiteBean.Info info : mAnglingSiteInfoItem) {
            QjAnglingSiteFragment qjAnglingSiteFragment = QjAnglingSiteFragment.Companion.newInstance(info);
            mFragmentList.add(qjAnglingSiteFragment);
        }

        if (adpater == null) {
            adpater = new QjAnglingSiteInfoAdpater(mContext, mFragmentList);
        } else {
            adpater.replace(mFragmentList);
        }

        // The adapter is set again on every bind, even when it is reused.
        viewpager.setAdapter(adpater);
    }

    @Override
    public void bindData(Object itemData, List payloads) {
        super.bindData(itemData, payloads);
        // itemData must be an AnglingSiteBeanItem, or the cast throws.
        mAnglingSiteBean = (QjAnglingSiteBean.AnglingSiteBeanItem) itemData;
        // A day list longer than five is cut to its first five: seven days become indices 0 to 4,
        // and three days are kept whole. A null list goes to the else branch and stays null.
        if (mAnglingSiteBean.getInfo() != null && mAnglingSiteBean.getInfo().size() > 5) {
            mAnglingSiteInfoItem = mAnglingSiteBean.getInfo().subList(0, 5);
        } else {
            mAnglingSiteInfoItem = mAnglingSiteBean.getInfo();
        }

        // Each step below reads mAnglingSiteInfoItem, so the trimming above has to come first.
        initViewPage();
        initAng();
        initMagicIndicator();
        // Every bind sends a new ad request.
        requestAd(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * 请求广告
     */
    private void requestAd(String adPosition) {
        OsAdRequestParams adRequestParams = new OsAdRequestParams()
                .setActivity(mContext)
                .setAdPosition(adPosition);

        /*获取广告服务*/
        OsAdLibService adLibService = ServiceLocator.getInstance().get(OsAdLibService.class);
        // With no ad service there is no request, and the ad slot keeps its current visibility.
        if (adLibService == null) {
            return;
        }
        /*调用广告接口*/
        adLibService.loadAd(adRequestParams, new AdListener() {
            @Override
            public void onAdError(OsAdCommModel adModel, int code, String message) {
                // Errors from the ad source matching the decoded constant leave the slot as it is;
                // any other error hides it.
                if (adModel != null && TextUtils.equals(adModel.getAdSource(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    //not handle
                } else if (flyAd != null) {
                    flyAd.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAdSuccess(OsAdCommModel adModel) {
                // Without a holder frame, a model or an ad view, the slot is left unchanged.
                if (flyAd == null || adModel == null || adModel.getAdView() == null) {
                    return;
                }
                // Removes any earlier ad so only one is shown, and makes the frame visible before
                // the fade-in runs.
                flyAd.removeAllViews();
                flyAd.setVisibility(View.VISIBLE);
                flyAd.addView(adModel.getAdView());
                AnimationUtil.showWithDefaults(flyAd);
            }

            @Override
            public void onAdNext(OsAdCommModel adModel) {
                // Callbacks with no row-specific handling delegate to the shared defaults.
                AdListenerDefaults.onAdNext(this, adModel);
            }

            @Override
            public void onAdExposed(OsAdCommModel adModel) {

            }

            @Override
            public void onAdClose(OsAdCommModel adModel) {
                // Closing an ad from the matching source is ignored; any other close animates the
                // slot away.
                if (adModel != null && TextUtils.equals(adModel.getAdSource(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    //not handle
                } else
                    AnimationUtil.hideWithDefaults(flyAd);
            }

            @Override
            public void onAdClicked(OsAdCommModel adModel) {

            }


            @Override
            public void onImageLoadEnd(OsAdCommModel adModel) {
                AdListenerDefaults.onImageLoadEnd(this, adModel);
            }

            @Override
            public void onAdAnimShowNext(OsAdCommModel adModel) {
                AdListenerDefaults.onAdAnimShowNext(this, adModel);
            }

            @Override
            public void onStartActivity(OsAdCommModel adModel, String stringType, String title, String deeplinkUrl) {
                AdListenerDefaults.onStartActivity(this, adModel, stringType, title, deeplinkUrl);
            }

            @Override
            public void onAdVideoComplete(OsAdCommModel adModel) {
                AdListenerDefaults.onAdVideoComplete(this, adModel);
            }
        });
    }

    public void setAdViewVis(int visibility) {
        // Called by the adapter's GoneAdView and VisibleAdView, and can override the visibility
        // left by the ad callbacks.
        flyAd.setVisibility(visibility);
    }
}
