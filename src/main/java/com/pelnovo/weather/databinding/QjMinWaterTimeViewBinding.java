/*
 * Binds the qj_min_water_time_view layout, a LinearLayout root with five TextViews and five
 * LinearLayouts, to typed fields. Callers get an instance from inflate, which builds the tree and
 * passes its root to bind, or from bind on a tree they already have. Bind resolves all ten
 * children by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. The fields are final and set once.
 */
package com.pelnovo.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjMinWaterTimeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTime4;

  @NonNull
  public final TextView tvTime5;

  /**
   * The five LinearLayout fields are declared, looked up and passed in alphabetical order of their
   * ids, not in first-to-last order.
   */
  @NonNull
  public final LinearLayout viewFirstLine;

  @NonNull
  public final LinearLayout viewForthLine;

  @NonNull
  public final LinearLayout viewLastLine;

  @NonNull
  public final LinearLayout viewSecondLine;

  @NonNull
  public final LinearLayout viewThirdLine;

  /**
   * Parameter order must match the arguments in bind exactly. Every argument after tvTime5 is a
   * LinearLayout, so a swap there would still compile while binding the wrong views.
   */
  private QjMinWaterTimeViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTime1,
      @NonNull TextView tvTime2, @NonNull TextView tvTime3, @NonNull TextView tvTime4,
      @NonNull TextView tvTime5, @NonNull LinearLayout viewFirstLine,
      @NonNull LinearLayout viewForthLine, @NonNull LinearLayout viewLastLine,
      @NonNull LinearLayout viewSecondLine, @NonNull LinearLayout viewThirdLine) {
    this.rootView = rootView;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTime4 = tvTime4;
    this.tvTime5 = tvTime5;
    this.viewFirstLine = viewFirstLine;
    this.viewForthLine = viewForthLine;
    this.viewLastLine = viewLastLine;
    this.viewSecondLine = viewSecondLine;
    this.viewThirdLine = viewThirdLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout attributes do not become layout params and nothing is
   * attached; the caller adds getRoot() itself.
   */
  @NonNull
  public static QjMinWaterTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjMinWaterTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params of its type; false makes inflate return this layout's
    // root, which bind needs.
    View root = inflater.inflate(R.layout.qj_min_water_time_view, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjMinWaterTimeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view, and id keeps that view's id. Because viewForthLine
    // and viewLastLine are checked before viewSecondLine, a tree missing both viewSecondLine and
    // viewLastLine reports viewLastLine.
    missingId: {
      id = R.id.tvTime1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tvTime3;
      TextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tvTime4;
      TextView tvTime4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime4 == null) {
        break missingId;
      }

      id = R.id.tvTime5;
      TextView tvTime5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime5 == null) {
        break missingId;
      }

      id = R.id.viewFirstLine;
      LinearLayout viewFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstLine == null) {
        break missingId;
      }

      id = R.id.viewForthLine;
      LinearLayout viewForthLine = ViewBindings.findChildViewById(rootView, id);
      if (viewForthLine == null) {
        break missingId;
      }

      id = R.id.viewLastLine;
      LinearLayout viewLastLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLastLine == null) {
        break missingId;
      }

      id = R.id.viewSecondLine;
      LinearLayout viewSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondLine == null) {
        break missingId;
      }

      id = R.id.viewThirdLine;
      LinearLayout viewThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdLine == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the
      // bound view is not a LinearLayout.
      return new QjMinWaterTimeViewBinding((LinearLayout) rootView, tvTime1, tvTime2, tvTime3,
          tvTime4, tvTime5, viewFirstLine, viewForthLine, viewLastLine, viewSecondLine,
          viewThirdLine);
    }
    // getResourceName maps the failed id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with that resource name.
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
            new byte[]{}).concat(missingId));
  }
}
