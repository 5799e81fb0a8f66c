/*
 * Connects QjAqiMapFragment to its inflated layout by finding the map view, the two buttons and
 * the legend image by id, and sends clicks on the location and refresh buttons to the fragment's
 * onClick. unbind reverses all of this once and clears the fragment's view fields.
 */
package com.pelnovo.weather.business.aqimap;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.amap.api.maps.TextureMapView;
import com.pelnovo.tianqi.R;

import unnamed.ClickCallback;
import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjAqiMapFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; once it is null, the binding has already been released.
   */
  public QjAqiMapFragment target;

  public View locationView;
  public View refreshView;

  @UiThread
  public QjAqiMapFragment_ViewBinding(final QjAqiMapFragment target, View source) {
    this.target = target;

    View view;
    target.mapView = ViewFinder.findRequiredViewAsType(source, R.id.aqi_map_map_view, StringDecoder.decode(new byte[]{},
        new byte[]{}), TextureMapView.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_aqi_map_location, StringDecoder.decode(new byte[]{},
            new byte[]{}));
    target.ivAqiMapLocation = ViewFinder.castView(view, R.id.iv_aqi_map_location, StringDecoder.decode(new byte[]{},
            new byte[]{}), ImageView.class);
    // Both button views are kept so that unbind can detach their click listeners.
    locationView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_aqi_map_refresh, StringDecoder.decode(new byte[]{},
            new byte[]{}));
    target.ivAqiMapRefresh = ViewFinder.castView(view, R.id.iv_aqi_map_refresh, StringDecoder.decode(new byte[]{},
            new byte[]{}), ImageView.class);
    refreshView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mImageMapSigns = ViewFinder.findRequiredViewAsType(source, R.id.image_map_signs, StringDecoder.decode(new byte[]{},
        new byte[]{}), ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QjAqiMapFragment target = this.target;
    // A second unbind throws IllegalStateException because the first call nulls target.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{},
        new byte[]{}));
    this.target = null;

    // After unbind the fragment's view fields are null, so fragment code running later must not
    // touch them.
    target.mapView = null;
    target.ivAqiMapLocation = null;
    target.ivAqiMapRefresh = null;
    target.mImageMapSigns = null;

    locationView.setOnClickListener(null);
    locationView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
