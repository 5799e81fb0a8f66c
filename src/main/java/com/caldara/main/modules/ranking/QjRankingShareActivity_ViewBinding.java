/*
 * Binds QjRankingShareActivity's share picture and its four button image views to views found
 * under a source view. Every button click goes to the activity's single click method, which
 * receives the clicked view. unbind clears the fields and detaches the listeners, and may run only
 * once per binding.
 */
package com.caldara.main.modules.ranking;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;

import unnamed.ClickCallback;
import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjRankingShareActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks this and throws.
   */
  public QjRankingShareActivity rankingTarget;

  /**
   * Each of these four view references is kept only so unbind can remove its click listener.
   */
  public View qqView;

  public View wxView;

  public View pyyView;

  public View closeView;

  @UiThread
  public QjRankingShareActivity_ViewBinding(QjRankingShareActivity target, View source) {
    rankingTarget = target;
    // The share picture is only looked up and cast; it gets no click listener.
    target.ivSharePic = ViewFinder.findRequiredViewAsType(source, R.id.iv_share_pic,
        StringDecoder.decode(new byte[] {},new byte[] {} ), ImageView.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_qq,
        StringDecoder.decode(new byte[] {},new byte[] {} ));
    target.qq = ViewFinder.castView(view, R.id.iv_qq,
        StringDecoder.decode(new byte[] {},new byte[] {} ), ImageView.class);
    qqView = view;
    // All four listeners call the same target.click with the clicked view, so the handler has to
    // tell the buttons apart by that view.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View source) {
        target.click(source);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_wei_xin,
        StringDecoder.decode(new byte[] {},new byte[] {} ));
    target.wx = ViewFinder.castView(view, R.id.iv_wei_xin,
        StringDecoder.decode(new byte[] {},new byte[] {} ), ImageView.class);
    wxView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View source) {
        target.click(source);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_pyy,
        StringDecoder.decode(new byte[] {},new byte[] {} ));
    target.pyy = ViewFinder.castView(view, R.id.iv_pyy,
        StringDecoder.decode(new byte[] {},new byte[] {} ), ImageView.class);
    pyyView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View source) {
        target.click(source);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_close,
        StringDecoder.decode(new byte[] {},new byte[] {} ));
    target.iv_close = ViewFinder.castView(view, R.id.iv_close,
        StringDecoder.decode(new byte[] {},new byte[] {} ), ImageView.class);
    closeView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View source) {
        target.click(source);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QjRankingShareActivity target = rankingTarget;
    // Throws if the binding was already released, before any field is cleared.
    if (target == null) throw new IllegalStateException(
        StringDecoder.decode(new byte[] {},new byte[] {} ));
    rankingTarget = null;

    target.ivSharePic = null;
    target.qq = null;
    target.wx = null;
    target.pyy = null;
    target.iv_close = null;

    // Removes each listener so the views stop holding callbacks that reference the activity.
    qqView.setOnClickListener(null);
    qqView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    pyyView.setOnClickListener(null);
    pyyView = null;
    closeView.setOnClickListener(null);
    closeView = null;

  }
}
