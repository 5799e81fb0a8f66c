/*
 * Binds the qj_item_voice_word layout to typed fields. inflate creates the RelativeLayout root and
 * hands it to bind, which looks up the word_tv TextView and the word_ad FrameLayout by id. bind
 * then builds the object, or throws if either child is absent. The same root is stored in two
 * fields, so getRoot and the public rootView field return one view.
 */
package com.module.voicenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjItemVoiceWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView wordTv;

  @NonNull
  public final FrameLayout wordAd;

  private QjItemVoiceWordBinding(@NonNull RelativeLayout rootView_, @NonNull RelativeLayout rootView, @NonNull TextView wordTv, @NonNull FrameLayout wordAd) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.wordTv = wordTv;
    this.wordAd = wordAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static QjItemVoiceWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjItemVoiceWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies the root's layout params even though attachToRoot is false.
    // The root is added to parent below only when asked, and parent must then not be null.
    View root = inflater.inflate(R.layout.qj_item_voice_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjItemVoiceWordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is then reported.
    int id;
    missingId: {
      id = R.id.word_tv;
      TextView wordTv = ViewBindings.findChildViewById(rootView, id);
      if (wordTv == null) {
        break missingId;
      }

      id = R.id.word_ad;
      FrameLayout wordAd = ViewBindings.findChildViewById(rootView, id);
      if (wordAd == null) {
        break missingId;
      }

      // Both casts throw ClassCastException if the root is not a RelativeLayout.
      return new QjItemVoiceWordBinding((RelativeLayout) rootView, (RelativeLayout) rootView, wordTv, wordAd);
    }
    // This runs only after a break. id holds the lookup that failed: for example, word_ad when
    // word_tv was found. The exception message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
