/*
 * Shows a tabbed news pager: it inflates a layout holding a tab strip, a ViewPager2 and a status
 * view, loads the channel tabs asynchronously, and on success fills the pager adapter and builds
 * the tab titles. Both constructors call init, which calls initViews, which starts loadChannels,
 * so the views and the pager adapter exist before any load callback runs. Page-change events go to
 * the tab indicator and to click and slide statistics, and the RecyclerView of the visible page is
 * kept in a field. The selected tab's name and index are stored through TabNameStore and
 * PreferenceHelper, and scroll state from child pages is passed on to an optional
 * NewsBindCallback.
 */
package com.module.weathernews;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.comm.widget.customer.NewCommonNavigator;
import com.comm.widget.customer.NoScrollMagicIndicator;
import com.comm.widget.empty.StatusView;
import com.comm.widget.popup.SelectPopup;
import com.comm.widget.recyclerview.ChildRecyclerView;
import com.component.statistic.QjPageId;
import com.component.statistic.helper.QjStatisticHelper;
import com.zalrilor.libary.utils.TsNetworkUtils;
import com.module.weathernews.adapter.QjNewsPagerAdapter;
import com.module.weathernews.bean.QjChannelListBean;
import com.module.weathernews.bean.QjNewsTabChannelBean;
import com.module.weathernews.mvp.ui.fragment.QjVideoNewsFragment;
import com.comm.widget.viewpager2.CustomerViewPager2;
import com.pelnovo.tianqi.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import unnamed.NewsScrollListener;
import unnamed.TabStatusListener;
import unnamed.DensityUtils;
import unnamed.TabNameStore;
import unnamed.StatusConfig;
import unnamed.NewsBindCallback;
import unnamed.Logger;
import unnamed.PopupSelectListener;
import unnamed.ChannelConverter;
import unnamed.PreferenceHelper;
import unnamed.ChannelNavigatorAdapter;
import unnamed.DelayedTaskPoster;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import unnamed.NetworkUtils3;
import unnamed.ChannelTabCallback;
import unnamed.StringDecoder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import unnamed.ToastUtils;
import unnamed.RapidCallGuard;

/**
 * Implements NewsScrollListener because initViews registers this view with the pager adapter,
 * which then reports child page scroll events back here.
 */
public class QjNewsFrameLayout extends FrameLayout implements NewsScrollListener {

    public static final String TAG = QjNewsFrameLayout.class.getSimpleName();
    public final Context context;
    public Fragment fragment;
    /**
     * Replaced by the constructor argument in init, so the decoded initial value is only seen
     * before init runs.
     */
    public String pageId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public String tabName = "";
    public int type;
    public boolean isTextBlue;
    public int tabIndex = 0;
    /**
     * Set by setTargetChannel and compared in onMoreTabClick to decide whether the channel popup
     * may open after a delay.
     */
    public String targetChannelId = "";
    /**
     * Starts equal to isTextBlue and is cleared on the first setCommonNavigatorIndicatorVisible
     * call, so the indicator reset runs at most once.
     */
    public boolean needResetIndicator;

    // UI 控件
    public NoScrollMagicIndicator magicIndicator = null;

    public CustomerViewPager2 viewPager = null;
    public ChildRecyclerView currentChildRecyclerView = null; // 当前显示的子RecyclerView引用

    /**
     * Shown only when more than five channels are bound; clicking it goes to onMoreTabClick.
     */
    public FrameLayout tabMoreLayout;
    public ImageView tabMoreImage;

    public View shadowView;

    public StatusView statusView;

    // 数据和适配器
    public List<QjChannelListBean.ChannelsBean> channels;
    /**
     * Created in initViews before the first load, so later methods assume it is non-null.
     */
    public QjNewsPagerAdapter pagerAdapter;
    public NewCommonNavigator commonNavigator;
    public ChannelNavigatorAdapter navigatorAdapter;

    public NewsBindCallback scrollCallback;// 滚动回调

    /**
     * Read both at click time and again inside the 300 ms delayed task in onMoreTabClick.
     */
    public boolean indicatorVisible; //标题栏是否显示
    /**
     * Replaced by a new popup on each showChannelPopup call; closed when the indicator is hidden.
     */
    public SelectPopup channelPopup = null;
    /**
     * Stays 0 until a throttled call is skipped, so the first setIndicatorHeight call passes the
     * one-second check.
     */
    public long lastIndicatorTime;
    /**
     * Set only by the activity constructor; fragment is set only by the fragment constructor, and
     * getNewsPagerAdapter picks whichever is non-null.
     */
    public FragmentActivity activity;
    public View tabLineView;

    public QjNewsFrameLayout(@NonNull FragmentActivity activity, String pageId, int type, boolean isTextBlue) {
        super(activity, null);
        this.context = activity;
        this.activity = activity;
        init(pageId, type, isTextBlue);
    }

    /**
     * fragment.getContext() gives the base context, so the fragment must be attached to a host
     * when this view is built or the context is null.
     */
    public QjNewsFrameLayout(@NonNull Fragment fragment, String pageId, int type, boolean isTextBlue) {
        super(fragment.getContext(), null);
        this.context = fragment.getContext();
        this.fragment = fragment;
        init(pageId, type, isTextBlue);
    }

    /**
     * Passes the flag to the pager adapter; the null check covers calls made before initViews has
     * created it.
     */
    public void setLastViewHolderNews(boolean lastViewHolderIsNews) {
        if (pagerAdapter != null) {
            pagerAdapter.lastViewHolderIsNews(lastViewHolderIsNews);
        }
    }

    /**
     * 重试按钮点击回调
     */
    private void onRetryClick(View v) {
        Tracker.onClick(v);
        // RapidCallGuard drops repeated taps, so quick double taps start only one reload.
        if (RapidCallGuard.isRapidCall()) {
            return;
        }
        loadChannels(); // 点击重试时重新加载频道
    }

    /**
     * 加载频道数据
     */
    public final void loadChannels() {
        // 检查网络状态
        if (!NetworkUtils3.Companion.isNetworkAvailable(getContext())) {
            // When offline, a toast is shown and the method returns without starting a request or
            // changing the status view.
            ToastUtils.showCenteredToast(getContext().getResources().getString(R.string.comm_network_error_tips));
            return;
        }

        // 加载频道列表
        ChannelConverter.getInstance().loadChannelTabs(new ChannelTabCallback() {
            @Override
            public void onChannelsLoaded(List<QjNewsTabChannelBean> channelBeans) {
                // 使用转换器转换数据
                channels = ChannelConverter.getInstance().convertChannels(context, channelBeans, isTextBlue);
                // A null or empty converted list shows the empty state; otherwise the new list has
                // already replaced channels and bindChannels builds the tabs from it.
                if (channels == null || channels.size() == 0) {
                    statusView.showEmpty(true);
                } else {
                    bindChannels();
                }
            }

            @Override
            public void onLoadFailed() {
                // 检查网络状态决定显示错误还是空状态
                if (!NetworkUtils3.Companion.isNetworkAvailable(getContext())) {
                    // On failure the connection is checked again: no network shows the error view,
                    // and a live network shows the empty view.
                    statusView.showError(true);
                } else {
                    statusView.showEmpty(true);
                }
            }
        });
    }

    /**
     * 空状态点击回调
     */
    private void onEmptyViewClick(View v) {
        Tracker.onClick(v);
        if (RapidCallGuard.isRapidCall()) {
            return;
        }
        loadChannels(); // 点击空状态时重新加载频道
    }

    // 一秒内的重复调用被忽略
    private void setIndicatorHeight(boolean isContainsFun) {
        // A call within 1000 ms of the last skipped call is dropped and moves the timestamp
        // forward, so a run of calls less than a second apart keeps being skipped.
        if (System.currentTimeMillis() - lastIndicatorTime < 1000) {
            lastIndicatorTime = System.currentTimeMillis();
            return;
        }

        // Both objects exist only after setupCommonNavigator, which runs after channels are bound;
        // earlier calls change nothing.
        if (commonNavigator != null && navigatorAdapter != null) {
            navigatorAdapter.setIndicatorEnabled(isContainsFun);
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    public void setTargetChannel(String targetChannelId, boolean indicatorVisible) {

        this.targetChannelId = targetChannelId;
        // The id is stored before visibility is applied, so a delayed check in onMoreTabClick sees
        // both values together.
        setCommonNavigatorIndicatorVisible(indicatorVisible);
    }

    public void jumpToChannel(int tabIndex, String newsId) {
        if (viewPager == null) {
            return;
        }
        // The target page comes from findChannelIndex; a negative result leaves the pager where it
        // is.
        int index = findChannelIndex();
        if (index < 0) return;
        // 切换到目标频道
        viewPager.setCurrentItem(index);
        // 延迟触发目标页面滚动
        DelayedTaskPoster.postDelayed(() -> {
            // Runs 700 ms after the page switch; the fragment at that index is fetched then, and
            // scrolling happens only if it is a QjVideoNewsFragment.
            Fragment currentFrag = pagerAdapter.getCurFragment(index);
            if (currentFrag instanceof QjVideoNewsFragment) {
                ((QjVideoNewsFragment) currentFrag).scrollToCurrentItem(newsId);
            }
        }, 700);
    }

    public void setCommonNavigatorIndicatorVisible(boolean isVisible) {
        indicatorVisible = isVisible;
        // The flag is true only when isTextBlue was set at init, so the first call in that case
        // turns off the tab indicator line and rebuilds the navigator, subject to the one-second
        // throttle.
        if (needResetIndicator) {
            setIndicatorHeight(false);
        }

        needResetIndicator = false;
        // 无论如何都显示tabLineView
        if (isVisible) {
            // 直接显示tabLineView的逻辑，确保在所有情况下都可见
            if (tabLineView != null) {
                // Both branches make tabLineView visible; the hidden branch also closes an open
                // channel popup.
                tabLineView.setVisibility(View.VISIBLE);
            }
        } else {
            // 即使在indicatorVisible为false的情况下也显示tabLineView，而不是隐藏它
            if (tabLineView != null) {
                tabLineView.setVisibility(View.VISIBLE);
            }
            // 关闭正在显示的频道弹窗
            if (channelPopup != null && channelPopup.isShowing()) {
                channelPopup.dismiss();
            }
        }
    }

    public final void showChannelPopup() {
        // Needs bound channels and an existing viewPager; the current page becomes the preselected
        // row in the popup.
        int mCurrentItem = viewPager.getCurrentItem();
        List<QjChannelListBean.ChannelsBean> channels1 = this.channels;
        List<String> stringChannels = ChannelConverter.getInstance().extractChannelNames(channels1);
        channelPopup = new SelectPopup(context, stringChannels, mCurrentItem, new PopupSelectListener() {
            @Override
            public void onItemSelected(String content, int selectIndex) {
                // 跳转某个页签
                if (selectIndex != -1) {
                    // An index of -1 from the popup is ignored, so the pager stays on its current
                    // page.
                    if (viewPager != null) {
                        viewPager.setCurrentItem(selectIndex);
                    }
                }
            }
        }, 0);
        // The popup is anchored to the tab strip.
        channelPopup.setShowPopupWindow(magicIndicator);
    }


    public void setScrollCallback(NewsBindCallback callback) {
        this.scrollCallback = callback;
    }

    /**
     * 设置分页指示器
     */
    public final void setupCommonNavigator() {
        // 配置 CommonNavigator
        commonNavigator = new NewCommonNavigator(getContext());
        // Adjust mode is off, so titles keep their own widths and the strip scrolls horizontally
        // instead of splitting the width.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setSkimOver(true);

        // 创建导航适配器
        navigatorAdapter = new ChannelNavigatorAdapter(!isTextBlue) {
            @Override
            public int getCount() {
                // Tracks the live channels list, so the navigator shows no titles before the first
                // successful load.
                return channels == null ? 0 : channels.size();
            }

            @Override
            public IPagerIndicator getPagerIndicator(Context context) {
                // Returning null makes the navigator draw no indicator line;
                // setIndicatorHeight(false) switches to this path.
                if (!isIndicatorEnabled()) {
                    return null;
                }
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Converts dp to pixels for the given context: a 13 dp by 4 dp bar with 2 dp
                // corners, drawn 18 dp below its normal position.
                indicator.setLineHeight(DensityUtils.dp2px(context, 4.0)); // 标签高度/
                indicator.setLineWidth(DensityUtils.dp2px(context, 13.0));  // 标签宽度/
                indicator.setRoundRadius(DensityUtils.dp2px(context, 2.0)); // 圆角半径/
                indicator.setStartInterpolator(new AccelerateInterpolator());
                // 将偏移量设置为底部下方/
                indicator.setYOffset(DensityUtils.dp2px(context, 18.0));
                indicator.setColors(QjNewsFrameLayout.this.context.getResources().getColor(R.color.color_2A81FF));
                return indicator;
            }

            @Override
            public IPagerTitleView getPagerTitleView(Context context, final int index) {
                // index comes from the navigator and lies below getCount, so it is valid for the
                // current channels list.
                final QjChannelListBean.ChannelsBean channelBean = channels.get(index);
                CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(context);

                // 加载双层标题布局
                View customLayout = LayoutInflater.from(context).inflate(R.layout.qj_news_tab_two_titles, null);
                final AppCompatTextView textView = (AppCompatTextView) customLayout.findViewById(R.id.custom_text);
                final String channelName = channelBean.getChannel_name();

                String txt = channelName;
                // A channel whose name equals one decoded constant gets a replacement label when a
                // stored boolean flag (default true) is false; all other channels show their own
                // name.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(txt)
                        && !PreferenceHelper.getInstance().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)) {
                    txt = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                // 设置文本内容
                textView.setText(txt);

                // 将自定义布局设置为标题视图
                pagerTitleView.setContentView(customLayout);

                // 设置监听器
                pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // 直接设置文字大小和颜色
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                        textView.setTypeface(android.graphics.Typeface.SANS_SERIF, android.graphics.Typeface.NORMAL);
                        textView.setTextColor(QjNewsFrameLayout.this.context.getResources().getColor(R.color.app_theme_text_color));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        // 不需要处理
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        // 不需要处理
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        // 直接设置文字大小、粗细和颜色
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                        textView.setTypeface(android.graphics.Typeface.DEFAULT, android.graphics.Typeface.BOLD);
                        // Only the blue variant colors the selected title blue; otherwise selected
                        // and unselected tabs share the theme text color.
                        if (isTextBlue) {
                            textView.setTextColor(QjNewsFrameLayout.this.context.getResources().getColor(R.color.app_theme_blue_color));
                        } else {
                            textView.setTextColor(QjNewsFrameLayout.this.context.getResources().getColor(R.color.app_theme_text_color));
                        }

                        // Copies a string read under one preference key (with a decoded fallback)
                        // to a key, before the selected channel's name is stored.
                        PreferenceHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                PreferenceHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{})));

                        // Empty channel names are not written, so the previously stored name is
                        // kept.
                        if (!TextUtils.isEmpty(channelBean.getChannel_name())) {
                            PreferenceHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    channelBean.getChannel_name());
                        }

                        if (TextUtils.isEmpty(TabNameStore.readTabName())) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        // 同步当前选择的选项卡名称
                        CharSequence tabTitle = pagerAdapter.getPageTitle(index);
                        // Uses the adapter's page title, not the channel bean; an empty title
                        // leaves the stored tab name and index unchanged.
                        if (!TextUtils.isEmpty(tabTitle)) {
                            // 存储到 TabNameStore 中
                            TabNameStore.saveTabName(tabTitle.toString());
                            TabNameStore.saveTabIndex(index);
                        }
                    }
                });

                // 设置点击事件
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Tracker.onClick(v);
                        // Selecting the page through the pager lets the page-change listener
                        // update the indicator and report the slide.
                        viewPager.setCurrentItem(index);

                        // The click statistic reads the tab name from TabNameStore at the moment
                        // of the click.
                        QjStatisticHelper.infoClick(QjPageId.getInstance().getPageId(), TabNameStore.readTabName(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });

                return pagerTitleView;
            }
        };

        // The adapter is set before the navigator is attached, so the navigator builds its titles
        // from the adapter.
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        final HorizontalScrollView horizontalScrollView = commonNavigator.getHorizontalScrollView();
        if (horizontalScrollView != null) {
            // The horizontal scroll view can be null, so the fading edge is enabled only when the
            // navigator provides one.
            horizontalScrollView.setHorizontalFadingEdgeEnabled(true);

        }
    }

    /**
     * 绑定频道数据
     */
    public final void bindChannels() {
        // Hides the loading, error or empty state once there is data to show.
        statusView.setVisibility(View.GONE);

        if (channels != null && channels.size() > 0) {
            //记住选中名字
            String channelName = TabNameStore.readTabName();
            if (TextUtils.isEmpty(channelName)) {
                //如果没有保存过频道名称，则取第一个频道名称
                channelName = channels.get(0).getChannel_name();
            }
            // Stores the remembered tab name under a preference key, or the first channel's name
            // if none was remembered.
            PreferenceHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    channelName);

            // TabNameStore is then reset to index 0 and the first channel's name, matching the
            // pager's first page.
            TabNameStore.saveTabIndex(0);
            TabNameStore.saveTabName(channels.get(0).getChannel_name());

        }

        // 设置适配器数据
        pagerAdapter.replace(channels);
        // 频道个数超过5个时显示更多按钮
        if (channels.size() > 5) {
            // The more button shows for six or more channels: 6 channels make it VISIBLE, 5 make
            // it GONE.
            tabMoreLayout.setVisibility(VISIBLE);
        } else {
            tabMoreLayout.setVisibility(GONE);
        }

        // Order matters: the navigator reads the channels already given to the adapter, and the
        // RecyclerView lookup needs the adapter filled.
        setupCommonNavigator();
        setupPageChangeListener();
        refreshCurrentChildRecyclerView();
    }

    /**
     * 查找指定频道的索引
     */
    public final int findChannelIndex() {
        // -1 means no channel matched or no channels are loaded; jumpToChannel then returns early.
        if (channels == null || channels.isEmpty()) return -1;

        for (int i = 0; i < channels.size(); i++) {
            // Each channel id is compared with one constant decoded by StringDecoder, and the
            // first match wins.
            if (TextUtils.equals(channels.get(i).getChannelId(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 设置页面切换监听器
     */
    public void setupPageChangeListener() {
        // Forwards each pager event to the tab strip so the indicator and title styles follow
        // swipes as well as taps.
        viewPager.addPageChangeListener(new CustomerViewPager2.PageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // 页面滚动状态改变时的处理
                if (magicIndicator != null) {
                    magicIndicator.onPageScrollStateChanged(state);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 页面滚动时的处理
                if (magicIndicator != null) {
                    magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // 页面选中时的处理，同时更新当前 RecyclerView 引用
                if (pagerAdapter != null)
                    currentChildRecyclerView = pagerAdapter.getChildRecyclerView(position);

                // Name and id come from TabNameStore, which the title's onSelected callback keeps
                // updated.
                String tabName = TabNameStore.readTabName();
                String tabId = TabNameStore.readTabNameOrDefault();

                // Slide到每一个tab的页面时就要上报
                QjStatisticHelper.infoSlide(QjPageId.getInstance().getPageId(), tabName, tabId);

                //同步导航指示器
                if (magicIndicator != null) {
                    magicIndicator.onPageSelected(position);
                }
            }
        });
    }

    /**
     * 显示或隐藏阴影
     */
    private void setShadowVisible(boolean visible) {
        if (shadowView != null) {
            // GONE rather than INVISIBLE, so the hidden shadow takes no layout space.
            shadowView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public TabStatusListener getCurrentTabStatus() {

        // Each call returns a listener bound to this view; calling it shows or hides the shadow.
        return this::setShadowVisible;
    }

    // 用于获取Adapter创建Fragment的代码
    public QjNewsPagerAdapter getNewsPagerAdapter() {

        // A fragment host is preferred; the activity constructor leaves fragment null, so the
        // activity path is taken then.
        if (fragment != null) {
            return new QjNewsPagerAdapter(fragment);
        }
        return new QjNewsPagerAdapter(activity);
    }

    public void init(String pageId, int type, boolean isTextBlue) {
        // Fields are set before initViews because it uses pageId for the adapter and starts
        // loadChannels, whose callbacks read isTextBlue.
        this.pageId = pageId;
        this.type = type;
        this.isTextBlue = isTextBlue;

        needResetIndicator = isTextBlue;
        initViews();
    }

    public final void refreshCurrentChildRecyclerView() {
        // Setting the current item again keeps the page in place and then fetches its RecyclerView
        // from the adapter.
        int currentItem = viewPager.getCurrentItem();
        viewPager.setCurrentItem(currentItem);
        currentChildRecyclerView = pagerAdapter.getChildRecyclerView(currentItem);
    }

    public final void initViews() {
        // Inflated with no parent and then added by hand, so this FrameLayout becomes the layout's
        // parent.
        View mView = LayoutInflater.from(context).inflate(R.layout.qj_layout_item_news, null, false);
        addView(mView);
        magicIndicator = mView.findViewById(R.id.magic_indicator);
        viewPager = mView.findViewById(R.id.weather_news_viewpager);
        shadowView = mView.findViewById(R.id.view_shadow);
        // 初始化状态视图
        statusView = (StatusView) mView.findViewById(R.id.comm_loading_statusview);
        tabMoreLayout = mView.findViewById(R.id.tab_more_rl);
        tabMoreImage = mView.findViewById(R.id.more_tb_iv);
        tabLineView = mView.findViewById(R.id.weather_news_tab_line);

        // 初始化时隐藏阴影
        shadowView.setVisibility(GONE);

        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The adapter is built and configured before setAdapter, with this view as the scroll
        // listener of its child pages.
        pagerAdapter = getNewsPagerAdapter();
        pagerAdapter.setOnNewsScrollListener(this);
        pagerAdapter.setCurrentPageId(pageId);
        viewPager.setAdapter(pagerAdapter);

        magicIndicator.setHorizontalFadingEdgeEnabled(true);
        // The fading edge length is in pixels, not dp.
        magicIndicator.setFadingEdgeLength(20);
        // 配置状态视图点击监听器
        StatusConfig statusConfig = new StatusConfig.Builder()
                .setRetryClickListener(this::onRetryClick)
                .setEmptyClickListener(this::onEmptyViewClick)
                .build();

        // Retry and empty clicks both go to loadChannels through RapidCallGuard.
        statusView.setStatusConfig(statusConfig);
        // Loading is shown first; showNetworkErrorIfOffline may replace it with the error view
        // before the channel request starts.
        statusView.showLoading();
        // 检查并显示网络错误页面
        showNetworkErrorIfOffline();

        // 加载所有频道
        loadChannels();

        // Clicks on the more button are handled by onMoreTabClick.
        tabMoreLayout.setOnClickListener(this::onMoreTabClick);


    }

    private void onMoreTabClick(View v) {
        Tracker.onClick(v);
        // The callback is told about the click whether or not the popup ends up opening.
        if (scrollCallback != null) {
            scrollCallback.onClickTabForMore();
        }
        // With the indicator visible the popup opens now; otherwise, unless targetChannelId equals
        // a decoded constant, indicatorVisible is checked again after 300 ms and the popup opens
        // only if it has become true.
        if (indicatorVisible) {
            showChannelPopup();
        } else {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(targetChannelId)) {
                if (indicatorVisible) {
                    showChannelPopup();
                }
            } else {
                // 延时后再判断是否展示频道弹窗
                DelayedTaskPoster.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 延时，如果indicatorVisible是true，则展示
                        if (indicatorVisible) {
                            showChannelPopup();
                        }
                    }
                }, 300);

            }
        }
    }

    /**
     * 网络错误页面
     */
    public final void showNetworkErrorIfOffline() {
        // 检查网络连接
        if (!TsNetworkUtils.isNetworkConnected(getContext())) {
            // Offline at init shows the error view and makes the status view visible.
            statusView.showError();
            statusView.setVisibility(VISIBLE);
        }
    }


    //滚动回调
    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

        // Only the new scroll state is passed on; the RecyclerView argument is not forwarded.
        if (scrollCallback != null) {
            scrollCallback.onScrollStateChanged(newState);
        }

    }

    @Override
    public void onScroll(int scrollY, int dy) {
        // Logs scrollY and dy with decoded labels; nothing else reacts to scroll offsets here.
        Log.d(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + scrollY
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + dy);
    }

    @Override
    public void onRefresh(boolean isRefreshEnbale) {

    }

    /**
     * 获取当前显示的 ChildRecyclerView
     *
     * @return 当前显示的 ChildRecyclerView，如果未找到则返回 null
     */
    public ChildRecyclerView getCurrentChildRecyclerView() {
        // Looks up the page fresh from the pager instead of using the cached
        // currentChildRecyclerView, so it can differ from the field until onPageSelected runs.
        if (viewPager == null || pagerAdapter == null) {
            return null;
        }

        // 通过 ViewPager2 的当前项获取对应的 ChildRecyclerView
        int currentItem = viewPager.getCurrentItem();

        return pagerAdapter.getChildRecyclerView(currentItem);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Logs attach and detach events; no listeners or state change here.
        Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
