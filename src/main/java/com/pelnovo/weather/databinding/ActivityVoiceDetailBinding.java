/*
 * Gives the activity_voice_detail layout a data-binding class with its frame_content FrameLayout
 * in a final field. Both inflate overloads and bind pass DataBindingUtil's default component, and
 * each returns the binding the runtime creates for that layout, cast to this type.
 */
package com.pelnovo.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.pelnovo.tianqi.R;

public abstract class ActivityVoiceDetailBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the subclass's view lookup and marked non-null, so callers
   * use it without checks.
   */
  @NonNull
  public final FrameLayout frameContent;

  public ActivityVoiceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameContent) {
    // _localFieldCount is passed on unchanged; the shown subclass passes 0 because it observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContent = frameContent;
  }

  @NonNull
  public static ActivityVoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityVoiceDetailBinding>inflateInternal(inflater, R.layout.activity_voice_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach, so the caller adds the
    // returned root itself.
    return ViewDataBinding.<ActivityVoiceDetailBinding>inflateInternal(inflater, R.layout.activity_voice_detail, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVoiceDetailBinding bind(@NonNull View view) {
    return (ActivityVoiceDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_voice_detail);
  }
}
