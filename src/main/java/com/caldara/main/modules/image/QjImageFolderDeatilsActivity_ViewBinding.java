/*
 * Fills the folder-detail activity's view fields and click handlers for ButterKnife. The
 * constructor looks up each required view in source by id and assigns it to the target's field.
 * The four clickable views also get a ClickCallback that forwards to target.onClick, and each is
 * kept in a field so unbind can detach its listener. unbind clears the target's fields and those
 * listeners, and it can succeed only once per binding.
 */
package com.caldara.main.modules.image;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;

import unnamed.ClickCallback;
import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjImageFolderDeatilsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind, which sets it to null; a second unbind then
   * throws IllegalStateException.
   */
  public QjImageFolderDeatilsActivity target;

  /**
   * Kept only so that unbind can remove its click listener; the matching target field is cleared
   * separately.
   */
  public View viewBtnCancel;

  public View viewBtnLook;

  public View viewTvOrigin;

  public View viewBtnSend;

  @UiThread
  public QjImageFolderDeatilsActivity_ViewBinding(final QjImageFolderDeatilsActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view in turn: the view is found untyped, cast to TextView, stored
    // and then given a listener.
    View view;
    // Views without a click handler are found and cast in one call. Clickable views use
    // findRequiredView followed by castView, so the untyped View can also be kept.
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title,
        StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_cancel, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.btnCancel = ViewFinder.castView(view, R.id.btn_cancel, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    viewBtnCancel = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick, which tells the views apart by id.
        target.onClick(v);
      }
    });
    target.toolBar = ViewFinder.findRequiredViewAsType(source, R.id.tool_bar, StringDecoder.decode(new byte[]{}, new byte[]{}), Toolbar.class);
    target.gv = ViewFinder.findRequiredViewAsType(source, R.id.gv, StringDecoder.decode(new byte[]{}, new byte[]{}), GridView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_look, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.btnLook = ViewFinder.castView(view, R.id.btn_look, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    viewBtnLook = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_origin, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.tvOrigin = ViewFinder.castView(view, R.id.tv_origin, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    viewTvOrigin = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_send, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.btnSend = ViewFinder.castView(view, R.id.btn_send, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    viewBtnSend = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvImagenums = ViewFinder.findRequiredViewAsType(source, R.id.tv_imagenums, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.flHaschooseimage = ViewFinder.findRequiredViewAsType(source, R.id.fl_haschooseimage, StringDecoder.decode(new byte[]{}, new byte[]{}), FrameLayout.class);
    target.tvDissend = ViewFinder.findRequiredViewAsType(source, R.id.tv_dissend, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QjImageFolderDeatilsActivity target = this.target;
    // The null check runs before target is cleared, so calling unbind twice throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.target = null;

    // Every field the constructor assigned is nulled, so the activity stops referencing the bound
    // views.
    target.tvTitle = null;
    target.btnCancel = null;
    target.toolBar = null;
    target.gv = null;
    target.btnLook = null;
    target.tvOrigin = null;
    target.btnSend = null;
    target.tvImagenums = null;
    target.flHaschooseimage = null;
    target.tvDissend = null;

    // Listeners are removed from the stored views. These fields are set only when the constructor
    // completes, and they are nulled afterwards.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnLook.setOnClickListener(null);
    viewBtnLook = null;
    viewTvOrigin.setOnClickListener(null);
    viewTvOrigin = null;
    viewBtnSend.setOnClickListener(null);
    viewBtnSend = null;
  }
}
