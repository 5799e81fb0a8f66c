/*
 * Binds an inflated qj_layout_item_home_24 tree, rooted in a LinearLayout, to 26 typed child views
 * held in public final fields. bind looks up each child in a fixed order inside a labelled block,
 * writing its ID to id first. Only if all 26 are present does it call the private constructor,
 * which stores them unchanged. The first absent child ends the block early, and the code after it
 * throws a NullPointerException naming that ID's resource, so every binding returned has all
 * fields non-null.
 */
package com.pelnovo.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;

/** View binding of qj_layout_item_home_24.xml, the home's 24-hour card with today and tomorrow (QjHome24HourHolder). */
public final class QjLayoutItemHome24Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout bottomLayout;
  /**
   * Looked up by home_24hour_ad_container. As with every field here, the view must have the
   * declared class or bind fails with ClassCastException at its assignment.
   */
  @NonNull
  public final FrameLayout home24hourAdContainer;
  @NonNull
  public final ImageView homeHourGotoLeft;
  @NonNull
  public final ImageView homeHourGotoRight;
  @NonNull
  public final LinearLayout homeHourMoreLayout;
  /**
   * One of two RecyclerView fields from distinct IDs, home_hour_recyclerview and recycler_view, so
   * they are separate views; nothing here links them.
   */
  @NonNull
  public final RecyclerView homeHourRecyclerview;
  @NonNull
  public final TextView homeHourTodayDayDesc;
  @NonNull
  public final ImageView homeHourTodayDayIcon;
  /**
   * Looked up independently of the today desc, icon and temp views; bind does not check that those
   * views sit inside this layout, and the same holds for the tomorrow group.
   */
  @NonNull
  public final LinearLayout homeHourTodayLayout;
  @NonNull
  public final TextView homeHourTodayNightDesc;
  @NonNull
  public final ImageView homeHourTodayNightIcon;
  @NonNull
  public final TextView homeHourTodayTemp;
  @NonNull
  public final TextView homeHourTomorrowDayDesc;
  @NonNull
  public final ImageView homeHourTomorrowDayIcon;
  @NonNull
  public final LinearLayout homeHourTomorrowLayout;
  @NonNull
  public final TextView homeHourTomorrowNightDesc;
  @NonNull
  public final ImageView homeHourTomorrowNightIcon;
  @NonNull
  public final TextView homeHourTomorrowTemp;
  @NonNull
  public final ImageView homeHourTwoTop;
  @NonNull
  public final LinearLayout homeHourVoiceLayout;
  /**
   * Looked up right after homeHourVoiceLayout, so a layout lacking both views reports
   * home_hour_voice_layout, the earlier one, in the exception.
   */
  @NonNull
  public final FrameLayout homeRedPacket;
  @NonNull
  public final FrameLayout hoursLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView tv24hoursMore;
  /**
   * Typed ImageView, so the view with ID tv_24hours_more_tips must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tv24hoursMoreTips;
  /**
   * Typed as plain View, so any view class with ID v_home_red_packet is accepted; homeRedPacket,
   * by contrast, must be a FrameLayout.
   */
  @NonNull
  public final View vHomeRedPacket;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned non-null; it
   * stores the arguments in order without checking them.
   */
  private QjLayoutItemHome24Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout,
      @NonNull FrameLayout home24hourAdContainer,
      @NonNull ImageView homeHourGotoLeft,
      @NonNull ImageView homeHourGotoRight,
      @NonNull LinearLayout homeHourMoreLayout,
      @NonNull RecyclerView homeHourRecyclerview,
      @NonNull TextView homeHourTodayDayDesc,
      @NonNull ImageView homeHourTodayDayIcon,
      @NonNull LinearLayout homeHourTodayLayout,
      @NonNull TextView homeHourTodayNightDesc,
      @NonNull ImageView homeHourTodayNightIcon,
      @NonNull TextView homeHourTodayTemp,
      @NonNull TextView homeHourTomorrowDayDesc,
      @NonNull ImageView homeHourTomorrowDayIcon,
      @NonNull LinearLayout homeHourTomorrowLayout,
      @NonNull TextView homeHourTomorrowNightDesc,
      @NonNull ImageView homeHourTomorrowNightIcon,
      @NonNull TextView homeHourTomorrowTemp,
      @NonNull ImageView homeHourTwoTop,
      @NonNull LinearLayout homeHourVoiceLayout,
      @NonNull FrameLayout homeRedPacket,
      @NonNull FrameLayout hoursLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView tv24hoursMore,
      @NonNull ImageView tv24hoursMoreTips,
      @NonNull View vHomeRedPacket) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.home24hourAdContainer = home24hourAdContainer;
    this.homeHourGotoLeft = homeHourGotoLeft;
    this.homeHourGotoRight = homeHourGotoRight;
    this.homeHourMoreLayout = homeHourMoreLayout;
    this.homeHourRecyclerview = homeHourRecyclerview;
    // Each field is assigned straight from its parameter, so it refers to the live view inside the
    // inflated tree; changing the view through the field changes what is shown.
    this.homeHourTodayDayDesc = homeHourTodayDayDesc;
    this.homeHourTodayDayIcon = homeHourTodayDayIcon;
    this.homeHourTodayLayout = homeHourTodayLayout;
    this.homeHourTodayNightDesc = homeHourTodayNightDesc;
    this.homeHourTodayNightIcon = homeHourTodayNightIcon;
    this.homeHourTodayTemp = homeHourTodayTemp;
    this.homeHourTomorrowDayDesc = homeHourTomorrowDayDesc;
    this.homeHourTomorrowDayIcon = homeHourTomorrowDayIcon;
    this.homeHourTomorrowLayout = homeHourTomorrowLayout;
    this.homeHourTomorrowNightDesc = homeHourTomorrowNightDesc;
    this.homeHourTomorrowNightIcon = homeHourTomorrowNightIcon;
    this.homeHourTomorrowTemp = homeHourTomorrowTemp;
    this.homeHourTwoTop = homeHourTwoTop;
    this.homeHourVoiceLayout = homeHourVoiceLayout;
    this.homeRedPacket = homeRedPacket;
    this.hoursLayout = hoursLayout;
    this.recyclerView = recyclerView;
    this.tv24hoursMore = tv24hoursMore;
    this.tv24hoursMoreTips = tv24hoursMoreTips;
    this.vHomeRedPacket = vHomeRedPacket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root stored by bind, which is the same view inflate added to the
    // parent when attaching.
    return rootView;
  }

  @NonNull
  public static QjLayoutItemHome24Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjLayoutItemHome24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the layout's own root rather than the parent;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.qj_layout_item_home_24, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjLayoutItemHome24Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each lookup is a pair: set id, then search the root's descendants, not the root itself. A
    // null result breaks to the throw below and skips the remaining lookups. For example, if the
    // first five views exist but home_hour_recyclerview does not, id equals
    // R.id.home_hour_recyclerview at the break and no later ID is searched.
    missingId: {
      id = R.id.bottom_layout;
      // The result type comes from this assignment through an unchecked generic return, so a view
      // of another class throws ClassCastException here instead of giving null.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.home_24hour_ad_container;
      FrameLayout home24hourAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (home24hourAdContainer == null) {
        break missingId;
      }

      id = R.id.home_hour_goto_left;
      ImageView homeHourGotoLeft = ViewBindings.findChildViewById(rootView, id);
      if (homeHourGotoLeft == null) {
        break missingId;
      }

      id = R.id.home_hour_goto_right;
      ImageView homeHourGotoRight = ViewBindings.findChildViewById(rootView, id);
      if (homeHourGotoRight == null) {
        break missingId;
      }

      id = R.id.home_hour_more_layout;
      LinearLayout homeHourMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHourMoreLayout == null) {
        break missingId;
      }

      id = R.id.home_hour_recyclerview;
      RecyclerView homeHourRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeHourRecyclerview == null) {
        break missingId;
      }

      id = R.id.home_hour_today_day_desc;
      TextView homeHourTodayDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTodayDayDesc == null) {
        break missingId;
      }

      id = R.id.home_hour_today_day_icon;
      ImageView homeHourTodayDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTodayDayIcon == null) {
        break missingId;
      }

      id = R.id.home_hour_today_layout;
      LinearLayout homeHourTodayLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTodayLayout == null) {
        break missingId;
      }

      id = R.id.home_hour_today_night_desc;
      TextView homeHourTodayNightDesc = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTodayNightDesc == null) {
        break missingId;
      }

      id = R.id.home_hour_today_night_icon;
      ImageView homeHourTodayNightIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTodayNightIcon == null) {
        break missingId;
      }

      id = R.id.home_hour_today_temp;
      TextView homeHourTodayTemp = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTodayTemp == null) {
        break missingId;
      }

      id = R.id.home_hour_tomorrow_day_desc;
      TextView homeHourTomorrowDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTomorrowDayDesc == null) {
        break missingId;
      }

      id = R.id.home_hour_tomorrow_day_icon;
      ImageView homeHourTomorrowDayIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTomorrowDayIcon == null) {
        break missingId;
      }

      id = R.id.home_hour_tomorrow_layout;
      LinearLayout homeHourTomorrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTomorrowLayout == null) {
        break missingId;
      }

      id = R.id.home_hour_tomorrow_night_desc;
      TextView homeHourTomorrowNightDesc = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTomorrowNightDesc == null) {
        break missingId;
      }

      id = R.id.home_hour_tomorrow_night_icon;
      ImageView homeHourTomorrowNightIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTomorrowNightIcon == null) {
        break missingId;
      }

      id = R.id.home_hour_tomorrow_temp;
      TextView homeHourTomorrowTemp = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTomorrowTemp == null) {
        break missingId;
      }

      id = R.id.home_hour_two_top;
      ImageView homeHourTwoTop = ViewBindings.findChildViewById(rootView, id);
      if (homeHourTwoTop == null) {
        break missingId;
      }

      id = R.id.home_hour_voice_layout;
      LinearLayout homeHourVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeHourVoiceLayout == null) {
        break missingId;
      }

      id = R.id.home_red_packet;
      FrameLayout homeRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (homeRedPacket == null) {
        break missingId;
      }

      id = R.id.hours_layout;
      FrameLayout hoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (hoursLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_24hours_more;
      TextView tv24hoursMore = ViewBindings.findChildViewById(rootView, id);
      if (tv24hoursMore == null) {
        break missingId;
      }

      id = R.id.tv_24hours_more_tips;
      ImageView tv24hoursMoreTips = ViewBindings.findChildViewById(rootView, id);
      if (tv24hoursMoreTips == null) {
        break missingId;
      }

      id = R.id.v_home_red_packet;
      View vHomeRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (vHomeRedPacket == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed; the root cast throws ClassCastException unless
      // the layout's top view is a LinearLayout.
      return new QjLayoutItemHome24Binding((LinearLayout) rootView, bottomLayout, home24hourAdContainer, homeHourGotoLeft, homeHourGotoRight, homeHourMoreLayout, homeHourRecyclerview, homeHourTodayDayDesc, homeHourTodayDayIcon, homeHourTodayLayout, homeHourTodayNightDesc, homeHourTodayNightIcon, homeHourTodayTemp, homeHourTomorrowDayDesc, homeHourTomorrowDayIcon, homeHourTomorrowLayout, homeHourTomorrowNightDesc, homeHourTomorrowNightIcon, homeHourTomorrowTemp, homeHourTwoTop, homeHourVoiceLayout, homeRedPacket, hoursLayout, recyclerView, tv24hoursMore, tv24hoursMoreTips, vHomeRedPacket);
    }
    // Converts the failed int ID into its package:type/name resource string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, so it identifies only the first
    // missing view even if later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
