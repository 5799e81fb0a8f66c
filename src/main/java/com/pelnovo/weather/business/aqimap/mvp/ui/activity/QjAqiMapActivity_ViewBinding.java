/*
 * Wires the back arrow of QjAqiMapActivity. The constructor looks up the view under source, keeps
 * it, and forwards its clicks to target.onClick. unbind removes the listener and drops both
 * references.
 */
package com.pelnovo.weather.business.aqimap.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;

import unnamed.ClickCallback;
import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjAqiMapActivity_ViewBinding implements Unbinder {
  public QjAqiMapActivity target;

  public View backView;

  @UiThread
  public QjAqiMapActivity_ViewBinding(final QjAqiMapActivity target, View source) {
    this.target = target;

    View view;
    // The found view is kept in backView so unbind can later detach its listener.
    view = ViewFinder.findRequiredView(source, R.id.iv_aqi_map_back, StringDecoder.decode(new byte[]{}, new byte[]{}));
    backView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QjAqiMapActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here instead of touching views
    // again.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.target = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
