/*
 * Binds an inflated qj_layout_item_home_15_day tree to seven typed child views plus its
 * ConstraintLayout root. bind looks the children up one at a time inside a labelled block, writing
 * each ID to id before its lookup, and builds the binding only when all seven are found. A missing
 * child breaks out of the block, and the code after it turns the last recorded ID into a resource
 * name for the NullPointerException it throws. Both inflate overloads go through this same check.
 */
package com.pelnovo.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.comm.widget.recyclerview.RecyclerViewAtViewPager2;
import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjLayoutItemHome15DayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final View bottom;
  @NonNull
  public final ConstraintLayout clTrend;
  @NonNull
  public final RelativeLayout rl15Day;
  @NonNull
  public final RecyclerViewAtViewPager2 rv15Day;
  @NonNull
  public final TextView tvRainTrend;
  @NonNull
  public final TextView tvTempTrend;
  @NonNull
  public final FrameLayout zanContainer;
  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored as given.
   */
  private QjLayoutItemHome15DayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottom,
      @NonNull ConstraintLayout clTrend,
      @NonNull RelativeLayout rl15Day,
      @NonNull RecyclerViewAtViewPager2 rv15Day,
      @NonNull TextView tvRainTrend,
      @NonNull TextView tvTempTrend,
      @NonNull FrameLayout zanContainer) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.clTrend = clTrend;
    this.rl15Day = rl15Day;
    this.rv15Day = rv15Day;
    this.tvRainTrend = tvRainTrend;
    this.tvTempTrend = tvTempTrend;
    this.zanContainer = zanContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjLayoutItemHome15DayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjLayoutItemHome15DayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the new root is returned; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.qj_layout_item_home_15_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjLayoutItemHome15DayBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw below, leaving id as the ID whose lookup
    // failed. For example, if bottom and clTrend are found but rl15Day is not, id is R.id.rl15Day
    // when the message is built.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.clTrend;
      ConstraintLayout clTrend = ViewBindings.findChildViewById(rootView, id);
      if (clTrend == null) {
        break missingId;
      }

      id = R.id.rl15Day;
      RelativeLayout rl15Day = ViewBindings.findChildViewById(rootView, id);
      if (rl15Day == null) {
        break missingId;
      }

      id = R.id.rv15Day;
      // The unchecked generic return means a view of another class under rv15Day throws
      // ClassCastException at this assignment instead of yielding null.
      RecyclerViewAtViewPager2 rv15Day = ViewBindings.findChildViewById(rootView, id);
      if (rv15Day == null) {
        break missingId;
      }

      id = R.id.tvRainTrend;
      TextView tvRainTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvRainTrend == null) {
        break missingId;
      }

      id = R.id.tvTempTrend;
      TextView tvTempTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTrend == null) {
        break missingId;
      }

      id = R.id.zanContainer;
      FrameLayout zanContainer = ViewBindings.findChildViewById(rootView, id);
      if (zanContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root cast throws ClassCastException
      // unless the top view is a ConstraintLayout.
      return new QjLayoutItemHome15DayBinding((ConstraintLayout) rootView, bottom, clTrend, rl15Day, rv15Day, tvRainTrend, tvTempTrend, zanContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first missing ID; lookups after it are never
    // tried.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
