/*
 * Shows the luck-draw record page from the address in the intent extras. The base class loads it
 * and initView attaches it at full size to the record container under a transparent status bar.
 * Opening the screen also stores the current time in milliseconds under a preference key.
 */
package com.module.luckdraw.activity;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.module.luckdraw.databinding.QjActivityRecordBinding;
import com.pelnovo.tianqi.R;

import unnamed.PreferenceHelper;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.WindowUtils;

/**
 * 抽奖记录
 */
@Route(path = "/luckdraw/RecordActivity")
public class QjRecordActivity extends QjBaseLuckdrawActivity<QjActivityRecordBinding> {
    private FragmentActivity mActivity;

    @Override
    public String getUrl() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // When the intent has no extras, a decoded constant is returned instead.
            return getIntent().getExtras().getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void initView() {
        // Base setup must come first, since addWebView needs the web interface created there.
        super.initView();
        mActivity = this;
        StatusBarUtil2.setStatusBarColorWithAlpha(mActivity, getResources()
                .getColor(R.color.transparent), 0);
        WindowUtils.setStatusBarMode(mActivity, true, true);
        addWebView(binding.recordWebviewLlyt);
        // Stored once per initView rather than on resume, so it marks the moment the screen was
        // opened.
        PreferenceHelper.getInstance().putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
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
