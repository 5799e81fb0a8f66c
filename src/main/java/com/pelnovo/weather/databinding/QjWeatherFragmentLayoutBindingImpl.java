/*
 * Connects the weather fragment layout to the data binding library: a static table assigns five
 * child views to slots 1 to 5 of a six-slot array, with slot 0 holding the root refresh layout,
 * and the constructor passes the cast slots to the superclass. The layout has no variables to
 * bind, so binding state is a single dirty-flag word guarded by the instance lock. invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings tests it.
 */
package com.pelnovo.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnovo.tianqi.R;

public class QjWeatherFragmentLayoutBindingImpl extends QjWeatherFragmentLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID maps to its slot in the array that mapBindings fills, and these numbers must
        // match the casts in the private constructor. For example,
        // R.id.weather_fragment_recyclerview goes to slot 2 and is read back as bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.weather_fragment_content_rlyt, 1);
        sViewsWithIds.put(R.id.weather_fragment_recyclerview, 2);
        sViewsWithIds.put(R.id.weather_fragment_tips, 3);
        sViewsWithIds.put(R.id.weather_floating_llyt, 4);
        sViewsWithIds.put(R.id.comm_network_errorview, 5);
    }

    public QjWeatherFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: index 0 receives the root, cast below to SmartRefreshLayout,
        // and indices 1 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QjWeatherFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.comm.widget.empty.StatusView) bindings[5]
            , (com.comm.widget.layout.FloatAdLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.comm.widget.recyclerview.ParentRecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        weatherFragmentRefreshlayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the superclass to schedule a pass that ends in executeBindings, which clears the
        // flag set above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
