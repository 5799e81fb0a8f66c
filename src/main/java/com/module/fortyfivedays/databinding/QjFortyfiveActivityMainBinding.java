/*
 * Binds the views of the qj_fortyfive_activity_main layout, a screen with a title bar, a status
 * view and a recycler view, to typed, final fields. inflate builds the layout without attaching
 * it, adds it to the parent only on request, and then calls bind on the root. bind looks up each
 * child by id in a fixed order, stopping at the first one missing and throwing with its resource
 * name. One field, layoutContainerRoot, is not looked up but is the root itself cast to
 * RelativeLayout, so the layout's root must be a RelativeLayout.
 */
package com.module.fortyfivedays.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.comm.widget.empty.StatusView;
import com.comm.widget.marquee.XtOverlappingRenderLinearLayout;
import com.comm.widget.marquee.XtOverlappingRenderMarqueeTextView;
import com.comm.widget.recyclerview.ParentRecyclerView;
import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjFortyfiveActivityMainBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object as layoutContainerRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imageBack;

  @NonNull
  public final StatusView jkStatusView;

  /**
   * Same view as rootView, exposed under the root element's id.
   */
  @NonNull
  public final RelativeLayout layoutContainerRoot;

  @NonNull
  public final XtOverlappingRenderLinearLayout llOut;

  @NonNull
  public final RelativeLayout relTitle;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final XtOverlappingRenderMarqueeTextView tvTitle;

  @NonNull
  public final FrameLayout weatherMainJdad;

  @NonNull
  public final ParentRecyclerView weatherRecyclerview;

  /**
   * Private; only bind constructs this, after every lookup has succeeded.
   */
  private QjFortyfiveActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imageBack, @NonNull StatusView jkStatusView,
      @NonNull RelativeLayout layoutContainerRoot, @NonNull XtOverlappingRenderLinearLayout llOut,
      @NonNull RelativeLayout relTitle, @NonNull LinearLayout titleView,
      @NonNull XtOverlappingRenderMarqueeTextView tvTitle, @NonNull FrameLayout weatherMainJdad,
      @NonNull ParentRecyclerView weatherRecyclerview) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.jkStatusView = jkStatusView;
    this.layoutContainerRoot = layoutContainerRoot;
    this.llOut = llOut;
    this.relTitle = relTitle;
    this.titleView = titleView;
    this.tvTitle = tvTitle;
    this.weatherMainJdad = weatherMainJdad;
    this.weatherRecyclerview = weatherRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjFortyfiveActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjFortyfiveActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but never attaches here, so bind gets the layout
    // root, not the parent.
    View root = inflater.inflate(R.layout.qj_fortyfive_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjFortyfiveActivityMainBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource id reported in the exception.
    int id;
    // Labeled block: id is assigned before each lookup so that a break carries the failing id to
    // the message built after the block.
    missingId: {
      id = R.id.imageBack;
      TextView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.jkStatusView;
      StatusView jkStatusView = ViewBindings.findChildViewById(rootView, id);
      if (jkStatusView == null) {
        break missingId;
      }

      // The root is taken directly instead of being searched for, and id is not changed here. If
      // the root is not a RelativeLayout, this cast throws ClassCastException before ll_out is
      // looked up.
      RelativeLayout layoutContainerRoot = (RelativeLayout) rootView;

      id = R.id.ll_out;
      // Lookups run in a fixed order. Example: if tvTitle were absent, imageBack, jkStatusView,
      // ll_out, relTitle and titleView are found, id becomes R.id.tvTitle, and weather_main_jdad
      // and weather_recyclerview are not checked.
      XtOverlappingRenderLinearLayout llOut = ViewBindings.findChildViewById(rootView, id);
      if (llOut == null) {
        break missingId;
      }

      id = R.id.relTitle;
      RelativeLayout relTitle = ViewBindings.findChildViewById(rootView, id);
      if (relTitle == null) {
        break missingId;
      }

      id = R.id.titleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      XtOverlappingRenderMarqueeTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.weather_main_jdad;
      FrameLayout weatherMainJdad = ViewBindings.findChildViewById(rootView, id);
      if (weatherMainJdad == null) {
        break missingId;
      }

      id = R.id.weather_recyclerview;
      ParentRecyclerView weatherRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (weatherRecyclerview == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in layoutContainerRoot.
      return new QjFortyfiveActivityMainBinding((RelativeLayout) rootView, imageBack, jkStatusView,
          layoutContainerRoot, llOut, relTitle, titleView, tvTitle, weatherMainJdad,
          weatherRecyclerview);
    }
    // Resolves the id left by the break into its resource name, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
