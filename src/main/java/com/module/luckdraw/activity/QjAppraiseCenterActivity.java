/*
 * Hosts the luck-draw showcase screen as a web page. getUrl supplies the address from the
 * launching intent, and the base class creates and loads the web view. initView then attaches that
 * view to this layout under a transparent status bar. Each resume also reports a page-view
 * statistic after the base class has resumed the web view.
 */
package com.module.luckdraw.activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.component.statistic.helper.QjLuckDrawStatisticHelper;
import com.module.luckdraw.databinding.QjActivityAppraiseCenterBinding;
import com.pelnovo.tianqi.R;

import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.WindowUtils;

/**
 * 抽奖活动晒单
 */
@Route(path = "/luckdraw/AppraiseCenterActivity")
public class QjAppraiseCenterActivity extends QjBaseLuckdrawActivity<QjActivityAppraiseCenterBinding> {
    private FragmentActivity mActivity;

    @Override
    public String getUrl() {
        // Reads the address from the intent extras when they exist. Otherwise it falls back to a
        // decoded constant, which the base class loads just the same.
        if (getIntent() != null && getIntent().getExtras() != null) {
            return getIntent().getExtras().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void initView() {
        // super.initView() must run first, because it creates the web interface that addWebView
        // reads when attaching the view.
        super.initView();
        mActivity = this;
        StatusBarUtil2.setStatusBarColorWithAlpha(mActivity, getResources()
                .getColor(R.color.transparent), 0);
        WindowUtils.setStatusBarMode(mActivity, true, true);
        addWebView(binding.appraiseWebviewLlyt);
    }

    @Override
    public void onResume() {
        super.onResume();
        //抽奖晒单页面浏览
        QjLuckDrawStatisticHelper.chouJiangShaiDanShow();
    }

    @Nullable
    @Override
    public String getPageSource() {
        return null;
    }
}
