/*
 * Binds the qj_list_item_temp row layout, which QjRankAdapter uses for view type 1. inflate
 * creates the RelativeLayout root. bind looks up six children by id in a fixed order: rank_icon,
 * rank_number, rank_area_name, rank_current, rank_high_temp, rank_low_temp. It then builds the
 * object, or throws NullPointerException for the first child that is absent. getRoot returns the
 * root.
 */
package com.module.weatherlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjListItemTempBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView rankNumber;

  @NonNull
  public final TextView rankAreaName;

  @NonNull
  public final TextView rankCurrent;

  @NonNull
  public final TextView rankHighTemp;

  @NonNull
  public final TextView rankLowTemp;

  private QjListItemTempBinding(@NonNull RelativeLayout rootView, @NonNull ImageView rankIcon, @NonNull TextView rankNumber, @NonNull TextView rankAreaName, @NonNull TextView rankCurrent, @NonNull TextView rankHighTemp, @NonNull TextView rankLowTemp) {
    this.rootView = rootView;
    this.rankIcon = rankIcon;
    this.rankNumber = rankNumber;
    this.rankAreaName = rankAreaName;
    this.rankCurrent = rankCurrent;
    this.rankHighTemp = rankHighTemp;
    this.rankLowTemp = rankLowTemp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjListItemTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjListItemTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends the root its layout params while attachToRoot stays false. Adding the view is
    // left to the branch below, or to RecyclerView when called from QjRankAdapter.
    View root = inflater.inflate(R.layout.qj_list_item_temp, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjListItemTempBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is then reported.
    int id;
    missingId: {
      id = R.id.rank_icon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.rank_number;
      TextView rankNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankNumber == null) {
        break missingId;
      }

      id = R.id.rank_area_name;
      TextView rankAreaName = ViewBindings.findChildViewById(rootView, id);
      if (rankAreaName == null) {
        break missingId;
      }

      id = R.id.rank_current;
      TextView rankCurrent = ViewBindings.findChildViewById(rootView, id);
      if (rankCurrent == null) {
        break missingId;
      }

      id = R.id.rank_high_temp;
      TextView rankHighTemp = ViewBindings.findChildViewById(rootView, id);
      if (rankHighTemp == null) {
        break missingId;
      }

      id = R.id.rank_low_temp;
      TextView rankLowTemp = ViewBindings.findChildViewById(rootView, id);
      if (rankLowTemp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new QjListItemTempBinding((RelativeLayout) rootView, rankIcon, rankNumber, rankAreaName, rankCurrent, rankHighTemp, rankLowTemp);
    }
    // Example: if only rank_low_temp is missing, the five lookups before it succeed and id is
    // R.id.rank_low_temp at the break. The exception message then ends with that resource's name,
    // in the package:id/rank_low_temp form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
