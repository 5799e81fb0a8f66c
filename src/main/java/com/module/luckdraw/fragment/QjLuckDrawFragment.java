/*
 * Luck-draw tab fragment. It inflates a data-binding layout holding one LinearLayout, lets the
 * base class create the web view, and then places that view in the LinearLayout behind a
 * transparent status bar. The URL is a stored label joined with a fixed suffix. Each resume
 * reloads the URL through the base class and records a page id and a show event for statistics,
 * and selecting the tab through initCurrentData reloads the last URL.
 */
package com.module.luckdraw.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.component.statistic.QjPageId;
import com.component.statistic.event.QjMainTabItem;
import com.component.statistic.helper.QjLuckDrawStatisticHelper;
import com.component.statistic.helper.QjStatisticHelper;
import com.module.luckdraw.databinding.QjFragmentLuckdrawBinding;
import com.pelnovo.tianqi.R;

import unnamed.AppComponent;
import unnamed.LabelResolver;
import com.jess.arms.mvp.BasePresenter;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.WindowUtils;

public class QjLuckDrawFragment extends QjBaseLuckDrawFragment<BasePresenter> {
    private FragmentActivity mActivity;
    private QjFragmentLuckdrawBinding binding = null;


    @Override
    public int getLayoutId() {
        // Returns 0; the view comes from getBindView instead.
        return 0;
    }

    @Override
    public View getBindView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a container, so the root is not attached here; whoever calls
        // getBindView places it.
        binding = QjFragmentLuckdrawBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void setupView(@Nullable View rootView) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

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
    public void initData(@Nullable Bundle savedInstanceState) {
        // super must run first, because it creates the web interface and addWebView below does
        // nothing while that is null.
        super.initData(savedInstanceState);
        mActivity = getActivity();
        // Sets the status bar colour to transparent with alpha 0 before the web view is added.
        StatusBarUtil2.setStatusBarColorWithAlpha(mActivity, getResources().getColor(R.color.transparent), 0);
        WindowUtils.setStatusBarMode(mActivity, true, true);
        // Relies on getBindView having already set binding by this point.
        addWebView(binding.luckdrawWebviewLlyt);
    }

    @Override
    public void lazyFetchData() {

    }

    @Override
    public void initCurrentData(int position) {
        reload();
    }

    @Nullable
    @Override
    public ComponentActivity getCurActivity() {
        return requireActivity();
    }

    @Override
    public String getUrl() {
        // Rebuilt on every call, so a stored label changed elsewhere takes effect at the next
        // resume.
        String url = LabelResolver.getStoredLabel() + StringDecoder.decode(new byte[]{}, new byte[]{});
        return url;
    }

    @Override
    public void onStatisticResume(String pageId, String pageSource) {
        // The object held in LUCK_DRAW_TAB is changed in place, so its pageId stays set after this
        // call.
        QjMainTabItem item = QjMainTabItem.LUCK_DRAW_TAB;
        item.pageId = pageId;
        QjStatisticHelper.tabClick(item);
    }

    @Override
    public void onResume() {
        // super reloads the URL and resumes the web view before the page id and the show event are
        // recorded.
        super.onResume();
        QjPageId.getInstance().setPageId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        QjLuckDrawStatisticHelper.chouJiangJiangChiShow();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public String getCurrentPageId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
