/*
 * Shows a group luck-draw product detail page. getUrl either returns a ready address passed in the
 * extras or builds one from the stored base label, a decoded path and every extra written as
 * key/value pairs. The base class loads the result. A back press is sent to the page through
 * jsCallback instead of closing the screen, and each resume records this page's id for statistics.
 */
package com.module.luckdraw.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.component.statistic.QjPageId;
import com.module.luckdraw.databinding.QjActivityProductDetailBinding;
import com.pelnovo.tianqi.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.LabelResolver;
import unnamed.StatusBarUtil2;
import unnamed.StringDecoder;
import unnamed.WindowUtils;

/**
 * 群抽奖-商品详情
 */
@Route(path = "/luckdraw/GroupProductDetailActivity")
public class QjGroupProductDetailActivity extends QjBaseLuckdrawActivity<QjActivityProductDetailBinding> {
    private FragmentActivity mActivity;

    @Nullable
    @Override
    public String getPageSource() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUrl() {

        StringBuilder sb = new StringBuilder();
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            // A non-empty value under this key is taken as the whole address, and all other extras
            // are ignored.
            String params = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            //直接传Url
            if (!TextUtils.isEmpty(params)) {
                return params;
            }
            //传参数
            List<String> keyList = new ArrayList<>(bundle.keySet());
            for (int i = 0; i < keyList.size(); i++) {
                String key = keyList.get(i);
                Object value = bundle.get(key);
                sb.append(i == 0 ? StringDecoder.decode(new byte[]{119}, new byte[]{}) : StringDecoder.decode(new byte[]{67}, new byte[]{}));
                sb.append(key + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
            }
        }
        // With no extras sb stays empty, so the address is just the stored label plus the decoded
        // path.
        return LabelResolver.getStoredLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sb.toString();
    }

    @Override
    public void initView() {
        super.initView();
        mActivity = this;
        StatusBarUtil2.setStatusBarColorWithAlpha(mActivity, getResources()
                .getColor(R.color.transparent), 0);
        WindowUtils.setStatusBarMode(mActivity, true, true);
        addWebView(binding.awardWebviewLlyt);
    }

    @Override
    public void onBackPressed() {
        // Super is not called, so back does not finish the activity here. The page receives the
        // event with an empty argument instead.
        jsCallback(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets this screen as the current statistics page on every resume, not only on first
        // display.
        QjPageId.getInstance().setPageId(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
