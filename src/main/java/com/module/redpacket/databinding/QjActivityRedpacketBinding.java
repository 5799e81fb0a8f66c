/*
 * Declares the typed view holder for the red-packet activity layout: one final field per view with
 * an id, so callers reach views directly instead of searching the tree. The constructor only
 * stores views that a subclass has already found. The static inflate and bind methods create or
 * attach a binding for R.layout.qj_activity_redpacket, and the concrete object is a
 * QjActivityRedpacketBindingImpl built through the module's data-binder mapper. Overloads without
 * a component argument fill in DataBindingUtil's default component, and the ones that take a
 * component are marked deprecated.
 */
package com.module.redpacket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.comm.common_res.view.FontSizeTextView;
import com.comm.widget.title.CommonTitleLayout;
import com.module.redpacket.view.QjPacketView;
import com.module.redpacket.widget.QjMyScrollView;
import com.pelnovo.tianqi.R;

public abstract class QjActivityRedpacketBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomMoney;

  @NonNull
  public final ConstraintLayout clPaid;

  @NonNull
  public final ConstraintLayout clShopping;

  @NonNull
  public final ConstraintLayout clShoppingFree;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CommonTitleLayout commonTitleLayout;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FontSizeTextView count;

  @NonNull
  public final TextView exchange;

  /**
   * Guidelines hold no content and are exposed only because they carry ids in the layout.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final ImageView ivPaid;

  @NonNull
  public final ImageView kfc;

  @NonNull
  public final TextView minePacket;

  @NonNull
  public final TextView minePacketNotice;

  @NonNull
  public final ImageView mockVip;

  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final ImageView noDataLoading;

  @NonNull
  public final ImageView noDataRefresh;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView nonvipNotice;

  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final QjPacketView packetFive;

  @NonNull
  public final QjPacketView packetFour;

  @NonNull
  public final LinearLayout packetLine1;

  @NonNull
  public final LinearLayout packetLine2;

  @NonNull
  public final QjPacketView packetOne;

  @NonNull
  public final QjPacketView packetThree;

  @NonNull
  public final QjPacketView packetTwo;

  @NonNull
  public final ImageView regulation;

  @NonNull
  public final FontSizeTextView remainCount;

  /**
   * rvShopping and rvShoppingFree are plain RecyclerViews with no adapter or layout manager set
   * here, so callers must supply both before any items show.
   */
  @NonNull
  public final RecyclerView rvShopping;

  @NonNull
  public final RecyclerView rvShoppingFree;

  @NonNull
  public final QjMyScrollView scrollView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView todayReceive;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final ImageView wechat;

  @NonNull
  public final TextView yuan;

  /**
   * _localFieldCount is the number of observable fields the binding tracks and goes straight to
   * ViewDataBinding. The view arguments follow the alphabetical field order, and a subclass must
   * pass them in exactly that order: many share a type, so a swapped pair would still compile and
   * wire the wrong view.
   */
  public QjActivityRedpacketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomMoney, ConstraintLayout clPaid, ConstraintLayout clShopping,
      ConstraintLayout clShoppingFree, ConstraintLayout clTop,
      CommonTitleLayout commonTitleLayout, ConstraintLayout content, FontSizeTextView count,
      TextView exchange, Guideline gl1, Guideline gl2, Guideline gl3, ImageView ivPaid,
      ImageView kfc, TextView minePacket, TextView minePacketNotice, ImageView mockVip,
      ConstraintLayout noDataLayout, ImageView noDataLoading, ImageView noDataRefresh,
      TextView noDataText, TextView nonvipNotice, LinearLayout noticeLayout,
      QjPacketView packetFive, QjPacketView packetFour, LinearLayout packetLine1,
      LinearLayout packetLine2, QjPacketView packetOne, QjPacketView packetThree,
      QjPacketView packetTwo, ImageView regulation, FontSizeTextView remainCount,
      RecyclerView rvShopping, RecyclerView rvShoppingFree, QjMyScrollView scrollView, Space space,
      TextView todayReceive, TextView tvCountDown, ImageView wechat, TextView yuan) {
    // The super call must come first; it records the component and root before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomMoney = bottomMoney;
    this.clPaid = clPaid;
    this.clShopping = clShopping;
    this.clShoppingFree = clShoppingFree;
    this.clTop = clTop;
    this.commonTitleLayout = commonTitleLayout;
    this.content = content;
    this.count = count;
    this.exchange = exchange;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.ivPaid = ivPaid;
    this.kfc = kfc;
    this.minePacket = minePacket;
    this.minePacketNotice = minePacketNotice;
    this.mockVip = mockVip;
    this.noDataLayout = noDataLayout;
    this.noDataLoading = noDataLoading;
    this.noDataRefresh = noDataRefresh;
    this.noDataText = noDataText;
    this.nonvipNotice = nonvipNotice;
    this.noticeLayout = noticeLayout;
    this.packetFive = packetFive;
    this.packetFour = packetFour;
    this.packetLine1 = packetLine1;
    this.packetLine2 = packetLine2;
    this.packetOne = packetOne;
    this.packetThree = packetThree;
    this.packetTwo = packetTwo;
    this.regulation = regulation;
    this.remainCount = remainCount;
    this.rvShopping = rvShopping;
    this.rvShoppingFree = rvShoppingFree;
    this.scrollView = scrollView;
    this.space = space;
    this.todayReceive = todayReceive;
    this.tvCountDown = tvCountDown;
    this.wechat = wechat;
    this.yuan = yuan;
  }

  /**
   * Shortest form: no parent and not attached, with the default component.
   */
  @NonNull
  public static QjActivityRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root, which the caller must set as
    // content view or add to a container itself.
    return ViewDataBinding.<QjActivityRedpacketBinding>inflateInternal(inflater, R.layout.qj_activity_redpacket, null, false, component);
  }

  @NonNull
  public static QjActivityRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, LayoutInflater takes layout params from it even if attachToRoot is
    // false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QjActivityRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QjActivityRedpacketBinding>inflateInternal(inflater, R.layout.qj_activity_redpacket, root, attachToRoot, component);
  }

  /**
   * Wraps a view that is already inflated; its tag must match what getDataBinder expects, or the
   * mapper throws.
   */
  public static QjActivityRedpacketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QjActivityRedpacketBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type; for this layout id the mapper builds
    // QjActivityRedpacketBindingImpl, which extends this class.
    return (QjActivityRedpacketBinding)bind(component, view, R.layout.qj_activity_redpacket);
  }
}
