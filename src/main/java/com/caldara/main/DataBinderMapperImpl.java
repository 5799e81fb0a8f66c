/*
 * Maps Android layout resource ids to the generated data-binding classes for six layouts. A static
 * SparseIntArray turns each resource id into a small local constant from 1 to 6. getDataBinder
 * switches on that constant, checks the root view's tag and builds the matching binding.
 * getLayoutId goes the other way, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads BrIdNameMap. collectDependencies returns the mappers of two other
 * modules, so layouts not listed here can still be resolved.
 */
package com.caldara.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caldara.main.databinding.QjActivityAppwidgetSettingBindingImpl;
import com.caldara.main.databinding.QjActivityFlashBindingImpl;
import com.caldara.main.databinding.QjActivityFlashHotBindingImpl;
import com.caldara.main.databinding.QjActivityLauncherLayoutBindingImpl;
import com.caldara.main.databinding.QjActivityMasterBindingImpl;
import com.caldara.main.databinding.QjActivityMasterHotBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys start at 1 because SparseIntArray.get returns 0 for an unknown id, and
   * getDataBinder treats 0 as a layout it does not handle.
   */
  private static final int LAYOUT_QJACTIVITYAPPWIDGETSETTING = 1;

  private static final int LAYOUT_QJACTIVITYFLASH = 2;

  private static final int LAYOUT_QJACTIVITYFLASHHOT = 3;

  private static final int LAYOUT_QJACTIVITYLAUNCHERLAYOUT = 4;

  private static final int LAYOUT_QJACTIVITYMASTER = 5;

  private static final int LAYOUT_QJACTIVITYMASTERHOT = 6;

  /**
   * Keys are layout resource ids and values are the local constants above; the capacity of 6
   * matches the six entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovo.tianqi.R.layout.qj_activity_appwidget_setting, LAYOUT_QJACTIVITYAPPWIDGETSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovo.tianqi.R.layout.qj_activity_flash, LAYOUT_QJACTIVITYFLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovo.tianqi.R.layout.qj_activity_flash_hot, LAYOUT_QJACTIVITYFLASHHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovo.tianqi.R.layout.qj_activity_launcher_layout, LAYOUT_QJACTIVITYLAUNCHERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovo.tianqi.R.layout.qj_activity_master, LAYOUT_QJACTIVITYMASTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelnovo.tianqi.R.layout.qj_activity_master_hot, LAYOUT_QJACTIVITYMASTERHOT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each mapper returned here is a separate lookup for layouts that this mapper does not list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.comm.common_sdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put; only id 0 is registered in
    // BrIdNameMap.
    String tmpVal = BrIdNameMap.namesByBrId.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layout id yields 0, which skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root view without a tag cannot be matched to any of these layouts, so the method throws
      // instead of returning a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_QJACTIVITYAPPWIDGETSETTING: {
          // The tag must equal the expected string exactly; on a mismatch it throws with the
          // actual tag appended, rather than building a binding of the wrong class.
          if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new QjActivityAppwidgetSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_QJACTIVITYFLASH: {
          if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new QjActivityFlashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_QJACTIVITYFLASHHOT: {
          if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new QjActivityFlashHotBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_QJACTIVITYLAUNCHERLAYOUT: {
          if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new QjActivityLauncherLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_QJACTIVITYMASTER: {
          if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new QjActivityMasterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
        case  LAYOUT_QJACTIVITYMASTERHOT: {
          if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
            return new QjActivityMasterHotBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
        }
      }
    }
    // Reached for unknown layout ids, and for a positive constant that matches no case, which the
    // six constants above rule out.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as a tag with no entry.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag, and unboxing that null into int would throw
    // NullPointerException, so it is mapped to 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns before views[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, and this overload builds no binding, so a known
      // layout whose first view has a tag still ends with null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    return null;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Maps tag strings to layout resource ids for getLayoutId, with six entries.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.pelnovo.tianqi.R.layout.qj_activity_appwidget_setting);
      sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.pelnovo.tianqi.R.layout.qj_activity_flash);
      sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.pelnovo.tianqi.R.layout.qj_activity_flash_hot);
      sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.pelnovo.tianqi.R.layout.qj_activity_launcher_layout);
      sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.pelnovo.tianqi.R.layout.qj_activity_master);
      sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.pelnovo.tianqi.R.layout.qj_activity_master_hot);
    }
  }

  public static class BrIdNameMap {
    /**
     * Maps binding variable ids to names for convertBrIdToString, and holds a single entry under
     * id 0.
     */
    public static final SparseArray<String> namesByBrId = new SparseArray<String>(1);

    static {
      namesByBrId.put(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}
