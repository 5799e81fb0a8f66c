/*
 * Binds the views of a privacy settings screen to fields of QjPrivacySettingActivity and sends
 * clicks on eight of its items to the activity's onViewClicked. The constructor finds each view by
 * resource id inside the given source view and stores it in the activity's field. For each
 * clickable item it also keeps the view in a field of its own. unbind reverses this: it drops the
 * activity reference, sets each bound activity field to null, then removes each stored click
 * listener. The constructor runs first, and unbind works only once per instance.
 */
package com.caldara.main.modules.settings.mvp.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.comm.widget.customer.SettingCommonItemView;
import com.comm.widget.title.CommonTitleLayout;
import com.pelnovo.tianqi.R;

import unnamed.ViewFinder;
import unnamed.ClickCallback;
import unnamed.StringDecoder;

public class QjPrivacySettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  public QjPrivacySettingActivity target;

  /**
   * These eight fields keep the views that get click listeners, so that unbind can still reach
   * them after the activity's fields have been set to null.
   */
  public View viewItemPrivacyStory;

  public View viewItemPrivacyPhone;

  public View viewItemPrivacyLocation;

  public View viewItemPrivacyGps;

  public View viewItemPrivacy01;

  public View viewItemPrivacy02;

  public View viewItemPrivacy03;

  public View viewItemPrivacy04;

  @UiThread
  public QjPrivacySettingActivity_ViewBinding(final QjPrivacySettingActivity target,
      View source) {
    this.target = target;

    View view;
    // The title layout is only found and typed. It gets no listener, so no view is kept for it.
    target.commonTitleLayout = ViewFinder.findRequiredViewAsType(source, R.id.commonTitleLayout, StringDecoder.decode(new byte[]{}, new byte[]{}), CommonTitleLayout.class);
    // Each clickable item takes the same four steps. Find the view, cast it to
    // SettingCommonItemView into the activity field, keep the view here, then attach a listener.
    view = ViewFinder.findRequiredView(source, R.id.item_privacy_story, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.itemPrivacyStory = ViewFinder.castView(view, R.id.item_privacy_story, StringDecoder.decode(new byte[]{}, new byte[]{}), SettingCommonItemView.class);
    viewItemPrivacyStory = view;
    // The listener captures the final constructor parameter rather than this.target. It passes the
    // clicked view along, so onViewClicked receives which of the eight items was tapped.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.item_privacy_phone, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.itemPrivacyPhone = ViewFinder.castView(view, R.id.item_privacy_phone, StringDecoder.decode(new byte[]{}, new byte[]{}), SettingCommonItemView.class);
    viewItemPrivacyPhone = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.item_privacy_location, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.itemPrivacyLocation = ViewFinder.castView(view, R.id.item_privacy_location, StringDecoder.decode(new byte[]{}, new byte[]{}), SettingCommonItemView.class);
    viewItemPrivacyLocation = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.item_privacy_gps, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.itemPrivacyGps = ViewFinder.castView(view, R.id.item_privacy_gps, StringDecoder.decode(new byte[]{}, new byte[]{}), SettingCommonItemView.class);
    viewItemPrivacyGps = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The two extra items are bound without listeners. Clicks on them never reach onViewClicked,
    // and unbind only sets their fields to null.
    target.itemPrivacyExtra01 = ViewFinder.findRequiredViewAsType(source, R.id.item_privacy_extra01, StringDecoder.decode(new byte[]{}, new byte[]{}), SettingCommonItemView.class);
    target.itemPrivacyExtra02 = ViewFinder.findRequiredViewAsType(source, R.id.item_privacy_extra02, StringDecoder.decode(new byte[]{}, new byte[]{}), SettingCommonItemView.class);
    view = ViewFinder.findRequiredView(source, R.id.item_privacy01, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.itemPrivacy01 = ViewFinder.castView(view, R.id.item_privacy01, StringDecoder.decode(new byte[]{}, new byte[]{}), SettingCommonItemView.class);
    viewItemPrivacy01 = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.item_privacy02, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.itemPrivacy02 = ViewFinder.castView(view, R.id.item_privacy02, StringDecoder.decode(new byte[]{}, new byte[]{}), SettingCommonItemView.class);
    viewItemPrivacy02 = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.item_privacy03, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.itemPrivacy03 = ViewFinder.castView(view, R.id.item_privacy03, StringDecoder.decode(new byte[]{}, new byte[]{}), SettingCommonItemView.class);
    viewItemPrivacy03 = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.item_privacy04, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.itemPrivacy04 = ViewFinder.castView(view, R.id.item_privacy04, StringDecoder.decode(new byte[]{}, new byte[]{}), SettingCommonItemView.class);
    viewItemPrivacy04 = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Any subclass that overrides unbind must call this implementation.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Copies the activity into a local before the field is cleared, so the activity's fields can
    // still be set to null below.
    QjPrivacySettingActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException before touching any
    // field.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.target = null;

    // Every field assigned in the constructor is set to null here. This includes the title layout
    // and the two extra items, which have no listeners.
    target.commonTitleLayout = null;
    target.itemPrivacyStory = null;
    target.itemPrivacyPhone = null;
    target.itemPrivacyLocation = null;
    target.itemPrivacyGps = null;
    target.itemPrivacyExtra01 = null;
    target.itemPrivacyExtra02 = null;
    target.itemPrivacy01 = null;
    target.itemPrivacy02 = null;
    target.itemPrivacy03 = null;
    target.itemPrivacy04 = null;

    // Listeners are removed through the stored views because the activity's fields are already
    // null. Each stored view is then dropped, so the binding keeps no view references.
    viewItemPrivacyStory.setOnClickListener(null);
    viewItemPrivacyStory = null;
    viewItemPrivacyPhone.setOnClickListener(null);
    viewItemPrivacyPhone = null;
    viewItemPrivacyLocation.setOnClickListener(null);
    viewItemPrivacyLocation = null;
    viewItemPrivacyGps.setOnClickListener(null);
    viewItemPrivacyGps = null;
    viewItemPrivacy01.setOnClickListener(null);
    viewItemPrivacy01 = null;
    viewItemPrivacy02.setOnClickListener(null);
    viewItemPrivacy02 = null;
    viewItemPrivacy03.setOnClickListener(null);
    viewItemPrivacy03 = null;
    viewItemPrivacy04.setOnClickListener(null);
    viewItemPrivacy04 = null;
  }
}
