/*
 * Connects the settings fragment's view fields to the inflated layout by id and sends clicks on
 * the two agreement rows and the add-widget button to the fragment's onViewClicked. The
 * constructor looks up and casts each view. It also keeps the three clickable views in its own
 * fields so their listeners can still be removed after the fragment's fields are cleared. unbind
 * nulls every bound field, detaches those listeners and clears target, so a second call throws.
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

public class QjAppWidget4X3SetFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the binding is still live.
   */
  public QjAppWidget4X3SetFragment target;

  /**
   * Kept apart from the fragment's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  public View dealOneView;

  public View dealTwoView;

  public View addWidgetView;

  @UiThread
  public QjAppWidget4X3SetFragment_ViewBinding(final QjAppWidget4X3SetFragment target, View source) {
    this.target = target;

    View view;
    // Views without click handling are found and cast in one call.
    target.ivShili01 = ViewFinder.findViewAs(source, R.id.iv_shili01, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.ivShili02 = ViewFinder.findViewAs(source, R.id.iv_shili02, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.ivEffect = ViewFinder.findViewAs(source, R.id.iv_effect, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.currentProgress = ViewFinder.findViewAs(source, R.id.current_progress, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.seekBar = ViewFinder.findViewAs(source, R.id.seekBar, StringDecoder.decode(new byte[]{}, new byte[]{}), AppCompatSeekBar.class);
    target.contentLl = ViewFinder.findViewAs(source, R.id.content_ll, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    // Clickable views are found once, then cast for the fragment field, so the same view instance
    // carries the click listener.
    view = ViewFinder.findView(source, R.id.deal_one, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.dealOne = ViewFinder.findNonNullViewAs(view, R.id.deal_one, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
    dealOneView = view;
    // Forwards to onViewClicked, so the fast-click guard and the switch on view id apply to every
    // bound click.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewFinder.findView(source, R.id.deal_two, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.dealTwo = ViewFinder.findNonNullViewAs(view, R.id.deal_two, StringDecoder.decode(new byte[]{}, new byte[]{}), RelativeLayout.class);
    dealTwoView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.futureSwitch = ViewFinder.findViewAs(source, R.id.plugInSwitch, StringDecoder.decode(new byte[]{}, new byte[]{}), SwitchButton.class);
    view = ViewFinder.findView(source, R.id.tv_add_widget, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.addWidgetTv = ViewFinder.findNonNullViewAs(view, R.id.tv_add_widget, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    addWidgetView = view;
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
    QjAppWidget4X3SetFragment target = this.target;
    // Fails on a second unbind because the first one clears target.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Cleared before the fields so a repeated call hits the check above rather than running twice.
    this.target = null;

    target.ivShili01 = null;
    target.ivShili02 = null;
    target.ivEffect = null;
    target.currentProgress = null;
    target.seekBar = null;
    target.contentLl = null;
    target.dealOne = null;
    target.dealTwo = null;
    target.futureSwitch = null;
    target.addWidgetTv = null;

    // Removing the listeners drops the anonymous callbacks, which hold the fragment through the
    // captured target parameter.
    dealOneView.setOnClickListener(null);
    dealOneView = null;
    dealTwoView.setOnClickListener(null);
    dealTwoView = null;
    addWidgetView.setOnClickListener(null);
    addWidgetView = null;
  }
}
