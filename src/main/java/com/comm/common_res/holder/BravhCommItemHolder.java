/*
 * A ViewHolder base class for RecyclerView rows built on the BaseViewHolder adapter library. At
 * construction it captures the row's root view and that view's Context, both strongly and through
 * a WeakReference, and optionally a Fragment whose Lifecycle it exposes. Its layout helpers read a
 * horizontal margin dimension through mContext. They then either collapse a container (zero
 * height, GONE) or size it to full width and wrapped height with side and bottom margins. Each
 * helper casts the container's existing params to one specific LayoutParams type, so it must be
 * called on a view whose parent produces that type.
 */
package com.comm.common_res.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnovo.tianqi.R;

import java.lang.ref.WeakReference;

public class BravhCommItemHolder<T> extends BaseViewHolder {

    /**
     * Set only by the two-argument constructor; while it is null, getLifecycle returns null.
     */
    public Fragment mFragment = null;
    public Context mContext = null;
    /**
     * Wraps the same Context that mContext holds strongly; getContext reads through this
     * reference.
     */
    public WeakReference<Context> mWeakRefrence = null;
    /**
     * Uses the runtime class, so each subclass gets its own simple name as its tag.
     */
    public final String TAG = this.getClass().getSimpleName();

    public View rootView;
    public boolean isCacheData = false;

    private void updateTitle(float mate, BravhCommItemHolder holder) {
    }

    /**
     * mContext comes from root, and every layout helper below dereferences it.
     */
    public BravhCommItemHolder(@NonNull View root) {
        super(root);
        if (root != null) {
            rootView = root;
            mContext = root.getContext();
        }
        mWeakRefrence = new WeakReference<>(mContext);
    }

    public BravhCommItemHolder(@NonNull View root,Fragment mF) {
        super(root);
        if (root != null) {
            rootView = root;
            mContext = root.getContext();
        }
        mWeakRefrence = new WeakReference<>(mContext);
        this.mFragment = mF;

    }

    /**
     * Returns null if the reference was never created or has been cleared.
     */
    public Context getContext() {
        if (mWeakRefrence == null)
            return null;
        return mWeakRefrence.get();
    }

    public Lifecycle getLifecycle(){
        if(mFragment != null){
            return mFragment.getLifecycle();
        }
        return null;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Empty here, so subclasses override it to react to attach and detach.
     */
    public void onAttachedToWindow() {
    }

    public void onDetachFromWindow() {
    }

    /**
     * If the view has no params it returns without hiding anything. Otherwise width becomes
     * MATCH_PARENT, height 0 and only the left and right margins are kept, then the view is set
     * GONE. A parent whose params are not MarginLayoutParams makes the cast throw
     * ClassCastException.
     */
    public void setViewGone(View root) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = 0;
        int margin = (int)mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);
        params.setMargins(margin, 0, margin, 0);
        root.setLayoutParams(params);
        root.setVisibility(View.GONE);
    }
    /**
     * Same collapse as setViewGone, but the params must be FrameLayout.LayoutParams.
     */
    public void setHomeViewGone(View root) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = 0;
        int margin = (int)mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);
        params.setMargins(margin, 0, margin, 0);
        root.setLayoutParams(params);
        root.setVisibility(View.GONE);
    }

    /**
     * Builds RecyclerView params when none exist. getDimension returns float pixels and the cast
     * truncates, so 12.75px gives margins (12, 0, 12, 12). Unlike setHomeViewVisible, this leaves
     * visibility unchanged, so a view hidden by setViewGone stays GONE.
     */
    public ViewGroup.LayoutParams setViewVisible(ViewGroup root) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) root.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int margin = (int)mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);
        params.setMargins(margin, 0, margin, margin);
        root.setLayoutParams(params);
        return params;
    }

    /**
     * Also sets VISIBLE, which undoes setHomeViewGone for FrameLayout children.
     */
    public ViewGroup.LayoutParams setHomeViewVisible(ViewGroup root) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int margin = (int)mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);
        params.setMargins(margin, 0, margin, margin);
        root.setLayoutParams(params);
        root.setVisibility(View.VISIBLE);
        return params;
    }

    /**
     * Uses the dp_2 dimension for all three margins instead of the ad margin, and leaves
     * visibility unchanged.
     */
    public ViewGroup.LayoutParams setHomeNewsViewVisible(ViewGroup root) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int margin = (int)mContext.getResources().getDimension(R.dimen.dp_2);
        params.setMargins(margin, 0, margin, margin);
        root.setLayoutParams(params);
        return params;
    }

    /**
     * The RecyclerView-child counterpart of setHomeNewsViewVisible, with the same dp_2 margins.
     */
    public ViewGroup.LayoutParams setNewsViewVisible(ViewGroup root) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) root.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int margin = (int)mContext.getResources().getDimension(R.dimen.dp_2);
        params.setMargins(margin, 0, margin, margin);
        root.setLayoutParams(params);
        return params;
    }

    /**
     * Makes the view visible before resizing it. The margins match setViewVisible, but any
     * MarginLayoutParams subclass is accepted.
     */
    public void setNormalBottomMargin(ViewGroup root) {
        root.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int margin = (int)mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);
        params.setMargins(margin, 0, margin, margin);
        root.setLayoutParams(params);
    }

    public void setTabBottomMargin(ViewGroup root) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) root.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int margin = (int)mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);
        // The bottom margin adds the tab bar height; for example, a 12px margin and a 50px tab
        // give 62. Each dimension is truncated separately before the addition.
        params.setMargins(margin, 0, margin, margin + (int)mContext.getResources().getDimension(R.dimen.bg_main_tab_height));
        root.setLayoutParams(params);
    }

    /**
     * This sets margins on all four sides and does not call setLayoutParams. When root already has
     * params, that same object is changed in place but no relayout is requested. The caller must
     * apply the returned value.
     */
    public ViewGroup.LayoutParams getLayoutParams(ViewGroup root) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) root.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int margin = (int)mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);
        params.setMargins(margin, margin, margin, margin);
        return params;
    }

    /**
     * Top margin is 0 and left, right and bottom use the ad margin; like getLayoutParams, it only
     * returns the params.
     */
    public ViewGroup.LayoutParams getCustomLayoutParams(ViewGroup root) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) root.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int margin = (int)mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);
        params.setMargins(margin, 0, margin, margin);
        return params;
    }

    public ViewGroup.LayoutParams getNoSpaceLayoutParams(ViewGroup root) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) root.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int margin = (int)mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);
        params.setMargins(margin, 0, margin, margin);
        return params;
    }

    /**
     * The bottom margin is applied only when isHome is true, so (12, 0, 12, 0) otherwise for a
     * 12px margin.
     */
    public ViewGroup.LayoutParams getNoSpaceLayoutParams(ViewGroup root, boolean isHome) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) root.getLayoutParams();
        if (params == null) {
            params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int margin = (int)mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);
        params.setMargins(margin, 0, margin, isHome ? margin : 0);
        return params;
    }

    /**
     * Only stores the flag; this class never reads isCacheData, so subclasses or callers decide
     * what it means.
     */
    public void setIsCacheData(boolean isReflash) {
        isCacheData = isReflash;
    }

}
