/*
 * Fills the seven view fields of a QjBqtAdBigPicHolder from a root view by resource id and clears
 * them again on unbind. The constructor is annotated for the UI thread, and each binding supports
 * one unbind. After unbind the holder's view fields are null, so a later setData on it would fail
 * at its first view access.
 */
package com.module.weathernews.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjBqtAdBigPicHolder_ViewBinding implements Unbinder {
  public QjBqtAdBigPicHolder target;

  @UiThread
  public QjBqtAdBigPicHolder_ViewBinding(QjBqtAdBigPicHolder target, View source) {
    // The holder is kept so that unbind can later clear the same object's fields.
    this.target = target;

    // Each lookup gets the root view, the layout id, a description string and the expected class.
    // Its result is stored straight into the holder's public field of that type.
    target.v_parent = ViewFinder.findRequiredView(source, R.id.v_parent, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.videoRlyt = ViewFinder.findRequiredView(source, R.id.info_video_rlyt, StringDecoder.decode(new byte[]{}, new byte[]{}), ConstraintLayout.class);
    target.videoImage = ViewFinder.findRequiredView(source, R.id.info_video_image, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.videoTitle = ViewFinder.findRequiredView(source, R.id.info_video_title, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.videoAuthor = ViewFinder.findRequiredView(source, R.id.info_video_btom_author, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.tvGtime = ViewFinder.findRequiredView(source, R.id.tv_gtime, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.ivDelete = ViewFinder.findRequiredView(source, R.id.iv_delete, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QjBqtAdBigPicHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException, so one binding
    // object cannot be unbound twice.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Clearing target before the fields is what lets the check above catch a repeated call.
    this.target = null;

    // Nulling every field drops the holder's references to the layout's views.
    target.v_parent = null;
    target.videoRlyt = null;
    target.videoImage = null;
    target.videoTitle = null;
    target.videoAuthor = null;
    target.tvGtime = null;
    target.ivDelete = null;
  }
}
