/*
 * Maps this module's two layout resource ids to their generated binding classes for the data
 * binding framework. A static SparseIntArray turns a resource id into a local constant, 1 or 2.
 * getDataBinder uses that constant, checks the root view's tag against an expected string and
 * builds the matching binding. getLayoutId goes the other way, from a tag string through
 * LayoutNameLookup, and convertBrIdToString reads BrIdNames. collectDependencies supplies the
 * mappers of two other libraries so their bindings are resolved too.
 */
package com.jalriria.component.share;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalriria.component.share.databinding.QjActivityShareBindingImpl;
import com.jalriria.component.share.databinding.QjActivityShareTestBindingImpl;
import com.pelnovo.tianqi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
     * layout is not one of this module's.
     */
    private static final int LAYOUT_QJACTIVITYSHARE = 1;

    private static final int LAYOUT_QJACTIVITYSHARETEST = 2;

    /**
     * Keys are R.layout ids and values are the local constants that the switch in getDataBinder
     * dispatches on.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qj_activity_share, LAYOUT_QJACTIVITYSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qj_activity_share_test, LAYOUT_QJACTIVITYSHARETEST);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 2 matches the two dependency mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.comm.common_sdk.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0, the only entry in BrIdNames.
        return BrIdNames.names.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // An unknown layout id maps to 0, so the code skips to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view without a tag cannot be matched to a layout, so this throws instead of
            // returning null.
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            switch(localizedLayoutId) {
                case  LAYOUT_QJACTIVITYSHARE: {
                    // The tag must equal this layout's expected string. Any other tag raises
                    // IllegalArgumentException with the tag appended to the message.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new QjActivityShareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
                case  LAYOUT_QJACTIVITYSHARETEST: {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(tag)) {
                        return new QjActivityShareTestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                }
            }
        }
        // Returning null tells the caller this mapper has no binding for the layout id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same result as a tag that is not found.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutNameLookup.sKeys.get(tag);
        // Unboxes the found resource id, or returns 0 when the key is absent.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array has no root view whose tag could be checked.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. Even a recognised layout with a tag ends at
            // return null here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    public static class LayoutNameLookup {
        /**
         * Maps tag strings to layout resource ids for use by getLayoutId.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);
        static {
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.qj_activity_share);
            sKeys.put(StringDecoder.decode(new byte[]{}, new byte[]{}), R.layout.qj_activity_share_test);
        }
    }
    public static class BrIdNames {
        public static final SparseArray<String> names = new SparseArray<String>(1);
        static {
            // Holds the only name, the one for BR id 0.
            names.put(0, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
