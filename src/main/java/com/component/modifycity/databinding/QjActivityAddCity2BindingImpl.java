/*
 * Fills the add-city binding from a view tree. mapBindings walks the root and stores each view
 * with a listed id in its numbered slot, and the constructor casts slots 1 to 8 into the base
 * fields. The layout binds no variables, so a binding pass only clears the dirty flags and changes
 * no views.
 */
package com.component.modifycity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

public class QjActivityAddCity2BindingImpl extends QjActivityAddCity2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 belongs to the root, which
        // is why mapBindings is asked for 9 slots for 8 ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_city_back, 1);
        sViewsWithIds.put(R.id.et_search_city_content, 2);
        sViewsWithIds.put(R.id.ll_no_search_city_hint, 3);
        sViewsWithIds.put(R.id.rl_search_city_clear, 4);
        sViewsWithIds.put(R.id.rl_search_city_result, 5);
        sViewsWithIds.put(R.id.rl_search_city_result_layout, 6);
        sViewsWithIds.put(R.id.search_city_result_recycle, 7);
        sViewsWithIds.put(R.id.tv_search_city_hint, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;


    public QjActivityAddCity2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private QjActivityAddCity2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the base constructor's parameter order; swapping two entries would
        // cast a view to the wrong type and throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) root;
        // Clears any tag the layout set on the root before setRootTag tags it.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, since this layout has no variables to mark dirty.
                mDirtyFlags = 0x1L;
        }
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
            return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that invalidateAll uses, so a concurrent
        // invalidate is either seen here or left for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // all bits set: everything is dirty until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
