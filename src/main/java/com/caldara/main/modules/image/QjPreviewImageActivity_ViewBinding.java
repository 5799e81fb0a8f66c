/*
 * Connects QjPreviewImageActivity's view fields to views found under a source view, and sends
 * clicks on the choose badge and the send button to the activity's onClick. The constructor finds
 * each required view by id and casts it to the expected class. unbind reverses this by clearing
 * the fields and listeners; it may be called only once per binding.
 */
package com.caldara.main.modules.image;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;

import unnamed.ClickCallback;
import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjPreviewImageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  public QjPreviewImageActivity previewTarget;

  /**
   * Kept only so unbind can detach its click listener.
   */
  public View tvChooseView;

  public View btnSendView;

  @UiThread
  public QjPreviewImageActivity_ViewBinding(QjPreviewImageActivity target, View source) {
    previewTarget = target;
    // Each lookup passes the id, a decoded description string and the class the field expects.
    target.vp = ViewFinder.findRequiredViewAsType(source, R.id.vp,
        StringDecoder.decode(new byte[] {},new byte[] {} ), ViewPager.class);
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title,
        StringDecoder.decode(new byte[] {},new byte[] {} ), TextView.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.tv_choose,
        StringDecoder.decode(new byte[] {},new byte[] {} ));
    target.tvChoose = ViewFinder.castView(view, R.id.tv_choose,
        StringDecoder.decode(new byte[] {},new byte[] {} ), TextView.class);
    tvChooseView = view;
    // Forwards the clicked view so onClick can switch on its id; the send button below uses the
    // same route.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    target.toolBar = ViewFinder.findRequiredViewAsType(source, R.id.tool_bar,
        StringDecoder.decode(new byte[] {},new byte[] {} ), Toolbar.class);
    target.bottom = ViewFinder.findRequiredViewAsType(source, R.id.bottom,
        StringDecoder.decode(new byte[] {},new byte[] {} ), RelativeLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_send,
        StringDecoder.decode(new byte[] {},new byte[] {} ));
    target.btnSend = ViewFinder.castView(view, R.id.btn_send,
        StringDecoder.decode(new byte[] {},new byte[] {} ), TextView.class);
    btnSendView = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QjPreviewImageActivity target = previewTarget;
    // A second unbind, or one after the target was cleared, throws here before touching any field.
    if (target == null) throw new IllegalStateException(
        StringDecoder.decode(new byte[] {},new byte[] {} ));
    previewTarget = null;

    target.vp = null;
    target.tvTitle = null;
    target.tvChoose = null;
    target.toolBar = null;
    target.bottom = null;
    target.btnSend = null;

    // Detaches the listeners so the views no longer hold callbacks that reference the activity.
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;

  }
}
