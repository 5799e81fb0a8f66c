/*
 * Connects a QjAppWidget5X2SetFragment to its inflated layout. The constructor looks up ten views
 * by resource id in the source view, casts each to its expected type and stores it in a fragment
 * field. It also hooks three of those views to the fragment's onViewClicked. unbind reverses this
 * only once: it clears the fragment's fields and the three click listeners, and a second call
 * throws.
 */
package com.caldara.main.modules.desktoptools.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.pelnovo.tianqi.R;

import unnamed.ClickCallback;
import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjAppWidget5X2SetFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. Null here marks the binding as already
   * released.
   */
  public QjAppWidget5X2SetFragment target;

  /**
   * The three view fields are kept apart from the fragment's copies so that unbind can still
   * detach their listeners after it has nulled those copies.
   */
  public View dealOneView;

  public View dealTwoView;

  public View addWidgetView;

  @UiThread
  public QjAppWidget5X2SetFragment_ViewBinding(final QjAppWidget5X2SetFragment target, View source) {
    this.target = target;

    View view;
    target.ivShili01 = ViewFinder.findRequiredViewAsType(source, R.id.iv_shili01, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.ivShili02 = ViewFinder.findRequiredViewAsType(source, R.id.iv_shili02, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.effectRl = ViewFinder.findRequiredViewAsType(source, R.id.effect_rl, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
    target.currentProgress = ViewFinder.findRequiredViewAsType(source, R.id.current_progress, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.seekBar = ViewFinder.findRequiredViewAsType(source, R.id.seekBar, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatSeekBar.class);
    target.contentLl = ViewFinder.findRequiredViewAsType(source, R.id.content_ll, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    // For the clickable views, lookup and cast are split so the uncast view can be stored and
    // given a listener.
    view = ViewFinder.findRequiredView(source, R.id.deal_one, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.dealOne = ViewFinder.castView(view, R.id.deal_one, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
    dealOneView = view;
    // All three listeners call the same fragment method and pass the clicked view, so that method
    // has to tell the views apart by that argument.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View sourceView) {
        target.onViewClicked(sourceView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.deal_two, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.dealTwo = ViewFinder.castView(view, R.id.deal_two, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
    dealTwoView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View sourceView) {
        target.onViewClicked(sourceView);
      }
    });
    target.futureSwitch = ViewFinder.findRequiredViewAsType(source, R.id.plugInSwitch, StringDecoder.decode(new byte[]{}, new byte[]{}), SwitchButton.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_add_widget, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.addWidgetTv = ViewFinder.castView(view, R.id.tv_add_widget, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    addWidgetView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View sourceView) {
        target.onViewClicked(sourceView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QjAppWidget5X2SetFragment target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Cleared before the field resets, so the rest of the method works on the local copy and any
    // later unbind sees null.
    this.target = null;

    target.ivShili01 = null;
    target.ivShili02 = null;
    target.effectRl = null;
    target.currentProgress = null;
    target.seekBar = null;
    target.contentLl = null;
    target.dealOne = null;
    target.dealTwo = null;
    target.futureSwitch = null;
    target.addWidgetTv = null;

    // Removing the listeners stops these views from calling back into the fragment after
    // unbinding.
    dealOneView.setOnClickListener(null);
    dealOneView = null;
    dealTwoView.setOnClickListener(null);
    dealTwoView = null;
    addWidgetView.setOnClickListener(null);
    addWidgetView = null;
  }
}
