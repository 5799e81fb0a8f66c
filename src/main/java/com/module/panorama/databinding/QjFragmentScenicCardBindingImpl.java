/*
 * Concrete binding for the scenic card layout; the layout declares no variables and no observable
 * fields. The constructor maps the view tree once, passes the four id-bearing views to the base
 * class and schedules a first bind. mDirtyFlags, read and written under the instance lock, records
 * whether a rebind is pending until executeBindings clears it.
 */
package com.module.panorama.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

public class QjFragmentScenicCardBindingImpl extends QjFragmentScenicCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot in the array that mapBindings fills. Slot 0 holds the root, so
        // title lands in slot 1 and btn_to_scenic in slot 4, which is why the array has 5 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.cv_map, 2);
        sViewsWithIds.put(R.id.v_map_top, 3);
        sViewsWithIds.put(R.id.btn_to_scenic, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public QjFragmentScenicCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QjFragmentScenicCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from slot order: button from slot 4, card from 2, title from
        // 1 and map-top from 3, matching the table above.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (CardView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root so that setRootTag can store this binding on the view
        // for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough for this layout. Any nonzero value makes
                // hasPendingBindings return true until executeBindings resets the flags to 0.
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
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
