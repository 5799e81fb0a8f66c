/*
 * Wires a QjNewsVideoHolder to its item layout. The constructor looks up seven views by layout id
 * in source, including the outer ConstraintLayout, and stores each one in the holder's public
 * fields as the given type. unbind nulls the same seven fields. Construction and a single unbind
 * mark the start and end of the binding's life.
 */
package com.module.weathernews.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjNewsVideoHolder_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so any later unbind sees null and throws IllegalStateException.
   */
  public QjNewsVideoHolder target;

  @UiThread
  public QjNewsVideoHolder_ViewBinding(QjNewsVideoHolder target, View source) {
    this.target = target;

    // Typed as ConstraintLayout to match the holder's videoRlyt field.
    target.videoRlyt = ViewFinder.findRequiredViewAsType(source, R.id.info_video_rlyt,
        StringDecoder.decode(new byte[]{},
        new byte[]{}), ConstraintLayout.class);
    target.videoImage = ViewFinder.findRequiredViewAsType(source, R.id.info_video_image,
        StringDecoder.decode(new byte[]{},
        new byte[]{}), ImageView.class);
    target.videoTitle = ViewFinder.findRequiredViewAsType(source, R.id.info_video_title,
        StringDecoder.decode(new byte[]{},
        new byte[]{}), TextView.class);
    target.videoAuthor = ViewFinder.findRequiredViewAsType(source, R.id.info_video_btom_author,
        StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.tvGtime = ViewFinder.findRequiredViewAsType(source, R.id.tv_gtime,
        StringDecoder.decode(new byte[]{},
        new byte[]{}), TextView.class);
    target.tvTimes = ViewFinder.findRequiredViewAsType(source, R.id.tv_times,
        StringDecoder.decode(new byte[]{},
        new byte[]{}), TextView.class);
    target.ivDelete = ViewFinder.findRequiredViewAsType(source, R.id.iv_delete,
        StringDecoder.decode(new byte[]{},
        new byte[]{}), ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared before the views are nulled through it.
    QjNewsVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the holder no longer references
    // the layout's views.
    target.videoRlyt = null;
    target.videoImage = null;
    target.videoTitle = null;
    target.videoAuthor = null;
    target.tvGtime = null;
    target.tvTimes = null;
    target.ivDelete = null;
  }
}
