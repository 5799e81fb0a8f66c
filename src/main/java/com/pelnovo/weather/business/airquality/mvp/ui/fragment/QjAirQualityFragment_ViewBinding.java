/*
 * Connects the views of a QjAirQualityFragment to their fields and releases them again. The
 * constructor looks up ten views by resource id in the source view, each checked against its
 * expected class, and writes them into the target's fields. unbind sets every one of those fields
 * back to null and detaches the target, so the fragment keeps no view references after its view is
 * gone.
 */
package com.pelnovo.weather.business.airquality.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.comm.widget.empty.StatusView;
import com.comm.widget.layout.FloatAdLayout;
import com.comm.widget.recyclerview.ParentRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjAirQualityFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind and is null afterwards. unbind uses this null to detect
   * a second call.
   */
  public QjAirQualityFragment target;

  /**
   * Must run on the UI thread after the fragment's view is inflated, because every lookup searches
   * inside source.
   */
  @UiThread
  public QjAirQualityFragment_ViewBinding(QjAirQualityFragment target, View source) {
    this.target = target;

    // The list, title bar, refresh layout, status view and floating layout all come from the same
    // source view, so that view must contain all ten ids.
    target.mRecyclerView = ViewFinder.findView(source, R.id.air_quality_recycler_view, StringDecoder.decode(new byte[]{}, new byte[]{}), ParentRecyclerView.class);
    target.relTitle = ViewFinder.findView(source, R.id.rel_title, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
    target.imageBack = ViewFinder.findView(source, R.id.image_back, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.tvTitle = ViewFinder.findView(source, R.id.tv_title, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.mSmartRefreshLayout = ViewFinder.findView(source, R.id.smart_refresh_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), SmartRefreshLayout.class);
    target.mStatusView = ViewFinder.findView(source, R.id.view_status, StringDecoder.decode(new byte[]{}, new byte[]{}), StatusView.class);
    target.airQualityRootView = ViewFinder.findView(source, R.id.air_quality_root_view, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.mRootView = ViewFinder.findView(source, R.id.root_view, StringDecoder.decode(new byte[]{}, new byte[]{}), FrameLayout.class);
    target.mFloatLlyt = ViewFinder.findView(source, R.id.floating_right_llyt, StringDecoder.decode(new byte[]{}, new byte[]{}), FloatAdLayout.class);
    target.mClassicsHeader = ViewFinder.findView(source, R.id.air_ClassicsHeader, StringDecoder.decode(new byte[]{}, new byte[]{}), ClassicsHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QjAirQualityFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The target is cleared before the fields, so even a partly failed unbind cannot be repeated.
    this.target = null;

    // Clearing each field lets the destroyed view hierarchy be collected while the fragment object
    // lives on.
    target.mRecyclerView = null;
    target.relTitle = null;
    target.imageBack = null;
    target.tvTitle = null;
    target.mSmartRefreshLayout = null;
    target.mStatusView = null;
    target.airQualityRootView = null;
    target.mRootView = null;
    target.mFloatLlyt = null;
    target.mClassicsHeader = null;
  }
}
