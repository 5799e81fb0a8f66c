/*
 * Holds typed references to the views of the qj_activity_test layout: a ConstraintLayout root, a
 * FrameLayout ad container and five TextViews. inflate builds the view tree with a LayoutInflater
 * and hands its root to bind. bind looks up each child by id in a fixed order and then either
 * passes all of them to the private constructor or throws, naming the first id it could not find.
 * The root itself serves as both rootView and layoutRoot, so it needs no lookup.
 */
package com.caldara.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView testAd;

  @NonNull
  public final TextView testAdConfig;

  @NonNull
  public final TextView testConfig;

  @NonNull
  public final TextView testLocalConfig;

  @NonNull
  public final TextView testYywConfig;

  private QjActivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView testAd, @NonNull TextView testAdConfig, @NonNull TextView testConfig,
      @NonNull TextView testLocalConfig, @NonNull TextView testYywConfig) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.layoutRoot = layoutRoot;
    this.testAd = testAd;
    this.testAdConfig = testAdConfig;
    this.testConfig = testConfig;
    this.testLocalConfig = testLocalConfig;
    this.testYywConfig = testYywConfig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QjActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters. Attaching is
    // left to the check below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.qj_activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjActivityTestBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If ad_container is present but
    // test_ad is absent, id still holds R.id.test_ad when the block is left, and that name is
    // reported.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The layout root is the inflated view itself, so it is cast rather than searched for. A
      // root of any other type fails here with a ClassCastException.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.test_ad;
      TextView testAd = ViewBindings.findChildViewById(rootView, id);
      if (testAd == null) {
        break missingId;
      }

      id = R.id.test_ad_config;
      TextView testAdConfig = ViewBindings.findChildViewById(rootView, id);
      if (testAdConfig == null) {
        break missingId;
      }

      id = R.id.test_config;
      TextView testConfig = ViewBindings.findChildViewById(rootView, id);
      if (testConfig == null) {
        break missingId;
      }

      id = R.id.test_local_config;
      TextView testLocalConfig = ViewBindings.findChildViewById(rootView, id);
      if (testLocalConfig == null) {
        break missingId;
      }

      id = R.id.test_yyw_config;
      TextView testYywConfig = ViewBindings.findChildViewById(rootView, id);
      if (testYywConfig == null) {
        break missingId;
      }

      return new QjActivityTestBinding((ConstraintLayout) rootView, adContainer, layoutRoot, testAd,
          testAdConfig, testConfig, testLocalConfig, testYywConfig);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name, which is appended to the decoded prefix to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[] {},
        new byte[] {}).concat(missingId));
  }
}
