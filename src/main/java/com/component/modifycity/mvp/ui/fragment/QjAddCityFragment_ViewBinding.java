/*
 * Binds the tab strip, pager and bottom ad views of QjAddCityFragment from an inflated source
 * view, and clears them on unbind, following the Butter Knife Unbinder contract. No listeners are
 * wired, so unbind only nulls the fields.
 */
package com.component.modifycity.mvp.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.comm.common_sdk.widget.ShadowLayout;
import com.comm.common_sdk.widget.smarttablayout.SmartTabLayout;
import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;
import unnamed.ViewFinder;

/**
 * @QjAddCityFragment的ViewBinding类
 */
public class QjAddCityFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds null here and throws IllegalStateException.
   */
  private QjAddCityFragment target;

  @UiThread
  public QjAddCityFragment_ViewBinding(QjAddCityFragment target, View source) {
    // Each view is looked up by its resource id in source and written straight into the fragment's
    // field, so those fields must stay visible to this class.
    this.target = target;

    target.smartTabLayout = ViewFinder.findRequiredViewAsType(source, R.id.add_city_tablayout, StringDecoder.decode(new byte[]{}, new byte[]{}), SmartTabLayout.class);
    target.addCityViewPager = ViewFinder.findRequiredViewAsType(source, R.id.add_city_viewpager, StringDecoder.decode(new byte[]{}, new byte[]{}), ViewPager.class);
    target.bottomAdFl = ViewFinder.findRequiredViewAsType(source, R.id.bottom_ad_fl, StringDecoder.decode(new byte[]{}, new byte[]{}), FrameLayout.class);
    target.bottomAdSl = ViewFinder.findRequiredViewAsType(source, R.id.bottom_ad_sl, StringDecoder.decode(new byte[]{}, new byte[]{}), ShadowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QjAddCityFragment target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    this.target = null;

    target.smartTabLayout = null;
    target.addCityViewPager = null;
    target.bottomAdFl = null;
    target.bottomAdSl = null;

  }
}
