/*
 * Holds typed references to the views of the qj_fragment_voice layout, whose root is a
 * RelativeLayout. inflate builds the view tree, optionally adds it to a parent, and hands the root
 * to bind. bind looks up each child id in a fixed order; when all are found, it passes them to the
 * private constructor, which only assigns final fields. If an id cannot be found, no binding is
 * built, and a NullPointerException is thrown whose message ends with that id's resource name. An
 * instance keeps nothing beyond these view references.
 */
package com.module.voicenew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.comm.widget.empty.StatusView;
import com.comm.widget.title.CommonTitleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

public final class QjFragmentVoiceBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. It is the same view that was passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and assigned once by the private constructor, which only bind
   * calls. A binding therefore stays tied to the one view tree it was resolved from.
   */
  @NonNull
  public final SmartRefreshLayout voiceSmartRefreshLayout;

  @NonNull
  public final ClassicsHeader voiceHeader;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final ImageView wordBg;

  @NonNull
  public final CommonTitleLayout commonTitleLayout;

  @NonNull
  public final ConstraintLayout controlClyt;

  @NonNull
  public final ConstraintLayout contrastClyt;

  @NonNull
  public final ImageView contrastImg;

  @NonNull
  public final LottieAnimationView contrastLottieAnimation;

  @NonNull
  public final ConstraintLayout monthClyt;

  @NonNull
  public final ImageView monthImg;

  @NonNull
  public final LottieAnimationView monthLottieAnimation;

  @NonNull
  public final ConstraintLayout wordClyt;

  @NonNull
  public final ImageView wordImg;

  @NonNull
  public final LottieAnimationView wordLottieAnimation;

  @NonNull
  public final ImageView controlPlay;

  @NonNull
  public final ImageView controlVolumeDown;

  @NonNull
  public final ImageView controlVolumeUp;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView playTipsImg;

  @NonNull
  public final LottieAnimationView playLottieAnim;

  @NonNull
  public final RelativeLayout rlytNextTips;

  @NonNull
  public final TextView tvNextTips;

  @NonNull
  public final RelativeLayout rlytSlideup;

  @NonNull
  public final LottieAnimationView slideupLottieAnim;

  @NonNull
  public final StatusView voiceViewStatus;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View bottomView;

  /**
   * Parameters come in lookup order and must line up with the call at the end of bind. Many
   * neighbouring parameters share a type, so swapping two of them would still compile and silently
   * put views into the wrong fields.
   */
  private QjFragmentVoiceBinding(@NonNull RelativeLayout rootView, @NonNull SmartRefreshLayout voiceSmartRefreshLayout, @NonNull ClassicsHeader voiceHeader, @NonNull ViewPager2 viewpager, @NonNull ImageView wordBg, @NonNull CommonTitleLayout commonTitleLayout, @NonNull ConstraintLayout controlClyt, @NonNull ConstraintLayout contrastClyt, @NonNull ImageView contrastImg, @NonNull LottieAnimationView contrastLottieAnimation, @NonNull ConstraintLayout monthClyt, @NonNull ImageView monthImg, @NonNull LottieAnimationView monthLottieAnimation, @NonNull ConstraintLayout wordClyt, @NonNull ImageView wordImg, @NonNull LottieAnimationView wordLottieAnimation, @NonNull ImageView controlPlay, @NonNull ImageView controlVolumeDown, @NonNull ImageView controlVolumeUp, @NonNull SeekBar seekBar, @NonNull ImageView playTipsImg, @NonNull LottieAnimationView playLottieAnim, @NonNull RelativeLayout rlytNextTips, @NonNull TextView tvNextTips, @NonNull RelativeLayout rlytSlideup, @NonNull LottieAnimationView slideupLottieAnim, @NonNull StatusView voiceViewStatus, @NonNull View bottomView) {
    this.rootView = rootView;
    this.voiceSmartRefreshLayout = voiceSmartRefreshLayout;
    this.voiceHeader = voiceHeader;
    this.viewpager = viewpager;
    this.wordBg = wordBg;
    this.commonTitleLayout = commonTitleLayout;
    this.controlClyt = controlClyt;
    this.contrastClyt = contrastClyt;
    this.contrastImg = contrastImg;
    this.contrastLottieAnimation = contrastLottieAnimation;
    this.monthClyt = monthClyt;
    this.monthImg = monthImg;
    this.monthLottieAnimation = monthLottieAnimation;
    this.wordClyt = wordClyt;
    this.wordImg = wordImg;
    this.wordLottieAnimation = wordLottieAnimation;
    this.controlPlay = controlPlay;
    this.controlVolumeDown = controlVolumeDown;
    this.controlVolumeUp = controlVolumeUp;
    this.seekBar = seekBar;
    this.playTipsImg = playTipsImg;
    this.playLottieAnim = playLottieAnim;
    this.rlytNextTips = rlytNextTips;
    this.tvNextTips = tvNextTips;
    this.rlytSlideup = rlytSlideup;
    this.slideupLottieAnim = slideupLottieAnim;
    this.voiceViewStatus = voiceViewStatus;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored layout root, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static QjFragmentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller receives a detached root and must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QjFragmentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflating with true would return the
    // parent instead of the inflated root. The view is added by addView below, so bind still
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.qj_fragment_voice, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QjFragmentVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is then reported.
    int id;
    missingId: {
      id = R.id.voice_smart_refresh_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing carries the id. The root is therefore taken from the argument rather
      // than looked up.
      SmartRefreshLayout voiceSmartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.voice_header;
      ClassicsHeader voiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (voiceHeader == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.word_bg;
      ImageView wordBg = ViewBindings.findChildViewById(rootView, id);
      if (wordBg == null) {
        break missingId;
      }

      id = R.id.common_title_layout;
      CommonTitleLayout commonTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleLayout == null) {
        break missingId;
      }

      id = R.id.control_clyt;
      ConstraintLayout controlClyt = ViewBindings.findChildViewById(rootView, id);
      if (controlClyt == null) {
        break missingId;
      }

      // The contrast, month and word groups are each read as container, then image, then Lottie
      // view. A missing view in an earlier group hides any gap in a later one.
      id = R.id.contrast_clyt;
      ConstraintLayout contrastClyt = ViewBindings.findChildViewById(rootView, id);
      if (contrastClyt == null) {
        break missingId;
      }

      id = R.id.contrast_img;
      ImageView contrastImg = ViewBindings.findChildViewById(rootView, id);
      if (contrastImg == null) {
        break missingId;
      }

      id = R.id.contrast_lottie_animation;
      LottieAnimationView contrastLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (contrastLottieAnimation == null) {
        break missingId;
      }

      id = R.id.month_clyt;
      ConstraintLayout monthClyt = ViewBindings.findChildViewById(rootView, id);
      if (monthClyt == null) {
        break missingId;
      }

      id = R.id.month_img;
      ImageView monthImg = ViewBindings.findChildViewById(rootView, id);
      if (monthImg == null) {
        break missingId;
      }

      id = R.id.month_lottie_animation;
      LottieAnimationView monthLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (monthLottieAnimation == null) {
        break missingId;
      }

      id = R.id.word_clyt;
      ConstraintLayout wordClyt = ViewBindings.findChildViewById(rootView, id);
      if (wordClyt == null) {
        break missingId;
      }

      id = R.id.word_img;
      ImageView wordImg = ViewBindings.findChildViewById(rootView, id);
      if (wordImg == null) {
        break missingId;
      }

      id = R.id.word_lottie_animation;
      LottieAnimationView wordLottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (wordLottieAnimation == null) {
        break missingId;
      }

      id = R.id.control_play;
      ImageView controlPlay = ViewBindings.findChildViewById(rootView, id);
      if (controlPlay == null) {
        break missingId;
      }

      id = R.id.control_volume_down;
      ImageView controlVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (controlVolumeDown == null) {
        break missingId;
      }

      id = R.id.control_volume_up;
      ImageView controlVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (controlVolumeUp == null) {
        break missingId;
      }

      // Example: if seek_bar and bottom_view are both absent, the scan breaks here with id equal
      // to R.id.seek_bar. Only that name reaches the exception, and the missing bottom_view
      // surfaces only after seek_bar is restored.
      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.play_tips_img;
      ImageView playTipsImg = ViewBindings.findChildViewById(rootView, id);
      if (playTipsImg == null) {
        break missingId;
      }

      id = R.id.play_lottie_anim;
      LottieAnimationView playLottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (playLottieAnim == null) {
        break missingId;
      }

      id = R.id.rlyt_next_tips;
      RelativeLayout rlytNextTips = ViewBindings.findChildViewById(rootView, id);
      if (rlytNextTips == null) {
        break missingId;
      }

      id = R.id.tv_next_tips;
      TextView tvNextTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTips == null) {
        break missingId;
      }

      id = R.id.rlyt_slideup;
      RelativeLayout rlytSlideup = ViewBindings.findChildViewById(rootView, id);
      if (rlytSlideup == null) {
        break missingId;
      }

      id = R.id.slideup_lottie_anim;
      LottieAnimationView slideupLottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (slideupLottieAnim == null) {
        break missingId;
      }

      id = R.id.voice_view_status;
      StatusView voiceViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (voiceViewStatus == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means every child id above was found.
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The root cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new QjFragmentVoiceBinding((RelativeLayout) rootView, voiceSmartRefreshLayout, voiceHeader, viewpager, wordBg, commonTitleLayout, controlClyt, contrastClyt, contrastImg, contrastLottieAnimation, monthClyt, monthImg, monthLottieAnimation, wordClyt, wordImg, wordLottieAnimation, controlPlay, controlVolumeDown, controlVolumeUp, seekBar, playTipsImg, playLottieAnim, rlytNextTips, tvNextTips, rlytSlideup, slideupLottieAnim, voiceViewStatus, bottomView);
    }
    // id still holds the value assigned just before the failed lookup, so this resolves the name
    // of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name. Throwing here means bind never returns a binding
    // with null fields.
    throw new NullPointerException(StringDecoder.decode(new byte[]{},
        new byte[]{}).concat(missingId));
  }
}
