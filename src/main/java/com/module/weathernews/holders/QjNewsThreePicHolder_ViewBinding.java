/*
 * Wires a QjNewsThreePicHolder to its item layout. The constructor looks up eight views by layout
 * id in source and stores each one, typed as the given widget class, in the holder's public
 * fields. unbind nulls the same eight fields. Any view field added to the holder needs both a
 * lookup here and a matching null in unbind.
 */
package com.module.weathernews.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjNewsThreePicHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Null afterwards marks the binding as spent.
   */
  public QjNewsThreePicHolder target;

  @UiThread
  public QjNewsThreePicHolder_ViewBinding(QjNewsThreePicHolder target, View source) {
    this.target = target;

    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title,
        StringDecoder.decode(new byte[]{},
        new byte[]{}), TextView.class);
    target.tvSourceTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_source_time,
        StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.imgOne = ViewFinder.findRequiredViewAsType(source, R.id.img_one,
        StringDecoder.decode(new byte[]{},
        new byte[]{}), ImageView.class);
    target.imgTwo = ViewFinder.findRequiredViewAsType(source, R.id.img_two,
        StringDecoder.decode(new byte[]{},
        new byte[]{}), ImageView.class);
    target.imgThree = ViewFinder.findRequiredViewAsType(source, R.id.img_three,
        StringDecoder.decode(new byte[]{},
        new byte[]{}), ImageView.class);
    target.tvGtime = ViewFinder.findRequiredViewAsType(source, R.id.tv_gtime,
        StringDecoder.decode(new byte[]{},
        new byte[]{}), TextView.class);
    target.ivDelete = ViewFinder.findRequiredViewAsType(source, R.id.iv_delete,
        StringDecoder.decode(new byte[]{},
        new byte[]{}), ImageView.class);
    target.llItem = ViewFinder.findRequiredViewAsType(source, R.id.ll_info_stream_root,
        StringDecoder.decode(new byte[]{},
        new byte[]{}), LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QjNewsThreePicHolder target = this.target;
    // A second unbind throws IllegalStateException rather than doing nothing, because the first
    // call already cleared target.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.target = null;

    // Nulling the fields drops the holder's references to the views of its layout.
    target.tvTitle = null;
    target.tvSourceTime = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.tvGtime = null;
    target.ivDelete = null;
    target.llItem = null;
  }
}
