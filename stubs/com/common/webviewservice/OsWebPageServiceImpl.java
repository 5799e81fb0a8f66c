// Stand-in for the outside web-view library's web page service (com.common.webviewservice): a plain stand-in, not the
// real library. It keeps the web page activity that the app hands it and puts the ad views it is given on that page.
package com.common.webviewservice;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.lang.ref.WeakReference;

@Route(path = "/webStub/page")
public class OsWebPageServiceImpl implements OsWebPageService {

    private WeakReference<Activity> activity = new WeakReference<>(null);

    @Override
    public void init(android.content.Context context) {
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    @Override
    public void showAdView(View adView) {
        show(adView, Gravity.BOTTOM);
    }

    @Override
    public void showAlternateAdView(View adView) {
        show(adView, Gravity.TOP);
    }

    private void show(View adView, int gravity) {
        Activity page = activity.get();
        if (page == null || adView == null) {
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        ViewGroup content = page.findViewById(android.R.id.content);
        content.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }
}
