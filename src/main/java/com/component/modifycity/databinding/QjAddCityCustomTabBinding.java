/*
 * Binds the qj_add_city_custom_tab tree to typed fields: a RelativeLayout root holding a
 * FrameLayout, an ImageView and a TextView. Creating the root goes through inflate, and inflate
 * always ends in bind. bind checks the three child ids in order and either builds the holder or
 * throws with the name of the first id not found. Because the constructor is private, every
 * instance has all three fields non-null.
 */
package com.component.modifycity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjAddCityCustomTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout layoutBgAnimation;

  @NonNull
  public final ImageView textBgBottom;

  @NonNull
  public final TextView zxAddCityCustomText;

  private QjAddCityCustomTabBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout layoutBgAnimation, @NonNull ImageView textBgBottom,
      @NonNull TextView zxAddCityCustomText) {
    this.rootView = rootView;
    this.layoutBgAnimation = layoutBgAnimation;
    this.textBgBottom = textBgBottom;
    this.zxAddCityCustomText = zxAddCityCustomText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjAddCityCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjAddCityCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachment out of the inflater so that the root, not the parent, reaches bind. The
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.qj_add_city_custom_tab, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjAddCityCustomTabBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported below.
    int id;
    missingId: {
      // A failed lookup leaves id at that step's value. For example, a missing text_bg_bottom
      // reports R.id.text_bg_bottom even when zx_add_city_custom_text is also absent.
      id = R.id.layout_bg_animation;
      FrameLayout layoutBgAnimation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBgAnimation == null) {
        break missingId;
      }

      id = R.id.text_bg_bottom;
      ImageView textBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBgBottom == null) {
        break missingId;
      }

      id = R.id.zx_add_city_custom_text;
      TextView zxAddCityCustomText = ViewBindings.findChildViewById(rootView, id);
      if (zxAddCityCustomText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new QjAddCityCustomTabBinding((RelativeLayout) rootView, layoutBgAnimation,
          textBgBottom, zxAddCityCustomText);
    }
    // The message ends with the full resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},new byte[]{}).concat(missingId));
  }
}
