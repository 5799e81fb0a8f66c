/*
 * Shows the main luck-draw page. Unlike the other screens it ignores the intent and always loads
 * the stored base label joined to a decoded path. initView records the opening time in
 * preferences. Every resume sets the statistics page id and reports a page-view event.
 */
package com.module.luckdraw.activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.component.statistic.QjPageId;
import com.component.statistic.helper.QjLuckDrawStatisticHelper;
import com.module.luckdraw.databinding.QjActivityLuckdrawBinding;
import com.pelnovo.tianqi.R;

import unnamed.LabelResolver;
import unnamed.PreferenceHelper;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.WindowUtils;

/**
 * 抽奖
 */
@Route(path = "/luckdraw/LuckDrawActivity")
public class QjLuckDrawActivity extends QjBaseLuckdrawActivity<QjActivityLuckdrawBinding> {
    private FragmentActivity mActivity;

    @Override
    public String getUrl() {
        // The address depends only on the label from LabelResolver, so changing that stored label
        // changes which page opens.
        return LabelResolver.getStoredLabel() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void initView() {
        // The base setup creates and loads the web view, which addWebView then attaches to the
        // activity container.
        super.initView();
        mActivity = this;
        StatusBarUtil2.setStatusBarColorWithAlpha(mActivity, getResources()
                .getColor(R.color.transparent), 0);
        WindowUtils.setStatusBarMode(mActivity, true, true);
        addWebView(binding.activityWebviewLlyt);
        // Stores the opening time in milliseconds once per initView; resuming does not update it.
        PreferenceHelper.getInstance().putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after the base resume has resumed the web view, so the page id and statistic are
        // set on every return to this screen.
        QjPageId.getInstance().setPageId(StringDecoder.decode(new byte[]{}, new byte[]{}));
        QjLuckDrawStatisticHelper.chouJiangJiangChiShow();
    }

    @Nullable
    @Override
    public String getPageSource() {
        return null;
    }
}
