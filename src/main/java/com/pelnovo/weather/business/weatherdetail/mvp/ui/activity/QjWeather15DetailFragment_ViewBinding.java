/*
 * Binds the views of the 15-day detail fragment's layout into that fragment's fields and wires the
 * back button's click. The constructor looks up each view by resource id inside source and stores
 * it on the target, together with a description string. The back image is kept in this binding's
 * own field and its clicks are forwarded to the fragment's onViewClicked. unbind is meant to run
 * once after construction: it clears every field the constructor set and detaches the listener,
 * and a second call throws because target is already null.
 */
package com.pelnovo.weather.business.weatherdetail.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.comm.widget.customer.CustomerFrameLayout;
import com.comm.widget.empty.StatusView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.pelnovo.tianqi.R;

import unnamed.ClickCallback;
import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjWeather15DetailFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the fragment's view fields; it is null after unbind.
   */
  public QjWeather15DetailFragment target;

  /**
   * Stored here rather than on the fragment, so that unbind can still reach the view to remove its
   * click listener.
   */
  public View imageBackView;

  @UiThread
  public QjWeather15DetailFragment_ViewBinding(final QjWeather15DetailFragment target, View source) {
    this.target = target;

    // Each lookup searches source by id and is typed by the class argument. All fields are filled
    // in one pass, so the fragment can use them as soon as the binding exists.
    target.tvTitle = ViewFinder.findView(source, R.id.tv_title, StringDecoder.decode(new byte[]{},
                new byte[]{}) , TextView.class);
    target.viewPager = ViewFinder.findView(source, R.id.weather_detail_viewpager, StringDecoder.decode(new byte[]{},
                new byte[]{}) , ViewPager2.class);
    target.llOut = ViewFinder.findView(source, R.id.ll_out, StringDecoder.decode(new byte[]{},
                new byte[]{}) , LinearLayout.class);
    target.relTitle = ViewFinder.findView(source, R.id.rel_title, StringDecoder.decode(new byte[]{},
                new byte[]{}) , RelativeLayout.class);
    target.smartRefreshHeader = ViewFinder.findView(source, R.id.smart_refresh_header, StringDecoder.decode(new byte[]{},
                new byte[]{}) , ClassicsHeader.class);
    target.rootView = ViewFinder.findView(source, R.id.weather_detail_rootview, StringDecoder.decode(new byte[]{},
                new byte[]{}) , FrameLayout.class);
    target.mSmartRefreshLayout = ViewFinder.findView(source, R.id.smart_refresh_layout, StringDecoder.decode(new byte[]{},
                new byte[]{}) , SmartRefreshLayout.class);
    target.mStatusView = ViewFinder.findView(source, R.id.view_status, StringDecoder.decode(new byte[]{},
                new byte[]{}) , StatusView.class);
    target.mLayoutParentIndicator = ViewFinder.findView(source, R.id.layout_parent_indicator, StringDecoder.decode(new byte[]{},
                new byte[]{}) , CustomerFrameLayout.class);
    target.appbar = ViewFinder.findView(source, R.id.appbar, StringDecoder.decode(new byte[]{},
                new byte[]{}) , AppBarLayout.class);
    target.toolbar = ViewFinder.findView(source, R.id.toolbar, StringDecoder.decode(new byte[]{},
                new byte[]{}) , Toolbar.class);
    target.recyclerExpland = ViewFinder.findView(source, R.id.recycler_expland, StringDecoder.decode(new byte[]{},
                new byte[]{}) , RecyclerView.class);
    target.collapseactionview = ViewFinder.findView(source, R.id.collapseactionview, StringDecoder.decode(new byte[]{},
                new byte[]{}) , CollapsingToolbarLayout.class);
    target.tvExpand = ViewFinder.findView(source, R.id.tv_expand, StringDecoder.decode(new byte[]{},
                new byte[]{}) , TextView.class);
    target.singleLineRecyclerView = ViewFinder.findView(source, R.id.single_line_recycler, StringDecoder.decode(new byte[]{},
                new byte[]{}) , RecyclerView.class);
    target.jdAdFlyt = ViewFinder.findView(source, R.id.weather_main_jdad, StringDecoder.decode(new byte[]{},
                new byte[]{}) , FrameLayout.class);
    // This is the only view fetched with findRequiredView, and the only one kept in the binding
    // instead of in a fragment field.
    imageBackView = ViewFinder.findRequiredView(source, R.id.image_back, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    // The click reaches doClick and is forwarded to onViewClicked. The callback captures the final
    // constructor parameter, so it would still reach the fragment after this.target is cleared,
    // which is why unbind removes the listener.
    imageBackView.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields can still be nulled after the
    // binding drops its own reference.
    QjWeather15DetailFragment target = this.target;
    // target is null only after an earlier unbind, because the constructor would already fail on a
    // null target. A repeated call therefore fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    this.target = null;

    // Nulling each field releases the fragment's references to the old view hierarchy. Any
    // fragment code that reads these fields after unbind will see null.
    target.tvTitle = null;
    target.viewPager = null;
    target.llOut = null;
    target.relTitle = null;
    target.smartRefreshHeader = null;
    target.rootView = null;
    target.mSmartRefreshLayout = null;
    target.mStatusView = null;
    target.mLayoutParentIndicator = null;
    target.appbar = null;
    target.toolbar = null;
    target.recyclerExpland = null;
    target.collapseactionview = null;
    target.tvExpand = null;
    target.singleLineRecyclerView = null;
    target.jdAdFlyt = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // callback that captures the fragment.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
