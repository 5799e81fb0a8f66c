/*
 * Debug screen that loads news content in the background and shows the helper's news fragment.
 * `initData` first reports analytics events. It then starts a named background thread that calls
 * `getNewsContent` for this activity. Two seconds later it swaps the fragment from
 * `NewsDebugHelper` into `fragment_container`. Nothing waits for the loading thread, so the fixed
 * delay is the only ordering between loading and display.
 */
package com.module.weathernews.debug;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity;
import com.pelnovo.tianqi.R;

import unnamed.ActivityViewBinder;
import unnamed.BackgroundTask;
import unnamed.AppComponent;
import unnamed.DelayedTaskPoster;
import unnamed.EventReporter;
import unnamed.NewsDebugHelper;
import unnamed.StringDecoder;

public class QjNewsDebugActivity extends BaseBusinessPresenterActivity {

    /**
     * Puts the helper's current news fragment into the container, replacing whatever fragment was
     * there. It runs from the delayed runnable posted in `initData`.
     */
    private void replaceFragment() {
        Fragment fragment = NewsDebugHelper.getInstance().getNewsFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        // On API 24 and above the commit runs at once. On older versions it is queued for the next
        // main-loop pass. Both forms allow state loss, so a commit that lands after
        // `onSaveInstanceState` does not throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            transaction.commitNowAllowingStateLoss();
        } else {
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 设置一些基本信息
        NewsDebugHelper.getInstance().reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        NewsDebugHelper.getInstance().reportEventDetail(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 加载
        BackgroundTask.setThreadName(new BackgroundTask(new Runnable() {
            @Override
            public void run() {
                NewsDebugHelper.getInstance().getNewsContent(QjNewsDebugActivity.this, 0);
            }
        }, StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{})).start();
        // 2秒后再显示Fragment
        DelayedTaskPoster.postDelayed(new Runnable() {
            public void run() {
                replaceFragment();
            }
        }, 2000L);
    }

    @Override
    public View getBindingView(Bundle savedInstanceState) {
        return ActivityViewBinder.bind(this, savedInstanceState);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.qj_activity_news_debug;
    }

    /**
     * No component injection is done for this screen.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
