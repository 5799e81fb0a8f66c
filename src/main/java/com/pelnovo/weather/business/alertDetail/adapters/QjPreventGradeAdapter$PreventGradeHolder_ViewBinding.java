/*
 * Fills the four view fields of a grade row holder from its item view and later clears them again.
 * The constructor looks up each view by id in source and keeps the holder as target. unbind drops
 * that reference and nulls the same four fields, so each binding unbinds once.
 */
package com.pelnovo.weather.business.alertDetail.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;

import unnamed.ViewFinder;
import unnamed.StringDecoder;

public class QjPreventGradeAdapter$PreventGradeHolder_ViewBinding implements Unbinder {
  public QjPreventGradeAdapter.PreventGradeHolder target;

  @UiThread
  public QjPreventGradeAdapter$PreventGradeHolder_ViewBinding(
      QjPreventGradeAdapter.PreventGradeHolder target, View source) {
    this.target = target;

    target.gradeIm = ViewFinder.findRequiredViewAsType(source,
        R.id.grade_im
        , StringDecoder.decode(new byte[]{},
        new byte[]{})
        , ImageView.class);
    target.tvName = ViewFinder.findRequiredViewAsType(source,
        R.id.tv_name
        , StringDecoder.decode(new byte[]{},
        new byte[]{})
        , TextView.class);
    target.tvContent = ViewFinder.findRequiredViewAsType(source,
        R.id.tv_content
        , StringDecoder.decode(new byte[]{},
        new byte[]{})
        , TextView.class);
    target.bottonLine = ViewFinder.findRequiredView(source
        , R.id.botton_line
        , StringDecoder.decode(new byte[]{},
        new byte[]{}));
  }

  @Override
  @CallSuper
  public void unbind() {
    QjPreventGradeAdapter.PreventGradeHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // again.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{},
        new byte[]{}));
    // Clearing target before the fields is what lets the null check above reject repeated calls.
    this.target = null;

    target.gradeIm = null;
    target.tvName = null;
    target.tvContent = null;
    target.bottonLine = null;
  }
}
