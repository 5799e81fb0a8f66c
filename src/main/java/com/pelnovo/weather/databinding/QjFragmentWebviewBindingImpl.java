/*
 * Provides a data-binding form of qj_fragment_webview that extends ViewDataBinding directly rather
 * than QjFragmentWebviewBinding. It exposes webview_llyt and keeps the FrameLayout root in
 * mboundView0. The constructor takes both views from a two-slot array built by mapBindings. After
 * that the class has no variables or observed fields, so its binding cycle only sets and clears a
 * single dirty bit.
 */
package com.pelnovo.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnovo.tianqi.R;

public class QjFragmentWebviewBindingImpl extends ViewDataBinding  {

    @NonNull
    public final android.widget.LinearLayout webviewLlyt;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps webview_llyt to slot 1 of the bindings array; slot 0 holds the root.
        sViewsWithIds.put(R.id.webview_llyt, 1);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public QjFragmentWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private QjFragmentWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        // Throws ClassCastException if the view with ID webview_llyt is not a LinearLayout.
        this.webviewLlyt = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the runtime; here that pass only resets mDirtyFlags to
        // 0.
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
