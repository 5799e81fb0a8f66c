/*
 * Concrete binding for the panorama pay layout that declares no variables or expressions, so it
 * only maps the view tree to fields and tracks one dirty bit. The public constructor scans the
 * root with mapBindings, using sViewsWithIds to place each id-bearing view at a fixed array index.
 * It then hands that array to the parent constructor, tags the root and calls invalidateAll.
 * executeBindings only clears the dirty flags because there is nothing to apply.
 */
package com.module.panorama.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

public class QjLayoutPanoramaPayBindingImpl extends QjLayoutPanoramaPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root, which is why the
     * indices here start at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_panorama_late_show, 1);
        sViewsWithIds.put(R.id.parent_pay, 2);
        sViewsWithIds.put(R.id.parent_retain, 3);
        sViewsWithIds.put(R.id.rl_retain, 4);
        sViewsWithIds.put(R.id.tv_retain1, 5);
        sViewsWithIds.put(R.id.tv_retain_exit, 6);
        sViewsWithIds.put(R.id.tv_retain2, 7);
        sViewsWithIds.put(R.id.iv_retain, 8);
        sViewsWithIds.put(R.id.btn_to_ad, 9);
        sViewsWithIds.put(R.id.btn_to_pay, 10);
    }

    /**
     * Starts with every bit set, and any nonzero value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;

    public QjLayoutPanoramaPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: ten mapped ids at indices 1 to 10 plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private QjLayoutPanoramaPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Removes the tag left on the root after mapping; setRootTag then stores this binding on
        // the root so a later bind or lookup on that view can find it.
        this.vRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which in turn runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Reports success for any variableId although nothing is stored, since the layout
            // declares no variables.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a change notification never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to zero makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
