/*
 * Binds the scenic recommendation layout to typed view fields. The static table maps fourteen view
 * ids to slots in a bindings array. The public constructor fills a fifteen-slot array through
 * mapBindings, and the private constructor passes slots 1 to 14 to the superclass in a fixed
 * order, with the root in slot 0. The layout has no variables or observable fields, so the dirty
 * flag is the only state, and executeBindings only clears it.
 */
package com.module.panorama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

public class QjActivityScenicRecommendBindingImpl extends QjActivityScenicRecommendBinding {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's value is its slot in the bindings array and must match the cast order in the
        // private constructor; for example, rv_scenic_recommend at 10 is cast to RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ad_container, 1);
        sViewsWithIds.put(R.id.content_scroll_layout, 2);
        sViewsWithIds.put(R.id.et_search_content, 3);
        sViewsWithIds.put(R.id.hint_extend, 4);
        sViewsWithIds.put(R.id.iv_look_more, 5);
        sViewsWithIds.put(R.id.rl_recycler_view_parent, 6);
        sViewsWithIds.put(R.id.rl_scroll_content, 7);
        sViewsWithIds.put(R.id.rl_search_clear, 8);
        sViewsWithIds.put(R.id.rl_search_parent, 9);
        sViewsWithIds.put(R.id.rv_scenic_recommend, 10);
        sViewsWithIds.put(R.id.rv_search_result, 11);
        sViewsWithIds.put(R.id.scroll_down_layout, 12);
        sViewsWithIds.put(R.id.tv_look_more, 13);
        sViewsWithIds.put(R.id.v_finish, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public QjActivityScenicRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 15: slot 0 for the root plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private QjActivityScenicRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, and each bindings index below must agree
        // with sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.module.panorama.widget.scrolllayout.ScrollLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) root;
        // Clears the root's plain tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every id reports true and the passed value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flags is all that is needed for
            // hasPendingBindings to return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
