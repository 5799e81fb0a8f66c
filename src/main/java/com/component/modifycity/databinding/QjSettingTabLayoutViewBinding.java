/*
 * Holds typed references to the views of the setting tab layout and builds them by id lookup.
 * inflate creates the view tree from the layout resource and hands its root to bind. bind finds
 * every child view in a fixed order and throws as soon as one is absent, so a binding object
 * exists only when all of them were found. The fields are final and set once in the private
 * constructor, and getRoot returns the LinearLayout at the top of the tree.
 */
package com.component.modifycity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.component.modifycity.widget.QjSettingItemView;
import com.component.modifycity.widget.QjSettingPushItemView;
import com.component.modifycity.widget.QjSwipeMenuRecyclerView;
import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private.
 */
public final class QjSettingTabLayoutViewBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts whatever view it is given to LinearLayout, so the layout
   * must start with one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view that bind found under the matching R.id. None is null
   * once the binding exists.
   */
  @NonNull
  public final QjSwipeMenuRecyclerView attentionRcl;

  @NonNull
  public final TextView ecEditBtn;

  @NonNull
  public final LinearLayout editCityContainer;

  @NonNull
  public final QjSettingItemView fontSetting;

  @NonNull
  public final LinearLayout layoutAddCity;

  @NonNull
  public final TextView mineUserBindWechat;

  @NonNull
  public final RelativeLayout mineUserClyt;

  @NonNull
  public final TextView mineUserName;

  @NonNull
  public final ImageView mineUserPicture;

  @NonNull
  public final ImageView mineUserViptips;

  @NonNull
  public final RelativeLayout mineVipAd;

  @NonNull
  public final TextView mineVipAdOpen;

  @NonNull
  public final TextView mineVipAdOpenTips;

  @NonNull
  public final RelativeLayout mineVipClyt;

  @NonNull
  public final TextView mineVipOpen;

  @NonNull
  public final TextView mineVipOpenTips;

  @NonNull
  public final QjSettingItemView moreAboutUs;

  @NonNull
  public final QjSettingItemView moreAppUpdate;

  @NonNull
  public final QjSettingItemView moreCustomer;

  @NonNull
  public final QjSettingItemView moreDeskPlugin;

  @NonNull
  public final QjSettingItemView moreFeedback;

  @NonNull
  public final QjSettingItemView moreHelperAndFeedback;

  @NonNull
  public final QjSettingItemView morePrivateSetting;

  @NonNull
  public final QjSettingItemView moreUserAccount;

  @NonNull
  public final QjSettingItemView moreUserAgree;

  @NonNull
  public final QjSettingItemView moreUserCoupon;

  @NonNull
  public final QjSettingItemView moreUserOrder;

  @NonNull
  public final QjSettingItemView moreWeatherNotify;

  @NonNull
  public final LinearLayout noPermissionLl;

  @NonNull
  public final TextView noPushPermissionTv;

  @NonNull
  public final QjSettingPushItemView pushItemAlert;

  @NonNull
  public final QjSettingPushItemView pushItemQuality;

  @NonNull
  public final QjSettingPushItemView pushItemWeather;

  @NonNull
  public final RelativeLayout rlTopLocationRoot;

  @NonNull
  public final RelativeLayout rlUnLogin;

  @NonNull
  public final TextView tvLogout;

  /**
   * Declared as plain View, so any view class the layout uses at this id is accepted without a
   * type check.
   */
  @NonNull
  public final View weatherPlaceholderLeft;

  /**
   * Parameter order matches the single call in bind. Many arguments share a type, so swapping two
   * of the same type would still compile and would mix up the views.
   */
  private QjSettingTabLayoutViewBinding(@NonNull LinearLayout rootView,
      @NonNull QjSwipeMenuRecyclerView attentionRcl,
      @NonNull TextView ecEditBtn,
      @NonNull LinearLayout editCityContainer,
      @NonNull QjSettingItemView fontSetting,
      @NonNull LinearLayout layoutAddCity,
      @NonNull TextView mineUserBindWechat,
      @NonNull RelativeLayout mineUserClyt,
      @NonNull TextView mineUserName,
      @NonNull ImageView mineUserPicture,
      @NonNull ImageView mineUserViptips,
      @NonNull RelativeLayout mineVipAd,
      @NonNull TextView mineVipAdOpen,
      @NonNull TextView mineVipAdOpenTips,
      @NonNull RelativeLayout mineVipClyt,
      @NonNull TextView mineVipOpen,
      @NonNull TextView mineVipOpenTips,
      @NonNull QjSettingItemView moreAboutUs,
      @NonNull QjSettingItemView moreAppUpdate,
      @NonNull QjSettingItemView moreCustomer,
      @NonNull QjSettingItemView moreDeskPlugin,
      @NonNull QjSettingItemView moreFeedback,
      @NonNull QjSettingItemView moreHelperAndFeedback,
      @NonNull QjSettingItemView morePrivateSetting,
      @NonNull QjSettingItemView moreUserAccount,
      @NonNull QjSettingItemView moreUserAgree,
      @NonNull QjSettingItemView moreUserCoupon,
      @NonNull QjSettingItemView moreUserOrder,
      @NonNull QjSettingItemView moreWeatherNotify,
      @NonNull LinearLayout noPermissionLl,
      @NonNull TextView noPushPermissionTv,
      @NonNull QjSettingPushItemView pushItemAlert,
      @NonNull QjSettingPushItemView pushItemQuality,
      @NonNull QjSettingPushItemView pushItemWeather,
      @NonNull RelativeLayout rlTopLocationRoot,
      @NonNull RelativeLayout rlUnLogin,
      @NonNull TextView tvLogout,
      @NonNull View weatherPlaceholderLeft) {
    // Plain assignments. The constructor relies on the checks in bind and does not test for null
    // again.
    this.rootView = rootView;
    this.attentionRcl = attentionRcl;
    this.ecEditBtn = ecEditBtn;
    this.editCityContainer = editCityContainer;
    this.fontSetting = fontSetting;
    this.layoutAddCity = layoutAddCity;
    this.mineUserBindWechat = mineUserBindWechat;
    this.mineUserClyt = mineUserClyt;
    this.mineUserName = mineUserName;
    this.mineUserPicture = mineUserPicture;
    this.mineUserViptips = mineUserViptips;
    this.mineVipAd = mineVipAd;
    this.mineVipAdOpen = mineVipAdOpen;
    this.mineVipAdOpenTips = mineVipAdOpenTips;
    this.mineVipClyt = mineVipClyt;
    this.mineVipOpen = mineVipOpen;
    this.mineVipOpenTips = mineVipOpenTips;
    this.moreAboutUs = moreAboutUs;
    this.moreAppUpdate = moreAppUpdate;
    this.moreCustomer = moreCustomer;
    this.moreDeskPlugin = moreDeskPlugin;
    this.moreFeedback = moreFeedback;
    this.moreHelperAndFeedback = moreHelperAndFeedback;
    this.morePrivateSetting = morePrivateSetting;
    this.moreUserAccount = moreUserAccount;
    this.moreUserAgree = moreUserAgree;
    this.moreUserCoupon = moreUserCoupon;
    this.moreUserOrder = moreUserOrder;
    this.moreWeatherNotify = moreWeatherNotify;
    this.noPermissionLl = noPermissionLl;
    this.noPushPermissionTv = noPushPermissionTv;
    this.pushItemAlert = pushItemAlert;
    this.pushItemQuality = pushItemQuality;
    this.pushItemWeather = pushItemWeather;
    this.rlTopLocationRoot = rlTopLocationRoot;
    this.rlUnLogin = rlUnLogin;
    this.tvLogout = tvLogout;
    this.weatherPlaceholderLeft = weatherPlaceholderLeft;
  }

  /**
   * Returns the same root that bind received, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater drops the root's own layout_ attributes from the XML and
   * the view is left unattached.
   */
  @NonNull
  public static QjSettingTabLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjSettingTabLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater would return the parent
    // instead of the layout root, and bind would search the wrong view. When the parent is
    // non-null it still supplies the layout params.
    View root = inflater.inflate(R.layout.qj_setting_tab_layout_view, parent, false);
    // attachToParent true requires a non-null parent. With a null parent, addView is called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while the root
    // already sits in the parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view and never returns null. Example: if
   * font_setting is absent but the three ids before it are present, the lookups for attention_rcl,
   * ec_edit_btn and edit_city_container succeed and the fourth yields null. The error then names
   * font_setting, even if later ids are also missing.
   */
  @NonNull
  public static QjSettingTabLayoutViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each null lookup breaks out of this block to the error path after it. The return at the end
    // of the block is reached only when every lookup found its view.
    missingId: {
      id = R.id.attention_rcl;
      // findChildViewById is generic, so the cast to QjSwipeMenuRecyclerView happens at this
      // assignment. A view of another class at this id throws ClassCastException rather than
      // yielding null.
      QjSwipeMenuRecyclerView attentionRcl = ViewBindings.findChildViewById(rootView, id);
      if (attentionRcl == null) {
        break missingId;
      }

      // The lookup order only decides which missing id is reported first. None of the views
      // depends on another being found.
      id = R.id.ec_edit_btn;
      TextView ecEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (ecEditBtn == null) {
        break missingId;
      }

      id = R.id.edit_city_container;
      LinearLayout editCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (editCityContainer == null) {
        break missingId;
      }

      // Custom item views such as this one need the layout to declare QjSettingItemView or a
      // subclass at this id, or the cast at the assignment fails.
      id = R.id.font_setting;
      QjSettingItemView fontSetting = ViewBindings.findChildViewById(rootView, id);
      if (fontSetting == null) {
        break missingId;
      }

      id = R.id.layout_add_city;
      LinearLayout layoutAddCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddCity == null) {
        break missingId;
      }

      id = R.id.mine_user_bind_wechat;
      // TextView lookups also accept any subclass of TextView, because the cast at the assignment
      // allows descendants.
      TextView mineUserBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (mineUserBindWechat == null) {
        break missingId;
      }

      id = R.id.mine_user_clyt;
      RelativeLayout mineUserClyt = ViewBindings.findChildViewById(rootView, id);
      if (mineUserClyt == null) {
        break missingId;
      }

      id = R.id.mine_user_name;
      TextView mineUserName = ViewBindings.findChildViewById(rootView, id);
      if (mineUserName == null) {
        break missingId;
      }

      id = R.id.mine_user_picture;
      ImageView mineUserPicture = ViewBindings.findChildViewById(rootView, id);
      if (mineUserPicture == null) {
        break missingId;
      }

      id = R.id.mine_user_viptips;
      ImageView mineUserViptips = ViewBindings.findChildViewById(rootView, id);
      if (mineUserViptips == null) {
        break missingId;
      }

      id = R.id.mine_vip_ad;
      RelativeLayout mineVipAd = ViewBindings.findChildViewById(rootView, id);
      if (mineVipAd == null) {
        break missingId;
      }

      id = R.id.mine_vip_ad_open;
      TextView mineVipAdOpen = ViewBindings.findChildViewById(rootView, id);
      if (mineVipAdOpen == null) {
        break missingId;
      }

      id = R.id.mine_vip_ad_open_tips;
      TextView mineVipAdOpenTips = ViewBindings.findChildViewById(rootView, id);
      if (mineVipAdOpenTips == null) {
        break missingId;
      }

      id = R.id.mine_vip_clyt;
      RelativeLayout mineVipClyt = ViewBindings.findChildViewById(rootView, id);
      if (mineVipClyt == null) {
        break missingId;
      }

      id = R.id.mine_vip_open;
      TextView mineVipOpen = ViewBindings.findChildViewById(rootView, id);
      if (mineVipOpen == null) {
        break missingId;
      }

      id = R.id.mine_vip_open_tips;
      TextView mineVipOpenTips = ViewBindings.findChildViewById(rootView, id);
      if (mineVipOpenTips == null) {
        break missingId;
      }

      id = R.id.more_aboutUs;
      QjSettingItemView moreAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (moreAboutUs == null) {
        break missingId;
      }

      id = R.id.more_app_update;
      QjSettingItemView moreAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (moreAppUpdate == null) {
        break missingId;
      }

      id = R.id.more_customer;
      QjSettingItemView moreCustomer = ViewBindings.findChildViewById(rootView, id);
      if (moreCustomer == null) {
        break missingId;
      }

      id = R.id.more_desk_plugin;
      QjSettingItemView moreDeskPlugin = ViewBindings.findChildViewById(rootView, id);
      if (moreDeskPlugin == null) {
        break missingId;
      }

      id = R.id.more_feedback;
      QjSettingItemView moreFeedback = ViewBindings.findChildViewById(rootView, id);
      if (moreFeedback == null) {
        break missingId;
      }

      id = R.id.more_helper_and_feedback;
      QjSettingItemView moreHelperAndFeedback = ViewBindings.findChildViewById(rootView, id);
      if (moreHelperAndFeedback == null) {
        break missingId;
      }

      id = R.id.more_private_setting;
      QjSettingItemView morePrivateSetting = ViewBindings.findChildViewById(rootView, id);
      if (morePrivateSetting == null) {
        break missingId;
      }

      id = R.id.more_user_account;
      QjSettingItemView moreUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (moreUserAccount == null) {
        break missingId;
      }

      id = R.id.more_user_agree;
      QjSettingItemView moreUserAgree = ViewBindings.findChildViewById(rootView, id);
      if (moreUserAgree == null) {
        break missingId;
      }

      id = R.id.more_user_coupon;
      QjSettingItemView moreUserCoupon = ViewBindings.findChildViewById(rootView, id);
      if (moreUserCoupon == null) {
        break missingId;
      }

      id = R.id.more_user_order;
      QjSettingItemView moreUserOrder = ViewBindings.findChildViewById(rootView, id);
      if (moreUserOrder == null) {
        break missingId;
      }

      id = R.id.more_weather_notify;
      QjSettingItemView moreWeatherNotify = ViewBindings.findChildViewById(rootView, id);
      if (moreWeatherNotify == null) {
        break missingId;
      }

      // Visibility plays no part here, since a view set to GONE is still found. Only a view absent
      // from the tree triggers the error.
      id = R.id.no_permission_ll;
      LinearLayout noPermissionLl = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLl == null) {
        break missingId;
      }

      id = R.id.no_push_permission_tv;
      TextView noPushPermissionTv = ViewBindings.findChildViewById(rootView, id);
      if (noPushPermissionTv == null) {
        break missingId;
      }

      // The three push items share the QjSettingPushItemView class, so each one is told apart only
      // by its id.
      id = R.id.push_item_alert;
      QjSettingPushItemView pushItemAlert = ViewBindings.findChildViewById(rootView, id);
      if (pushItemAlert == null) {
        break missingId;
      }

      id = R.id.push_item_quality;
      QjSettingPushItemView pushItemQuality = ViewBindings.findChildViewById(rootView, id);
      if (pushItemQuality == null) {
        break missingId;
      }

      id = R.id.push_item_weather;
      QjSettingPushItemView pushItemWeather = ViewBindings.findChildViewById(rootView, id);
      if (pushItemWeather == null) {
        break missingId;
      }

      // The search-weather binding also maps rl_top_location_root. R.id values are shared across
      // the app, and each binding searches only beneath the root it was given.
      id = R.id.rl_top_location_root;
      RelativeLayout rlTopLocationRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLocationRoot == null) {
        break missingId;
      }

      id = R.id.rl_un_login;
      RelativeLayout rlUnLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlUnLogin == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // Last lookup. It is typed View, so only the absence of the view can fail it, never its
      // class.
      id = R.id.weather_placeholder_left;
      View weatherPlaceholderLeft = ViewBindings.findChildViewById(rootView, id);
      if (weatherPlaceholderLeft == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after all lookups. A root of
      // another class therefore throws ClassCastException instead of the missing-view error.
      return new QjSettingTabLayoutViewBinding((LinearLayout) rootView, attentionRcl, ecEditBtn, editCityContainer, fontSetting, layoutAddCity, mineUserBindWechat, mineUserClyt, mineUserName, mineUserPicture, mineUserViptips, mineVipAd, mineVipAdOpen, mineVipAdOpenTips, mineVipClyt, mineVipOpen, mineVipOpenTips, moreAboutUs, moreAppUpdate, moreCustomer, moreDeskPlugin, moreFeedback, moreHelperAndFeedback, morePrivateSetting, moreUserAccount, moreUserAgree, moreUserCoupon, moreUserOrder, moreWeatherNotify, noPermissionLl, noPushPermissionTv, pushItemAlert, pushItemQuality, pushItemWeather, rlTopLocationRoot, rlUnLogin, tvLogout, weatherPlaceholderLeft);
    }
    // getResourceName turns the numeric id left by the failing lookup into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is joined with that name. Callers get a NullPointerException for a
    // missing view, not for a null argument.
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
