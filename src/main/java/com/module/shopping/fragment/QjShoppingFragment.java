/*
 * Shopping tab fragment that shows the base class's web page inside the shoppingWebviewLlyt
 * container of its bound layout. getBindView creates the view from QjFragmentShoppingBinding.
 * initData then makes the status bar transparent and attaches the web view, so the binding must
 * exist before initData runs. The page address comes from LabelResolver.getTitleLabel, and both a
 * TsReloadEvent and an initCurrentData call reload it. Each onResume sets the page id and reports
 * a mall show statistic.
 */
package com.module.shopping.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.comm.common_res.entity.event.TsReloadEvent;
import com.component.statistic.QjPageId;
import com.component.statistic.event.QjMainTabItem;
import com.component.statistic.helper.QjShoppingStatisticHelper;
import com.component.statistic.helper.QjStatisticHelper;
import com.module.shopping.databinding.QjFragmentShoppingBinding;
import com.pelnovo.tianqi.R;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import unnamed.AppComponent;
import com.jess.arms.mvp.BasePresenter;
import unnamed.LabelResolver;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.WindowUtils;

public class QjShoppingFragment extends QjBaseShoppingFragment<BasePresenter> {
    private QjFragmentShoppingBinding binding = null;
    private FragmentActivity mActivity;

    @Nullable
    @Override
    public View getBindView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        binding = QjFragmentShoppingBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        // The layout id is 0 because getBindView supplies the view through the binding.
        return 0;
    }

    @Override
    public void setupView(@Nullable View savedInstanceState) {
    }

    @Nullable
    @Override
    public ComponentActivity getCurActivity() {
        // requireActivity throws when the fragment has no activity; that case is caught and null
        // is returned instead.
        try {
            return requireActivity();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void lazyFetchData() {
    }

    @Nullable
    @Override
    public String getPageSource() {
        return null;
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The base initData creates the web interface first, so addWebView below has a web view to
        // add.
        super.initData(savedInstanceState);
        mActivity = getActivity();
        // Transparent colour with alpha 0 for the status bar of the host activity.
        StatusBarUtil2.setStatusBarColorWithAlpha(mActivity, getResources().getColor(R.color.transparent), 0);
        WindowUtils.setStatusBarMode(mActivity, true, true);
        addWebView(binding.shoppingWebviewLlyt);
    }

    @Override
    public String getUrl() {
        // The base class loads whatever this returns as the page address and skips loading it when
        // the value is empty.
        return LabelResolver.getTitleLabel();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        QjPageId.getInstance().setPageId(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        QjShoppingStatisticHelper.goodsMallChiShow();
    }

    @Override
    public void onStatisticResume(String pageId, String shared_user_id) {
        // SHOPPING_TAB is a shared static instance, so assigning pageId here changes it for every
        // holder of that reference.
        QjMainTabItem tabItem = QjMainTabItem.SHOPPING_TAB;
        tabItem.pageId = pageId;
        QjStatisticHelper.tabClick(tabItem);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void reloadEvent(TsReloadEvent event) {
        // The event bus calls this on the main thread; reload does nothing until the web interface
        // exists and getUrl is non-empty.
        reload();
    }

    @Override
    public void initCurrentData(int index) {
        reload();
    }

    @Override
    public String getCurrentPageId() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
}
