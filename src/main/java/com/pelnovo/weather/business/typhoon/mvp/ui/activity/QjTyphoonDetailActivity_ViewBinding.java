/*
 * Binds views from the typhoon detail layout into fields of QjTyphoonDetailActivity and routes
 * clicks on five of them to its onViewClicked. The constructor looks each view up in source by id
 * through ViewFinder: typed lookups for views that must be present, optional lookups for the rest.
 * It keeps the five clickable views so that unbind can detach their listeners. unbind clears the
 * target reference first, then nulls all 25 fields it filled, then removes the listeners. A second
 * unbind throws, because target is already null.
 */
package com.pelnovo.weather.business.typhoon.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.amap.api.maps.MapView;
import com.comm.common_sdk.widget.ShadowLayout;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.main.view.QjMarqueeTextView;
import com.pelnovo.weather.widget.QjFixViewFlipper;
import com.pelnovo.weather.widget.QjMinWaterSeekView1;

import unnamed.ClickCallback;
import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjTyphoonDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null in unbind, which is how a repeated unbind is
   * detected.
   */
  public QjTyphoonDetailActivity target;

  /**
   * The five View fields exist only so unbind can reach the clicked views and remove their
   * listeners; none of them is read anywhere else.
   */
  public View backView;

  public View seekbarStatusView;

  public View plusView;

  public View minusView;

  public View refreshView;

  @UiThread
  public QjTyphoonDetailActivity_ViewBinding(final QjTyphoonDetailActivity target, View source) {
    this.target = target;
    View.OnClickListener listener;
    View view;

    target.tvTitle = ViewFinder.findTypedView(source, R.id.tv_title, StringDecoder.decode(new byte[]{}, new byte[]{}), QjMarqueeTextView.class);
    target.mapView = ViewFinder.findTypedView(source, R.id.map, StringDecoder.decode(new byte[]{}, new byte[]{}), MapView.class);
    target.location = ViewFinder.findTypedView(source, R.id.iv_location, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    // The back button is found in two steps. First a raw optional lookup, then
    // findOptionalTypedView is given that found view rather than source, so only the cast to
    // ImageView is applied to it.
    view = ViewFinder.findOptionalView(source, R.id.iv_water_detail_back, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.ivAlertWarnDetailBack = ViewFinder.findOptionalTypedView(view, R.id.iv_water_detail_back, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    backView = view;
    // Each clickable view gets its own ClickCallback that forwards the clicked View to
    // target.onViewClicked, so one handler serves all five. The callback captures the
    // constructor's final target parameter, not the field, so it keeps the activity reachable
    // until unbind removes it.
    listener = new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view.setOnClickListener(listener);
    view = ViewFinder.findOptionalView(source, R.id.iv_seekbar_status, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.ivSeekbarStatus = ViewFinder.findOptionalTypedView(view, R.id.iv_seekbar_status, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    seekbarStatusView = view;
    listener = new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view.setOnClickListener(listener);
    // Required lookups: each result is cast to the given class and assigned with no listener.
    target.rlPlay = ViewFinder.findTypedView(source, R.id.rl_play, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
    target.seekBar = ViewFinder.findTypedView(source, R.id.min_water_seek_view, StringDecoder.decode(new byte[]{}, new byte[]{}), QjMinWaterSeekView1.class);
    target.mFixViewFlipper = ViewFinder.findTypedView(source, R.id.middle_news_flipper, StringDecoder.decode(new byte[]{}, new byte[]{}), QjFixViewFlipper.class);
    // Plus and minus follow the same three steps as the back button: a raw lookup, a typed cast
    // stored on the target, and the view kept here for its listener.
    view = ViewFinder.findOptionalView(source, R.id.plus_iv, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.mPlusIV = ViewFinder.findOptionalTypedView(view, R.id.plus_iv, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    plusView = view;
    listener = new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view.setOnClickListener(listener);
    view = ViewFinder.findOptionalView(source, R.id.minus_iv, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.mMinusIV = ViewFinder.findOptionalTypedView(view, R.id.minus_iv, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    minusView = view;
    listener = new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view.setOnClickListener(listener);
    target.mLocationAddressTv = ViewFinder.findTypedView(source, R.id.location_address_tv, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.mTyphoonPublishTv = ViewFinder.findTypedView(source, R.id.typhoon_publish_tv, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.mTyphoonLocation = ViewFinder.findTypedView(source, R.id.typhoon_location, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.mTyphoonStrong = ViewFinder.findTypedView(source, R.id.typhoon_strong, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.mMostTyphoonLevel = ViewFinder.findTypedView(source, R.id.most_typhoon_level, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.mWindDirection = ViewFinder.findTypedView(source, R.id.wind_direction, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.mMineLocation = ViewFinder.findTypedView(source, R.id.mine_location, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.mTyphoonShare = ViewFinder.findTypedView(source, R.id.tv_typhoon_share, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.mSaleWeatherLL = ViewFinder.findTypedView(source, R.id.scale_weather, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.mNewsTipsRl = ViewFinder.findTypedView(source, R.id.news_tips_rl, StringDecoder.decode(new byte[]{}, new byte[]{}), ShadowLayout.class);
    target.expandImageView = ViewFinder.findTypedView(source, R.id.typhoon_expand, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.bottom_view = ViewFinder.findTypedView(source, R.id.typhoon_bottom_view, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
    target.no_permission_view = ViewFinder.findTypedView(source, R.id.typhoon_no_permission_view, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    // These two are optional, untyped lookups, so the fields hold plain View references.
    target.landscape_line = ViewFinder.findOptionalView(source, R.id.landscape_line, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.info_view = ViewFinder.findOptionalView(source, R.id.typhoon_info_view, StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The refresh view gets a listener and is kept only here; no field on the target is set for
    // it.
    view = ViewFinder.findOptionalView(source, R.id.iv_refresh, StringDecoder.decode(new byte[]{}, new byte[]{}));
    refreshView = view;
    listener = new ClickCallback() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    view.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because this.target is cleared before the target's fields are nulled.
    QjTyphoonDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    this.target = null;

    // Each of the 25 fields the constructor assigned is nulled, so the activity holds no view
    // references after unbind.
    target.tvTitle = null;
    target.mapView = null;
    target.location = null;
    target.ivAlertWarnDetailBack = null;
    target.ivSeekbarStatus = null;
    target.rlPlay = null;
    target.seekBar = null;
    target.mFixViewFlipper = null;
    target.mPlusIV = null;
    target.mMinusIV = null;
    target.mLocationAddressTv = null;
    target.mTyphoonPublishTv = null;
    target.mTyphoonLocation = null;
    target.mTyphoonStrong = null;
    target.mMostTyphoonLevel = null;
    target.mWindDirection = null;
    target.mMineLocation = null;
    target.mTyphoonShare = null;
    target.mSaleWeatherLL = null;
    target.mNewsTipsRl = null;
    target.expandImageView = null;
    target.bottom_view = null;
    target.no_permission_view = null;
    target.landscape_line = null;
    target.info_view = null;

    // The listeners are cleared in the order they were set, and each kept view is dropped right
    // after its listener is removed.
    backView.setOnClickListener(null);
    backView = null;
    seekbarStatusView.setOnClickListener(null);
    seekbarStatusView = null;
    plusView.setOnClickListener(null);
    plusView = null;
    minusView.setOnClickListener(null);
    minusView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
