/*
 * Shows the user's coupons. initView styles the status bar and title, builds the list, and asks
 * QjUserViewModel.getCouponList() to load. It then observes getCouponData(). Each non-empty list
 * is filtered by coupon type and handed to the adapter, and a null or empty list swaps in the
 * no-data layout. onResume issues two config requests every time the screen comes back to the
 * front.
 */
package com.module.core.pay.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.comm.common_sdk.mvvm.activity.BaseBusinessActivity;
import com.module.core.pay.adapter.QjCouponAdapter;
import com.module.core.user.databinding.QjActivityCouponBinding;
import com.module.core.vm.QjUserViewModel;
import com.service.user.bean.QjCouponBean;
import com.pelnovo.tianqi.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConfigCallback;
import unnamed.ConfigManager2;
import unnamed.ConfigRequester;
import unnamed.AdConfigCallback;
import unnamed.AdInitCallbackDefaults;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.WindowUtils;

@Route(path = "/coupon/user")
public class QjCouponActivity extends BaseBusinessActivity<QjActivityCouponBinding> {

    /**
     * Assigned in initView and null before that, so initObserver and the load call must not run
     * earlier.
     */
    public QjUserViewModel mViewModel = null;

    /**
     * Created in initRecyclerView, which has to run before the first list is delivered, because
     * the observer writes into it.
     */
    private QjCouponAdapter adapter;

    /**
     * 初始化 viewModel 订阅数据回调
     */
    private void initObserver() {
        // Runs for each list the view model publishes. A null or zero-size list only flips
        // visibility and leaves the adapter holding its previous data.
        mViewModel.getCouponData().observe(this, (List<QjCouponBean> list) -> {
            if (list != null && list.size() != 0) {
                binding.recyclerview.setVisibility(View.VISIBLE);
                binding.noDataLayout.setVisibility(View.GONE);
                // Visibility is decided before filtering. If every bean is dropped, the recycler
                // stays visible with an empty adapter rather than showing the no-data layout.
                List<QjCouponBean> filterList = new ArrayList<>();
                for (QjCouponBean bean : list) {
                    // TextUtils.equals compares null-safely. Beans whose couponType equals the
                    // decoded string are left out, so three coupons with one match give the
                    // adapter two.
                    if (!TextUtils.equals(bean.getCouponType(),StringDecoder.decode(new byte[]{},new byte[]{}))){
                        filterList.add(bean);
                    }
                }
                adapter.setNewData(filterList);
            } else {
                binding.recyclerview.setVisibility(View.GONE);
                binding.noDataLayout.setVisibility(View.VISIBLE);
            }

        });
    }

    /**
     * 初始化 recyclerview
     */
    private void initRecyclerView() {
        adapter = new QjCouponAdapter(this);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(adapter);
    }

    @Override
    public void initView() {
        // A missing or empty title extra falls back to a fixed decoded title when the title bar is
        // set below.
        String commonTitle = getIntent().getStringExtra(StringDecoder.decode(new byte[]{},new byte[]{}));
        StatusBarUtil2.setStatusBarColorWithAlpha(
                this, getResources().getColor(R.color.app_theme_bg_color), 0);
        WindowUtils.setStatusBarMode(this, true, true);

        // A provider scoped to this activity returns the same view model instance across
        // configuration changes.
        mViewModel = new ViewModelProvider(this).get(QjUserViewModel.class);
        binding.commonTitleLayout
                .setTitle(TextUtils.isEmpty(commonTitle) ? StringDecoder.decode(new byte[]{},new byte[]{}) : commonTitle)
                .setBackgroundColorRes(R.color.transparent);

        initRecyclerView();

        // The load starts before the observer is attached, and results reach the screen only
        // through getCouponData() in initObserver.
        mViewModel.getCouponList();

        initObserver();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not once per creation. Neither config callback here acts on
        // success, and only an ad-config failure is passed on to AdInitCallbackDefaults.
        ConfigManager2.getInstance().fetchConfig(this, new ConfigCallback() {
            @Override
            public void onConfigSuccess() {

            }

            @Override
            public void onConfigFailed(int errorCode) {

            }
        });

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
