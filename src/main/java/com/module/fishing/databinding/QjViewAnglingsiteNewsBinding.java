/*
 * Binds the angling news section layout, a RelativeLayout root holding a FrameLayout and a title
 * TextView. bind resolves the two children by id, first flyNews and then the title, and reuses the
 * root itself as layoutContainer. A missing child aborts with a NullPointerException built from
 * its resource name. inflate only adds the steps of inflating and optionally attaching the layout.
 */
package com.module.fishing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjViewAnglingsiteNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flyNews;

  /**
   * Refers to the same RelativeLayout as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final TextView tvAnglingNewsTitle;

  private QjViewAnglingsiteNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flyNews, @NonNull RelativeLayout layoutContainer,
      @NonNull TextView tvAnglingNewsTitle) {
    this.rootView = rootView;
    this.flyNews = flyNews;
    this.layoutContainer = layoutContainer;
    this.tvAnglingNewsTitle = tvAnglingNewsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjViewAnglingsiteNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjViewAnglingsiteNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; when attachToParent is true it is added
    // below, so parent must be non-null.
    View root = inflater.inflate(R.layout.qj_view_anglingsite_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjViewAnglingsiteNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flyNews;
      FrameLayout flyNews = ViewBindings.findChildViewById(rootView, id);
      if (flyNews == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so this step can fail only with
      // ClassCastException, never through the missing-id path.
      RelativeLayout layoutContainer = (RelativeLayout) rootView;

      id = R.id.tv_angling_news_title;
      TextView tvAnglingNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnglingNewsTitle == null) {
        break missingId;
      }

      return new QjViewAnglingsiteNewsBinding((RelativeLayout) rootView, flyNews, layoutContainer,
          tvAnglingNewsTitle);
    }
    // id still holds flyNews or tv_angling_news_title, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
