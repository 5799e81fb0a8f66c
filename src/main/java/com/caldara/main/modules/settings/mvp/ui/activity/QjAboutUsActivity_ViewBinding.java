/*
 * Wires QjAboutUsActivity to its layout. The constructor looks up each required view and stores
 * the typed views in the activity's fields. It also attaches a ClickCallback to each of ten
 * clickable rows, forwarding the tap to onViewClicked. Those row views are kept here so unbind can
 * detach their listeners, clear the activity's fields and drop these references. unbind can run
 * only once per binding.
 */
package com.caldara.main.modules.settings.mvp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelnovo.tianqi.R;

import unnamed.ClickCallback;
import unnamed.StringDecoder;
import unnamed.ViewFinder;

public class QjAboutUsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  public QjAboutUsActivity target;

  /**
   * Each row field keeps a clickable view only so unbind can remove its listener; nothing else
   * here reads them.
   */
  public View weChatRow;

  public View netAddressRow;

  public View emailRow;

  public View contactUsRow;

  public View userAgreementText;

  public View privacyAgreementText;

  public View backButton;

  public View titleText;

  public View privateSettingRow;

  public View userAgreeRow;

  @UiThread
  public QjAboutUsActivity_ViewBinding(QjAboutUsActivity target, View source) {
    this.target = target;

    View view;
    // Lookups pass source, the view id and a decoded description string; the AsType variants also
    // pass the expected class.
    target.mTextAppVersion = ViewFinder.findRequiredViewAsType(source, R.id.text_app_version, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.mWeChatTv = ViewFinder.findRequiredViewAsType(source, R.id.tv_wechat, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.mViewDividerWeChat = ViewFinder.findRequiredView(source, R.id.view_divider_we_chat, StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The WeChat row is fetched as a plain View first because it serves as the click target and,
    // after castView, also fills the LinearLayout field.
    view = ViewFinder.findRequiredView(source, R.id.rl_we_chat, StringDecoder.decode(new byte[]{}, new byte[]{}));
    target.mLlWeChat = ViewFinder.castView(view, R.id.rl_we_chat, StringDecoder.decode(new byte[]{}, new byte[]{}), LinearLayout.class);
    weChatRow = view;
    // All ten listeners forward to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvPhone = ViewFinder.findRequiredViewAsType(source, R.id.tvPhone, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.mTvEmail = ViewFinder.findRequiredViewAsType(source, R.id.tvEmail, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.mTvWebAddress = ViewFinder.findRequiredViewAsType(source, R.id.tv_website_address, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    target.txtSoure = ViewFinder.findRequiredViewAsType(source, R.id.txtSoure, StringDecoder.decode(new byte[]{}, new byte[]{}), TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.rl_net_address, StringDecoder.decode(new byte[]{}, new byte[]{}));
    netAddressRow = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.rl_email_address, StringDecoder.decode(new byte[]{}, new byte[]{}));
    emailRow = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.rl_contact_us, StringDecoder.decode(new byte[]{}, new byte[]{}));
    contactUsRow = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.text_agreement_user, StringDecoder.decode(new byte[]{}, new byte[]{}));
    userAgreementText = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.text_agreement_privacy, StringDecoder.decode(new byte[]{}, new byte[]{}));
    privacyAgreementText = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.commtitle_back, StringDecoder.decode(new byte[]{}, new byte[]{}));
    backButton = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.commtitle_text, StringDecoder.decode(new byte[]{}, new byte[]{}));
    titleText = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.rl_private_setting, StringDecoder.decode(new byte[]{}, new byte[]{}));
    privateSettingRow = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.rl_user_agree, StringDecoder.decode(new byte[]{}, new byte[]{}));
    userAgreeRow = view;
    view.setOnClickListener(new ClickCallback() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QjAboutUsActivity target = this.target;
    // A second call finds target null and throws, so a binding cannot be released twice.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Cleared before the field resets, so the guard above sees the released state even if a later
    // step throws.
    this.target = null;

    // Drops the activity's view references, matching the eight fields assigned in the constructor.
    target.mTextAppVersion = null;
    target.mWeChatTv = null;
    target.mViewDividerWeChat = null;
    target.mLlWeChat = null;
    target.mTvPhone = null;
    target.mTvEmail = null;
    target.mTvWebAddress = null;
    target.txtSoure = null;

    // Removing each listener releases the callback, which holds target, before the row reference
    // itself is dropped.
    weChatRow.setOnClickListener(null);
    weChatRow = null;
    netAddressRow.setOnClickListener(null);
    netAddressRow = null;
    emailRow.setOnClickListener(null);
    emailRow = null;
    contactUsRow.setOnClickListener(null);
    contactUsRow = null;
    userAgreementText.setOnClickListener(null);
    userAgreementText = null;
    privacyAgreementText.setOnClickListener(null);
    privacyAgreementText = null;
    backButton.setOnClickListener(null);
    backButton = null;
    titleText.setOnClickListener(null);
    titleText = null;
    privateSettingRow.setOnClickListener(null);
    privateSettingRow = null;
    userAgreeRow.setOnClickListener(null);
    userAgreeRow = null;
  }
}
