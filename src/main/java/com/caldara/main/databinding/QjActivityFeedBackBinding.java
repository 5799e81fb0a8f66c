/*
 * Gives typed access to the qj_activity_feed_back layout under a LinearLayout root: two EditTexts,
 * a RelativeLayout, an ImageView, two TextViews, a nested LinearLayout and a RecyclerView. The
 * inflate overloads create the root and pass it to bind, and bind can also wrap a root inflated
 * elsewhere. bind checks the eight children one by one in declaration order and constructs the
 * binding only when every one is found. At the first missing child it throws a
 * NullPointerException whose message ends with that child's resource name, and no later children
 * are looked up.
 */
package com.caldara.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnSubmit;

  @NonNull
  public final ImageView commtitleBack;

  @NonNull
  public final TextView commtitleText;

  @NonNull
  public final EditText editInfo;

  @NonNull
  public final EditText editReason;

  @NonNull
  public final RecyclerView gv;

  @NonNull
  public final LinearLayout layoutQqGroup;

  @NonNull
  public final TextView tvNums;

  private QjActivityFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnSubmit, @NonNull ImageView commtitleBack,
      @NonNull TextView commtitleText, @NonNull EditText editInfo, @NonNull EditText editReason,
      @NonNull RecyclerView gv, @NonNull LinearLayout layoutQqGroup, @NonNull TextView tvNums) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.commtitleBack = commtitleBack;
    this.commtitleText = commtitleText;
    this.editInfo = editInfo;
    this.editReason = editReason;
    this.gv = gv;
    this.layoutQqGroup = layoutQqGroup;
    this.tvNums = tvNums;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach off, inflate returns the inflated root rather than the parent, which is what
    // bind requires. parent still contributes layout params. The manual addView below is reached
    // only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.qj_activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjActivityFeedBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Before every lookup, id is overwritten with the id about to be searched, so the value left
    // after a break is the failing one. For example, if only tv_nums is absent, the first seven
    // lookups succeed and id ends as R.id.tv_nums.
    missingId: {
      id = R.id.btn_submit;
      RelativeLayout btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.commtitle_back;
      ImageView commtitleBack = ViewBindings.findChildViewById(rootView, id);
      if (commtitleBack == null) {
        break missingId;
      }

      id = R.id.commtitle_text;
      TextView commtitleText = ViewBindings.findChildViewById(rootView, id);
      if (commtitleText == null) {
        break missingId;
      }

      // The two EditTexts are looked up separately, so each one must exist under its own id even
      // though they share a type.
      id = R.id.edit_info;
      EditText editInfo = ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.edit_reason;
      EditText editReason = ViewBindings.findChildViewById(rootView, id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.gv;
      RecyclerView gv = ViewBindings.findChildViewById(rootView, id);
      if (gv == null) {
        break missingId;
      }

      id = R.id.layout_qq_group;
      LinearLayout layoutQqGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutQqGroup == null) {
        break missingId;
      }

      id = R.id.tv_nums;
      TextView tvNums = ViewBindings.findChildViewById(rootView, id);
      if (tvNums == null) {
        break missingId;
      }

      // The LinearLayout cast is applied to the root only after all children are found; a root of
      // another type throws ClassCastException at this point.
      return new QjActivityFeedBackBinding((LinearLayout) rootView, btnSubmit, commtitleBack,
          commtitleText, editInfo, editReason, gv, layoutQqGroup, tvNums);
    }
    // The thrown message contains the resource name, which is more useful than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
