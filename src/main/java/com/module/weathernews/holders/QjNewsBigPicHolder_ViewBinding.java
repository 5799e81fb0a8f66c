/*
 * Looks up the nine view fields of a QjNewsBigPicHolder in a root view by resource id and clears
 * them on unbind. The constructor is annotated for the UI thread, and one binding object supports
 * exactly one unbind call.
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

public class QjNewsBigPicHolder_ViewBinding implements Unbinder {
  public QjNewsBigPicHolder target;

  @UiThread
  public QjNewsBigPicHolder_ViewBinding(QjNewsBigPicHolder target, View source) {
    // The target is kept so that unbind can later clear the same holder.
    this.target = target;

    // The lookups are ordered differently from the holder's field declarations; order does not
    // matter because each call assigns an independent field. Each call gets the root view, the id,
    // a description string and the expected class.
    target.tvTitle = ViewFinder.findRequiredView(source, R.id.tv_title, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.ivBigImg = ViewFinder.findRequiredView(source, R.id.iv_big_img, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
    target.tvSource = ViewFinder.findRequiredView(source, R.id.tv_source, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.tvCreativeContent = ViewFinder.findRequiredView(source, R.id.tv_creative_content, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.llItem = ViewFinder.findRequiredView(source, R.id.ll_info_stream_root, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    target.tvAdIdentity = ViewFinder.findRequiredView(source, R.id.tv_ad_identity, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.tvGtime = ViewFinder.findRequiredView(source, R.id.tv_gtime, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.tvSeeCount = ViewFinder.findRequiredView(source, R.id.tv_see_count, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.ivAdClose = ViewFinder.findRequiredView(source, R.id.iv_ad_close, StringDecoder.decode(new byte[]{}, new byte[]{}), ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QjNewsBigPicHolder target = this.target;
    // A repeated call sees the cleared target and throws IllegalStateException instead of silently
    // nulling the fields again.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.target = null;

    // After this, setData's own null checks skip ivAdClose and tvGtime. Its unchecked use of
    // llItem would throw if execution got that far.
    target.tvTitle = null;
    target.ivBigImg = null;
    target.tvSource = null;
    target.tvCreativeContent = null;
    target.llItem = null;
    target.tvAdIdentity = null;
    target.tvGtime = null;
    target.tvSeeCount = null;
    target.ivAdClose = null;
  }
}
