/*
 * Shows a paged list of the user's orders. initView reads the order type, source and title from
 * intent extras, requests page one from QjUserViewModel.getOrderList and observes getOrderData().
 * Each delivered page is wrapped into QjOrderItemBean items and appended to a shared list, which
 * page one clears first. Pull-to-refresh and the adapter's reload callback reset pageNum to 1, and
 * load-more increments it, so the observer reads pageNum to decide whether a reply replaces or
 * extends the list. The adapter reports item actions back through OrderActionCallback.
 */
package com.module.core.pay.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.tracker.Tracker;
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.component.statistic.helper.QjUserPayStatisticHelper;
import com.module.core.pay.adapter.QjOrderAdapter;
import com.module.core.pay.bean.QjOrderBean;
import com.module.core.pay.bean.QjOrderItemBean;
import com.module.core.user.databinding.QjActivityOrderBinding;
import com.module.core.vm.QjUserViewModel;
import com.service.panorama.QjPanoramaService;
import com.service.weather.service.QjWeatherServerDelegate;
import com.pelnovo.tianqi.R;
import com.pelnovo.tianqi.wxapi.WeChatFactory;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdConfigCallback;
import unnamed.AdInitCallbackDefaults;
import unnamed.ClickGuard;
import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.FeedbackType;
import unnamed.LabelResolver;
import unnamed.LoadMoreListener;
import unnamed.MainFeatureHelper;
import unnamed.NewsLoadListener;
import unnamed.OrderActionCallback;
import unnamed.RapidCallGuard;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.ServiceLocator;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.WindowUtils;

@Route(path = "/orderList/user")
public class QjOrderListActivity extends BaseBusinessActivity<QjActivityOrderBinding>
        implements NewsLoadListener, LoadMoreListener {

    /**
     * Assigned in initView. onReload checks it for null, but onLoadMore and onRefresh use it
     * directly.
     */
    public QjUserViewModel mViewModel = null;

    private QjOrderAdapter adapter;

    /**
     * Set to this at the start of initView. The chat action in mCallback reads it, so that action
     * must not fire before initView.
     */
    private FragmentActivity mContext;

    /**
     * The page last requested, starting at 1. The observer judges each reply by this current
     * value. After two load-mores it is 3, so an empty reply ends paging instead of showing the
     * no-data layout.
     */
    private int pageNum = 1;

    /**
     * Every request asks for pages of 10 orders.
     */
    private int pageSize = 10;

    /**
     * Holds items from every page loaded so far. It is handed whole to the adapter on each
     * non-empty reply and cleared only when a non-empty page one arrives.
     */
    private List<QjOrderItemBean> list = new ArrayList<>();

    /**
     * Read from an intent extra in initView and passed unchanged to every getOrderList call.
     */
    public String orderType = null;

    /**
     * A non-empty value from the intent turns on the goods show and click statistics.
     */
    public String fromSource = null;

    /**
     * Handed to the adapter in initRecyclerView, so items can open links, open the chat target or
     * reload the list through this activity.
     */
    private OrderActionCallback mCallback = new OrderActionCallback() {
        @Override
        public void onOpenUrl(String url) {

            // The delegate is looked up per call, and nothing opens if ServiceLocator returns
            // null. The URL sent is the title label, a decoded prefix, the item's url and a
            // decoded suffix, joined in that order.
            QjWeatherServerDelegate delegate =
                    ServiceLocator.getInstance().getService(QjWeatherServerDelegate.class);
            if (delegate != null) {
                delegate.openWebUrl((LabelResolver.getTitleLabel())
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onOpenWeChat() {
            WeChatFactory.openWeChatTarget(
                    mContext,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    mContext);
        }

        @Override
        public void onGoodsClick() {
            if (!TextUtils.isEmpty(fromSource)){
                QjUserPayStatisticHelper.myGoodsClick();
            }
        }

        @Override
        public void onReload() {
            // Resets paging but does not clear list here. Old items are replaced only when the
            // page-one reply arrives with data.
            pageNum = 1;

            if (mViewModel != null){
                mViewModel.getOrderList(pageNum, pageSize, orderType);
            }
        }
    };

    /**
     * 初始化 listener
     */
    private void initListener() {
        // Reports the tap to Tracker before the fast-click check, then opens the panorama
        // service's order feedback dialog with a no-op completion, if that service is available.
        binding.feedback.setOnClickListener(
                v -> {
                    Tracker.onClick(v);

                    if (ClickGuard.isFastClick()) {
                        return;
                    }

                    QjPanoramaService service = ServiceLocator.getInstance().getService(QjPanoramaService.class);
                    if (service != null) {
                        service.showFeedbackDialog(
                                QjOrderListActivity.this,
                                FeedbackType.ORDER,
                                () -> {});
                    }
                });

        // Blocks touches on the list while a refresh is in progress.
        binding.smartRefreshLayout.setDisableContentWhenRefresh(true);

        binding.smartRefreshLayout.setOnRefreshListener(this);
        binding.smartRefreshLayout.setOnLoadMoreListener(this);
        // Load-more starts disabled and is enabled only after a page with data arrives, so an
        // empty first result never offers paging.
        binding.smartRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * 初始化 viewModel 订阅数据回调
     */
    private void initObserver() {
        mViewModel
                .getOrderData()
                .observe(
                        this,
                        (List<QjOrderBean> orderList) -> {
                            // Runs at the top of every reply, empty or not, so the refresh header
                            // stops in each case.
                            binding.smartRefreshLayout.finishRefresh();
                            if (orderList == null || orderList.size() == 0) {
                                // An empty page one shows the no-data layout. An empty later page
                                // tells the layout there is no more data, which stops further
                                // load-more calls.
                                if (pageNum == 1) {
                                    binding.recyclerview.setVisibility(View.GONE);
                                    binding.noDataLayout.setVisibility(View.VISIBLE);
                                } else {
                                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                                }

                            } else {

                                // Ends the load-more footer for a non-empty reply. This runs
                                // harmlessly after a refresh too.
                                binding.smartRefreshLayout.finishLoadMore();

                                binding.recyclerview.setVisibility(View.VISIBLE);
                                binding.noDataLayout.setVisibility(View.GONE);

                                // Only a non-empty first page discards earlier items, so a refresh
                                // replaces the list instead of appending duplicates.
                                if (pageNum == 1) {
                                    list.clear();
                                }
                                for (QjOrderBean qjOrderBean : orderList) {
                                    QjOrderItemBean qjOrderItemBean = new QjOrderItemBean();
                                    qjOrderItemBean.orderBean = qjOrderBean;
                                    list.add(qjOrderItemBean);
                                }

                                // The adapter always receives the whole accumulated list, e.g. a
                                // first page of 10 and a second of 7 give it 17 items.
                                adapter.setData(list);

                                binding.smartRefreshLayout.setEnableLoadMore(true);
                                binding.smartRefreshLayout.finishRefresh(true);
                            }
                        });
    }

    /**
     * 初始化 recyclerview
     */
    private void initRecyclerView() {
        // The adapter gets this activity's lifecycle and mCallback, so item actions run against
        // this screen.
        adapter = new QjOrderAdapter(this, getLifecycle(), mCallback);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(adapter);
    }

    @Override
    public void initView() {
        mContext = this;
        orderType = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        fromSource = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String commonTitle = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));


        StatusBarUtil2.setStatusBarColorWithAlpha(
                this, getResources().getColor(R.color.app_theme_bg_color), 0);
        WindowUtils.setStatusBarMode(this, true, true);

        mViewModel = new ViewModelProvider(this).get(QjUserViewModel.class);
        binding.commonTitleLayout
                .setTitle(TextUtils.isEmpty(commonTitle) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : commonTitle)
                .setBackgroundColorRes(R.color.transparent);

        // The right-hand title text gets a decoded label. A tap is reported to Tracker, dropped
        // when RapidCallGuard reports a rapid call, and otherwise opens MainFeatureHelper.
        binding.commonTitleLayout.getRightTv().setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.commonTitleLayout.getRightTv().setOnClickListener(v -> {
            Tracker.onClick(v);

            if (RapidCallGuard.isRapidCall()) {
                return;
            }

            MainFeatureHelper.getInstance().open();
        });

        initRecyclerView();

        // Page one is requested before initListener and initObserver run. Its reply is handled by
        // the observer attached at the end of initView.
        mViewModel.getOrderList(pageNum, pageSize, orderType);

        initListener();

        initObserver();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum advances before the request, so the observer sees the new page number when that
        // page's reply arrives.
        pageNum++;
        mViewModel.getOrderList(pageNum, pageSize, orderType);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starting again from page 1 makes the next non-empty reply clear list before adding to
        // it.
        pageNum = 1;
        mViewModel.getOrderList(pageNum, pageSize, orderType);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The goods show statistic is sent on each resume, but only when a source extra was
        // supplied.
        if (!TextUtils.isEmpty(fromSource)){
            QjUserPayStatisticHelper.myGoodsShow();
        }
        ConfigManager2.getInstance().fetchConfig(this, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {

            }

            @Override
            public void onConfigFailed(int errorCode) {

            }
        });

        // Runs on every resume. Neither config callback acts on success, and only an ad-config
        // failure is passed on to AdInitCallbackDefaults.
        ConfigRequester.getInstance().requestConfig(this, "", new AdConfigCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                AdInitCallbackDefaults.onFailed(this, errorCode, errorMessage);
            }
        });
    }
}
