/*
 * Maps Android layout resource ids to the data-binding classes for nine voice-broadcast layouts,
 * so that a binding can be built for an inflated view. A static SparseIntArray turns each resource
 * id into a local constant from 1 to 9. The single-view getDataBinder switches on that constant,
 * checks the root view's tag against the string expected for that layout, and constructs the
 * matching binding implementation. getLayoutId goes the other way, from a tag string to a resource
 * id through LayoutNameIdMap, and convertBrIdToString looks up binding-variable names in
 * BrIdNameMap. collectDependencies returns the mappers of the two libraries this module builds on,
 * so that their layouts can also be resolved.
 */
package com.module.voicebroadcast;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.voicebroadcast.databinding.QjActivityVoiceMainBindingImpl;
import com.module.voicebroadcast.databinding.QjActivityVoicePlayDetailBindingImpl;
import com.module.voicebroadcast.databinding.QjActivityVoiceSettingBindingImpl;
import com.module.voicebroadcast.databinding.QjLayoutViewGuideBottomBindingImpl;
import com.module.voicebroadcast.databinding.QjVoiceLayoutItemRepeatBindingImpl;
import com.module.voicebroadcast.databinding.QjVoiceNewsBigImageBindingImpl;
import com.module.voicebroadcast.databinding.QjVoiceNewsTextBindingImpl;
import com.module.voicebroadcast.databinding.QjVoiceRemindSwitchBindingImpl;
import com.module.voicebroadcast.databinding.QjVoiceSwitchTimingBindingImpl;
import com.pelnovo.tianqi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here. Each id must stay unique and positive.
   */
  private static final int LAYOUT_QJACTIVITYVOICEMAIN = 1;

  private static final int LAYOUT_QJACTIVITYVOICEPLAYDETAIL = 2;

  private static final int LAYOUT_QJACTIVITYVOICESETTING = 3;

  private static final int LAYOUT_QJLAYOUTVIEWGUIDEBOTTOM = 4;

  private static final int LAYOUT_QJVOICELAYOUTITEMREPEAT = 5;

  private static final int LAYOUT_QJVOICENEWSBIGIMAGE = 6;

  private static final int LAYOUT_QJVOICENEWSTEXT = 7;

  private static final int LAYOUT_QJVOICEREMINDSWITCH = 8;

  private static final int LAYOUT_QJVOICESWITCHTIMING = 9;

  /**
   * Keyed by R.layout resource id. The initial capacity of 9 matches the nine entries put in the
   * static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qj_activity_voice_main, LAYOUT_QJACTIVITYVOICEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qj_activity_voice_play_detail, LAYOUT_QJACTIVITYVOICEPLAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qj_activity_voice_setting, LAYOUT_QJACTIVITYVOICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qj_layout_view_guide_bottom, LAYOUT_QJLAYOUTVIEWGUIDEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qj_voice_layout_item_repeat, LAYOUT_QJVOICELAYOUTITEMREPEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qj_voice_news_big_image, LAYOUT_QJVOICENEWSBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qj_voice_news_text, LAYOUT_QJVOICENEWSTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qj_voice_remind_switch, LAYOUT_QJVOICEREMINDSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qj_voice_switch_timing, LAYOUT_QJVOICESWITCHTIMING);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added. Each call creates new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.comm.common_sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 9, since SparseArray.get yields null for a missing key.
    return BrIdNameMap.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A resource id that is not in the lookup yields 0, which skips the tag check and the switch,
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout was inflated. Each case compares it with the
      // string expected for that layout, so a mismatched view is rejected instead of being bound.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched, so this fails with a
      // RuntimeException before the switch.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_QJACTIVITYVOICEMAIN: {
          // The decoded expected string is compared with equals, so a tag of another type, such as
          // an Integer, never matches. It falls through to the exception below, whose message ends
          // with the actual tag.
          if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new QjActivityVoiceMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_QJACTIVITYVOICEPLAYDETAIL: {
          if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new QjActivityVoicePlayDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_QJACTIVITYVOICESETTING: {
          if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new QjActivityVoiceSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_QJLAYOUTVIEWGUIDEBOTTOM: {
          if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new QjLayoutViewGuideBottomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_QJVOICELAYOUTITEMREPEAT: {
          if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new QjVoiceLayoutItemRepeatBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_QJVOICENEWSBIGIMAGE: {
          if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new QjVoiceNewsBigImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_QJVOICENEWSTEXT: {
          if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new QjVoiceNewsTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_QJVOICEREMINDSWITCH: {
          if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new QjVoiceRemindSwitchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_QJVOICESWITCHTIMING: {
          if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new QjVoiceSwitchTimingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
      }
    }
    // Reached only when the layout id is unknown here, because every local id from 1 to 9 either
    // returns a binding or throws inside its case.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so callers cannot tell the
    // two apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutNameIdMap.layoutIds.get(tag);
    // HashMap.get gives null for a missing key. That null is turned into 0 here, since unboxing it
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays return null at once, before views[0] is read; reading it first would
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout this throws when that tag is
      // missing; otherwise execution continues to the final return of null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    return null;
  }

  /**
   * Maps binding-variable ids 0 to 9 to their names. The map is filled once, when the nested class
   * is initialised.
   */
  public static class BrIdNameMap {
    public static final SparseArray<String> brNames;

    static {
      // The capacity of 10 matches the ten ids put below.
      SparseArray<String> tmp = new SparseArray<>(10);
      tmp.put(0, StringDecoder.decode(new byte[]{},
              new byte[]{}));
      tmp.put(1, StringDecoder.decode(new byte[]{},
              new byte[]{}));
      tmp.put(2, StringDecoder.decode(new byte[]{},
              new byte[]{}));
      tmp.put(3, StringDecoder.decode(new byte[]{},
              new byte[]{}));
      tmp.put(4, StringDecoder.decode(new byte[]{},
              new byte[]{}));
      tmp.put(5, StringDecoder.decode(new byte[]{},
              new byte[]{}));
      tmp.put(6, StringDecoder.decode(new byte[]{},
              new byte[]{}));
      tmp.put(7, StringDecoder.decode(new byte[]{},
              new byte[]{}));
      tmp.put(8, StringDecoder.decode(new byte[]{},
              new byte[]{}));
      tmp.put(9, StringDecoder.decode(new byte[]{},
              new byte[]{}));
      // The map is assigned to the final field only after all ten entries are in.
      brNames = tmp;
    }
  }

  /**
   * Works in the opposite direction to INTERNAL_LAYOUT_ID_LOOKUP: it maps a tag string to an
   * R.layout resource id and holds the same nine layouts.
   */
  public static class LayoutNameIdMap {
    public static final HashMap<String, Integer> layoutIds;

    static {
      // The capacity of 9 matches the nine layouts put below. getLayoutId reads this map with the
      // view tag as the key.
      HashMap<String, Integer> tmp = new HashMap<>(9);
      tmp.put(StringDecoder.decode(new byte[]{},
              new byte[]{}), R.layout.qj_activity_voice_main);
      tmp.put(StringDecoder.decode(new byte[]{},
              new byte[]{}), R.layout.qj_activity_voice_play_detail);
      tmp.put(StringDecoder.decode(new byte[]{},
              new byte[]{}), R.layout.qj_activity_voice_setting);
      tmp.put(StringDecoder.decode(new byte[]{},
              new byte[]{}), R.layout.qj_layout_view_guide_bottom);
      tmp.put(StringDecoder.decode(new byte[]{},
              new byte[]{}), R.layout.qj_voice_layout_item_repeat);
      tmp.put(StringDecoder.decode(new byte[]{},
              new byte[]{}), R.layout.qj_voice_news_big_image);
      tmp.put(StringDecoder.decode(new byte[]{},
              new byte[]{}), R.layout.qj_voice_news_text);
      tmp.put(StringDecoder.decode(new byte[]{},
              new byte[]{}), R.layout.qj_voice_remind_switch);
      tmp.put(StringDecoder.decode(new byte[]{},
              new byte[]{}), R.layout.qj_voice_switch_timing);
      // The map is assigned to the final field only after every layout entry has been added.
      layoutIds = tmp;
    }
  }
}
