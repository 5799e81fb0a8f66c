/*
 * Maps four app layout resource IDs to their generated binding classes for Android data binding,
 * and names three further mappers that can resolve other layouts. A static SparseIntArray turns a
 * resource ID into a small internal number. getDataBinder switches on that number, checks the root
 * view's tag against a decoded string, and builds the matching binding. Two nested lookup tables,
 * each filled once by a static initializer, back getLayoutId (tag string to resource ID) and
 * convertBrIdToString (variable ID to name).
 */
package com.pelnovo.weather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.weather.databinding.ActivityVoiceDetailBindingImpl;
import com.pelnovo.weather.databinding.QjActivityEverydayDetailBindingImpl;
import com.pelnovo.weather.databinding.QjFragmentWebviewBindingImpl;
import com.pelnovo.weather.databinding.QjWeatherFragmentLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so in
   * getDataBinder a result of 0 means the layout is not one of these four.
   */
  private static final int LAYOUT_ACTIVITYVOICEDETAIL = 1;

  private static final int LAYOUT_QJACTIVITYEVERYDAYDETAIL = 2;

  private static final int LAYOUT_QJFRAGMENTWEBVIEW = 3;

  private static final int LAYOUT_QJWEATHERFRAGMENTLAYOUT = 4;

  /**
   * Keys are R.layout resource IDs from the com.pelnovo.tianqi package and values are the internal
   * numbers above; the initial capacity of 4 matches the four puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovo.tianqi.R.layout.activity_voice_detail, LAYOUT_ACTIVITYVOICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovo.tianqi.R.layout.qj_activity_everyday_detail, LAYOUT_QJACTIVITYEVERYDAYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovo.tianqi.R.layout.qj_fragment_webview, LAYOUT_QJFRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovo.tianqi.R.layout.qj_weather_fragment_layout, LAYOUT_QJWEATHERFRAGMENTLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the mappers of the base adapters library and two modules, so their layouts can be
    // resolved too; the capacity of 3 matches the three adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.comm.common_sdk.DataBinderMapperImpl());
    result.add(new com.module.voicebroadcast.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered resource ID yields 0, which skips the switch and falls through to return
    // null. For example, any layout outside the four registered in the static block ends up here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag is read once and reused by every case; a missing tag throws before any
      // case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVOICEDETAIL: {
          // The binding is built only when the tag equals the decoded string for this layout;
          // otherwise the IllegalArgumentException message has the actual tag appended. The other
          // three cases follow the same pattern.
          if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new ActivityVoiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_QJACTIVITYEVERYDAYDETAIL: {
          if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new QjActivityEverydayDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_QJFRAGMENTWEBVIEW: {
          if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new QjFragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_QJWEATHERFRAGMENTLAYOUT: {
          if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new QjWeatherFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both return 0, the same value used here for "not found".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any ID other than 0 to 9, so an unknown variable ID gives a
    // null name.
    String tmpVal = BrIdLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null. Otherwise only the first view's tag is checked, and a
    // registered layout whose first view has no tag throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    return null;
  }

  public static class BrIdLookup {
    /**
     * Holds ten entries at indices 0 to 9, each a name from StringDecoder.decode, set once when
     * the class is initialized.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(10);
    static {
      brNames.put(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
      brNames.put(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
      brNames.put(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
      brNames.put(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
      brNames.put(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
      brNames.put(5, StringDecoder.decode(new byte[]{}, new byte[]{}));
      brNames.put(6, StringDecoder.decode(new byte[]{}, new byte[]{}));
      brNames.put(7, StringDecoder.decode(new byte[]{}, new byte[]{}));
      brNames.put(8, StringDecoder.decode(new byte[]{}, new byte[]{}));
      brNames.put(9, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  public static class LayoutIdLookup {
    /**
     * Maps decoded tag strings to the same four resource IDs used in INTERNAL_LAYOUT_ID_LOOKUP;
     * because HashMap.put replaces values, a repeated key would keep only the later ID.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(4);
    static {
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.pelnovo.tianqi.R.layout.activity_voice_detail);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.pelnovo.tianqi.R.layout.qj_activity_everyday_detail);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.pelnovo.tianqi.R.layout.qj_fragment_webview);
      layoutIds.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.pelnovo.tianqi.R.layout.qj_weather_fragment_layout);
    }
  }

}
