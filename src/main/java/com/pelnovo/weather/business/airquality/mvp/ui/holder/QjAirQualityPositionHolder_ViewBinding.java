/*
 * Binds a QjAirQualityPositionHolder's views from a source view and later releases them. The
 * constructor finds each required view by id, casts it to the widget type it expects and stores it
 * in the holder's fields. It also attaches click listeners to the expand layout and the map zoom
 * icon, and both listeners forward to the holder's onViewClicked. unbind is meant to run once
 * after construction. It clears the holder fields and detaches both listeners.
 */
package com.pelnovo.weather.business.airquality.mvp.ui.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;

import unnamed.ClickCallback;
import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjAirQualityPositionHolder_ViewBinding implements Unbinder {
  public QjAirQualityPositionHolder target;

  /**
   * Kept so unbind can detach the expand layout's listener. The holder field receives a cast
   * reference to the same view.
   */
  public View viewFlExpandLayout;

  /**
   * The zoom icon is stored only here, in no holder field, so this reference is the only handle
   * unbind has for removing its listener.
   */
  public View viewAqiMapZoom;

  @UiThread
  public QjAirQualityPositionHolder_ViewBinding(final QjAirQualityPositionHolder target, View source) {
    this.target = target;

    View view;
    target.rootView = ViewFinder.findRequiredViewAsType(source, R.id.ll_air_auality_position, StringDecoder.decode(new byte[]{}, new byte[]{}), FrameLayout.class);
    target.llPosition = ViewFinder.findRequiredViewAsType(source, R.id.ll_position, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.adpositionRecyclerview = ViewFinder.findRequiredViewAsType(source, R.id.adposition_recyclerview, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
    // Looked up first as a plain View so the same reference can be cast into the holder field,
    // kept for unbind and given a click listener.
    view = ViewFinder.findRequiredView(source, R.id.fl_expand_layout, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.mFlExpandLayout = ViewFinder.castView(view, R.id.fl_expand_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), FrameLayout.class);
    viewFlExpandLayout = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvExpandText = ViewFinder.findRequiredViewAsType(source, R.id.tv_expand_text, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.mFrameMapLayout = ViewFinder.findRequiredViewAsType(source, R.id.fl_map_view_layout, StringDecoder.decode(new byte[]{}, new byte[]{}), FrameLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_aqi_map_fangda, StringDecoder.decode(new byte[]{}, new byte[]{}));
    viewAqiMapZoom = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QjAirQualityPositionHolder target = this.target;
    // A second call to unbind fails here, because the line below nulls target on the first call.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.target = null;

    target.rootView = null;
    target.llPosition = null;
    target.adpositionRecyclerview = null;
    target.mFlExpandLayout = null;
    target.mTvExpandText = null;
    target.mFrameMapLayout = null;

    viewFlExpandLayout.setOnClickListener(null);
    viewFlExpandLayout = null;
    viewAqiMapZoom.setOnClickListener(null);
    viewAqiMapZoom = null;
  }
}
