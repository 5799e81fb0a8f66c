/*
 * Shows the group award announcement as a web page. The address is read from the intent extras,
 * the base class loads it, and initView places the web view at full size in the award container
 * under a transparent status bar.
 */
package com.module.luckdraw.activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.luckdraw.databinding.QjActivityAnnouncementBinding;
import com.pelnovo.tianqi.R;

import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.WindowUtils;

/**
 * 中奖公告
 */
@Route(path = "/luckdraw/GroupAwardActivity")
public class QjGroupAwardAnnouncementActivity extends QjBaseLuckdrawActivity<QjActivityAnnouncementBinding> {
    private FragmentActivity mActivity;

    @Override
    public String getUrl() {
        // When there are no extras, a decoded constant is returned, so the base class still has a
        // value to pass to loadUrl.
        if (getIntent() != null && getIntent().getExtras() != null) {
            return getIntent().getExtras().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void initView() {
        // Must precede addWebView, because the web interface it uses is created inside the base
        // initView.
        super.initView();
        mActivity = this;
        StatusBarUtil2.setStatusBarColorWithAlpha(mActivity, getResources()
                .getColor(R.color.transparent), 0);
        WindowUtils.setStatusBarMode(mActivity, true, true);
        addWebView(binding.awardWebviewLlyt);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public String getPageSource() {
        return null;
    }
}
