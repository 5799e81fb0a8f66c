/*
 * Fills the number and content text fields of a guide row holder from its item view and clears
 * them again. The constructor looks both views up by id in source and keeps the holder as target.
 * unbind nulls target and both fields, and throws IllegalStateException when target is already
 * null, so each binding unbinds once.
 */
package com.pelnovo.weather.business.alertDetail.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;

import unnamed.ViewFinder;
import unnamed.StringDecoder;

public class QjPreventGuideAdapter$PreventGuideHolder_ViewBinding implements Unbinder {
  public QjPreventGuideAdapter.PreventGuideHolder target;

  @UiThread
  public QjPreventGuideAdapter$PreventGuideHolder_ViewBinding(
      QjPreventGuideAdapter.PreventGuideHolder target, View source) {
    this.target = target;

    target.tvNumber = ViewFinder.findRequiredViewAsType(source,
        R.id.tv_number
        , StringDecoder.decode(new byte[]{},
        new byte[]{})
        , TextView.class);
    target.tvContent = ViewFinder.findRequiredViewAsType(source,
        R.id.tv_content
        , StringDecoder.decode(new byte[]{},
        new byte[]{})
        , TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QjPreventGuideAdapter.PreventGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{},
        new byte[]{}));
    this.target = null;

    target.tvNumber = null;
    target.tvContent = null;
  }
}
