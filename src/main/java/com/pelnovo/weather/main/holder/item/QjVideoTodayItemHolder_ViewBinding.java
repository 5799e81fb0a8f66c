/*
 * Connects each view field of a QjVideoTodayItemHolder to a child of a given source view, and
 * later clears those fields again. The constructor fills every field by looking up a layout id
 * with the expected view class. The unbind method nulls each field and the stored target, so it
 * can run only once per binding.
 */
package com.pelnovo.weather.main.holder.item;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;
import com.pelnovo.weather.main.view.QjVideoTodayVoiceView;

import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjVideoTodayItemHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being bound; unbind sets it to null, which marks this binding as used up.
   */
  public QjVideoTodayItemHolder target;

  @UiThread
  public QjVideoTodayItemHolder_ViewBinding(QjVideoTodayItemHolder target, View source) {
    this.target = target;

    // Each lookup searches source for one layout id and passes the class the field expects, so the
    // layout needs a view of that type under every id listed here.
    target.rootView = ViewFinder.findRequiredViewAsType(source, R.id.root_view, StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class);
    target.playIcon = ViewFinder.findRequiredViewAsType(source, R.id.top_voice_icon, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.alertView = ViewFinder.findRequiredViewAsType(source, R.id.video_today_alert, StringDecoder.decode(new byte[]{}, new byte[]{}), QjVideoTodayVoiceView.class);
    target.dayView = ViewFinder.findRequiredViewAsType(source, R.id.video_today_day, StringDecoder.decode(new byte[]{}, new byte[]{}), QjVideoTodayVoiceView.class);
    target.realTimeView = ViewFinder.findRequiredViewAsType(source, R.id.video_today_realtime, StringDecoder.decode(new byte[]{}, new byte[]{}), QjVideoTodayVoiceView.class);
    target.waterView = ViewFinder.findRequiredViewAsType(source, R.id.video_today_water, StringDecoder.decode(new byte[]{}, new byte[]{}), QjVideoTodayVoiceView.class);
    target.windView = ViewFinder.findRequiredViewAsType(source, R.id.video_today_wind, StringDecoder.decode(new byte[]{}, new byte[]{}), QjVideoTodayVoiceView.class);
    target.tomorrowView = ViewFinder.findRequiredViewAsType(source, R.id.video_today_tomorrow, StringDecoder.decode(new byte[]{}, new byte[]{}), QjVideoTodayVoiceView.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, StringDecoder.decode(new byte[]{}, new byte[]{}), RecyclerView.class);
    target.zanContainer = ViewFinder.findRequiredViewAsType(source, R.id.zanContainer, StringDecoder.decode(new byte[]{}, new byte[]{}), FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QjVideoTodayItemHolder target = this.target;
    // A second unbind call finds target already null and throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The reference is dropped before the fields are cleared, so the binding no longer reaches the
    // holder even if a later step fails.
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder no longer keeps the
    // inflated views reachable after unbind.
    target.rootView = null;
    target.playIcon = null;
    target.alertView = null;
    target.dayView = null;
    target.realTimeView = null;
    target.waterView = null;
    target.windView = null;
    target.tomorrowView = null;
    target.recyclerView = null;
    target.zanContainer = null;
  }
}
