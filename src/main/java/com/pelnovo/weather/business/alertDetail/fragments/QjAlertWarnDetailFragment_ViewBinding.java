/*
 * Connects the alert-warning detail fragment's view fields to the views of an inflated layout, and
 * later releases them. The constructor stores the fragment, then resolves each view from the given
 * source by resource id and expected class and assigns it into the matching fragment field. unbind
 * clears the stored fragment and nulls those same fields. A binding can be unbound only once,
 * because a second call finds no fragment and throws.
 */
package com.pelnovo.weather.business.alertDetail.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;
import com.pelnovo.weather.widget.QjExpandableTextView;

import unnamed.StringDecoder;
import unnamed.ViewFinder;

/**
 * Implements Unbinder so the fragment can release its views through the common unbind call.
 */
public class QjAlertWarnDetailFragment_ViewBinding implements Unbinder {
  
  /**
   * Non-null from construction until unbind, and its null state is what makes a second unbind
   * throw.
   */
  public QjAlertWarnDetailFragment fragment;

  /**
   * Must run on the UI thread, and source must be a root view that contains every id used below.
   * Each lookup receives the id, a decoded string and the expected class, and its result goes
   * straight into the fragment's field.
   */
  @UiThread
  public QjAlertWarnDetailFragment_ViewBinding(QjAlertWarnDetailFragment fragment, View
      source) {
    this.fragment = fragment;
    
    fragment.mNestedScrollView = ViewFinder.findViewAsType(source,
        R.id.scroll_view, StringDecoder.decode(new byte[]{},
        new byte[]{}), NestedScrollView.class);
    fragment.ivAlertWarnIcon = ViewFinder.findViewAsType(source,
        R.id.iv_alert_warn_icon, StringDecoder.decode(new byte[]{},
        new byte[]{}), ImageView.class);
    fragment.tvAlertWarnDetailTitle = ViewFinder.findViewAsType(source,
        R.id.tv_alert_warn_detail_title, StringDecoder.decode(new byte[]{},
        new byte[]{}), TextView.class);
    // The etv_ id is bound as QjExpandableTextView, so the fragment field's declared type has to
    // accept that class.
    fragment.tvAlertWarnDetailContent = ViewFinder.findViewAsType(source,
        R.id.etv_alert_warn_detail_content, StringDecoder.decode(new byte[]{},
        new byte[]{}), QjExpandableTextView.class);
    // Bound as RelativeLayout although the field is prefixed ll, so changing this element's type
    // in the layout means changing this class argument too.
    fragment.llAlertWarnDetailLayout = ViewFinder.findViewAsType(source,
        R.id.ll_alert_warn_detail_layout, StringDecoder.decode(new byte[]{},
        new byte[]{}), RelativeLayout.class);
    fragment.tvAlertWarnDetailSource = ViewFinder.findViewAsType(source,
        R.id.tv_alert_warn_detail_source, StringDecoder.decode(new byte[]{},
        new byte[]{}), TextView.class);
    fragment.tvAlertWarnReleaseTime = ViewFinder.findViewAsType(source,
        R.id.tv_alert_warn_release_time, StringDecoder.decode(new byte[]{},
        new byte[]{}), TextView.class);
    fragment.guideRecyclerview = ViewFinder.findViewAsType(source,
        R.id.guide_recyclerview, StringDecoder.decode(new byte[]{},
        new byte[]{}), RecyclerView.class);
    fragment.gradeRecyclerview = ViewFinder.findViewAsType(source,
        R.id.grade_recyclerview, StringDecoder.decode(new byte[]{},
        new byte[]{}), RecyclerView.class);
    fragment.llGuide = ViewFinder.findViewAsType(source,
        R.id.ll_guide, StringDecoder.decode(new byte[]{},
        new byte[]{}), LinearLayout.class);
    fragment.llContent = ViewFinder.findViewAsType(source,
        R.id.ll_content, StringDecoder.decode(new byte[]{},
        new byte[]{}), LinearLayout.class);
    fragment.llOverdue = ViewFinder.findViewAsType(source,
        R.id.ll_overdue, StringDecoder.decode(new byte[]{},
        new byte[]{}), LinearLayout.class);
    fragment.alertWarnOverdueIc = ViewFinder.findViewAsType(source,
        R.id.alert_warn_overdue_ic, StringDecoder.decode(new byte[]{},
        new byte[]{}), ImageView.class);
    fragment.alertWarnOverdueTv = ViewFinder.findViewAsType(source,
        R.id.alert_warn_overdue_tv, StringDecoder.decode(new byte[]{},
        new byte[]{}), TextView.class);
    fragment.llGrade = ViewFinder.findViewAsType(source,
        R.id.ll_grade, StringDecoder.decode(new byte[]{},
        new byte[]{}), LinearLayout.class);
    fragment.mImageShadow = ViewFinder.findViewAsType(source,
        R.id.image_shadow, StringDecoder.decode(new byte[]{},
        new byte[]{}), ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    QjAlertWarnDetailFragment target = this.fragment;
    // A binding that is already cleared has no fragment, so a second unbind throws instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{},
        new byte[]{}));
    // Cleared first so the binding no longer references the fragment, while the local target still
    // reaches it for the lines below.
    this.fragment = null;
    
    // These are the same sixteen fields the constructor sets. A view added there needs a matching
    // null here, or the fragment keeps it after unbind.
    target.mNestedScrollView = null;
    target.ivAlertWarnIcon = null;
    target.tvAlertWarnDetailTitle = null;
    target.tvAlertWarnDetailContent = null;
    target.llAlertWarnDetailLayout = null;
    target.tvAlertWarnDetailSource = null;
    target.tvAlertWarnReleaseTime = null;
    target.guideRecyclerview = null;
    target.gradeRecyclerview = null;
    target.llGuide = null;
    target.llContent = null;
    target.llOverdue = null;
    target.alertWarnOverdueIc = null;
    target.alertWarnOverdueTv = null;
    target.llGrade = null;
    target.mImageShadow = null;
  }
}
