/*
 * A base RecyclerView view holder that keeps the item's root view, its Context and an optional
 * Fragment for subclasses to use. It gives empty hooks for binding data and for attach and detach
 * events, which subclasses override. Its other methods adjust a container's layout params. Each
 * one sets the width, the height and margins built from dimension resources, and some also apply
 * the params or change visibility. Every margin helper reads resources through mContext, so the
 * holder must have been built with a non-null root view before they run.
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

import com.pelnovo.tianqi.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The type parameter T is the item data type that bindData receives.
 */
public class CommItemHolder<T> extends RecyclerView.ViewHolder {

    public View rootView;

    public Context mContext = null;
    /**
     * Holds the same Context as mContext without keeping it alive; getContext reads through this
     * reference rather than the field above.
     */
    public WeakReference<Context> mWeakRefrence = null;
    public final String TAG = getClass().getSimpleName();
    /**
     * Set only by the two-argument constructor and stays null otherwise, which decides what
     * getLifecycle returns.
     */
    public Fragment mFragment = null;
    /**
     * A flag that subclasses can read, set through setIsCacheData; nothing in this class reads it.
     */
    public boolean isCacheData = false;

    public CommItemHolder(@NonNull View rootView) {
        super(rootView);
        if(rootView != null){
            this.rootView = rootView;
            mContext = rootView.getContext();
        }

        // Built even when rootView is null, in which case it wraps null and getContext returns
        // null.
        mWeakRefrence = new WeakReference<>(mContext);

    }
    public CommItemHolder(@NonNull View rootView,Fragment mFragment) {
        super(rootView);
        if(rootView != null){
            this.rootView = rootView;
            mContext = rootView.getContext();
        }

        mWeakRefrence = new WeakReference<>(mContext);
        this.mFragment = mFragment;
    }

    /**
     * Returns null when the weak reference is unset or its Context has been collected, so callers
     * must handle null.
     */
    public Context getContext(){
        if(null == mWeakRefrence){
            return null;
        }
        return mWeakRefrence.get();
    }

    /**
     * Empty hook for subclasses; this base class does nothing on attach or detach.
     */
    public void onAttachedToWindow(){

    }

    public void onDetachFromWindow(){

    }

    public View getRootView() {
        return rootView;
    }

    public void setLastView(boolean isLastView){

    }

    /**
     * Empty by default, so a subclass that does not override it binds nothing; payloads are passed
     * through as received.
     */
    public void bindData(T data, List<Object> payloads){
    }

    private void updateTitle(float scrollRatio,CommItemHolder holder) {

    }

    /**
     * Returns null for holders built without a Fragment, so callers must check before adding
     * observers.
     */
    public Lifecycle getLifecycle(){
        if(null != mFragment){
            return mFragment.getLifecycle();
        }
        return null;
    }

    /**
     * Changes the container's current params object in place and returns it without calling
     * setLayoutParams, so the caller must apply it. The current params must be
     * RecyclerView.LayoutParams or null, because the cast throws for any other type.
     */
    public ViewGroup.LayoutParams getNoSpaceLayoutParams(ViewGroup container, boolean isAddBottomSpace) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) container.getLayoutParams();
        if (null == params) params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.width = RecyclerView.LayoutParams.MATCH_PARENT;
        params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        int margin = (int) mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);
        // Side margins always use the resource value and the top is zero; the bottom gets the same
        // margin only when isAddBottomSpace is true.
        params.setMargins(margin, 0, margin, (isAddBottomSpace ? margin : 0));
        return params;
    }

    /**
     * Behaves the same as the two-argument overload called with isAddBottomSpace set to true.
     */
    public ViewGroup.LayoutParams getNoSpaceLayoutParams(ViewGroup container) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) container.getLayoutParams();
        if (null == params) params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.width = RecyclerView.LayoutParams.MATCH_PARENT;
        params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        int margin = (int) mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);
        params.setMargins(margin, 0, margin, margin);
        return params;
    }

    /**
     * Unlike the methods around it, this one also sets the top margin, so all four sides are
     * equal.
     */
    public ViewGroup.LayoutParams getLayoutParams(ViewGroup container) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) container.getLayoutParams();
        if (null == params) params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.width = RecyclerView.LayoutParams.MATCH_PARENT;
        params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        int margin = (int) mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);
        params.setMargins(margin, margin, margin, margin);
        return params;
    }

    public ViewGroup.LayoutParams getCustomLayoutParams(ViewGroup container) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) container.getLayoutParams();
        if (null == params) params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.width = RecyclerView.LayoutParams.MATCH_PARENT;
        params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        int margin = (int) mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);
        params.setMargins(margin, 0, margin, margin);
        return params;
    }

    /**
     * Uses the smaller dp_2 margin and applies the params itself; visibility is left unchanged.
     */
    public ViewGroup.LayoutParams setNewsViewVisible(ViewGroup container) {
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) container.getLayoutParams();
        if (null == params) params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.width = RecyclerView.LayoutParams.MATCH_PARENT;
        params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
        int margin = (int) mContext.getResources().getDimension(R.dimen.dp_2);
        params.setMargins(margin, 0, margin, margin);
        container.setLayoutParams(params);
        return params;
    }

    public ViewGroup.LayoutParams setHomeNewsViewVisible(ViewGroup container) {
        // The cast here accepts any MarginLayoutParams, and missing params are replaced with
        // FrameLayout params, so this suits containers whose parent is not a RecyclerView.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        if (null == params) params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int margin = (int) mContext.getResources().getDimension(R.dimen.dp_2);
        params.setMargins(margin, 0, margin, margin);
        container.setLayoutParams(params);
        return params;
    }

    /**
     * Applies the params and then forces the container to VISIBLE, so a view hidden by setViewGone
     * or setHomeViewGone comes back with its side and bottom margins restored.
     */
    public ViewGroup.LayoutParams setHomeViewVisible(ViewGroup container) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        if (null == params) params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int margin = (int) mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);
        params.setMargins(margin, 0, margin, margin);
        container.setLayoutParams(params);
        container.setVisibility(View.VISIBLE);
        return params;
    }

    public ViewGroup.LayoutParams setYywVisible(ViewGroup container) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        if (null == params) params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Width is set to 0 instead of MATCH_PARENT, so the resulting width depends on how the
        // parent measures a zero-width child.
        params.width = 0;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int margin = (int) mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);
        params.setMargins(margin, 0, margin, margin);
        container.setLayoutParams(params);
        container.setVisibility(View.VISIBLE);
        return params;
    }

    /**
     * Returns at once when the view has no layout params, and in that case visibility is not
     * changed either. Otherwise the height is set to zero and the bottom margin is dropped, so the
     * hidden view takes up no vertical space.
     */
    public void setViewGone(View container){
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        if (null == params) {
            return;
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = 0;

        int margin = (int) mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);

        params.setMargins(margin, 0, margin, 0);
        container.setLayoutParams(params);
        container.setVisibility(View.GONE);
    }

    public void setHomeViewGone(View container){
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        if (null == params) {
            return;
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = 0;

        int margin = (int) mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);

        params.setMargins(margin, 0, margin, 0);
        container.setLayoutParams(params);
        container.setVisibility(View.GONE);
    }

    /**
     * Same as setHomeViewGone except the width is also zeroed, matching the zero width used by
     * setYywVisible.
     */
    public void settYywViewGone(View container){
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        if (null == params) {
            return;
        }
        params.width = 0;
        params.height = 0;

        int margin = (int) mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);

        params.setMargins(margin, 0, margin, 0);
        container.setLayoutParams(params);
        container.setVisibility(View.GONE);
    }

    /**
     * Same cast rule as getNoSpaceLayoutParams, but this method applies the params itself.
     */
    public ViewGroup.LayoutParams setViewVisible(ViewGroup container){
        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) container.getLayoutParams();
        if (null == params) params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int margin = (int) mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);

        params.setMargins(margin, 0, margin, margin);
        container.setLayoutParams(params);
        return params;
    }

    public void setTabBottomMargin(ViewGroup container){
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        if (null == params) params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int margin = (int) mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);

        // The bottom margin adds the tab height to the normal margin. For example, a 12 px margin
        // and a 50 px tab height give a 62 px bottom margin.
        params.setMargins(margin, 0, margin, margin + (int) mContext.getResources().getDimension(R.dimen.bg_main_tab_height));
        container.setLayoutParams(params);
    }

    /**
     * Sets VISIBLE before touching the params, so the view is shown even though the returned
     * margins match setViewVisible.
     */
    public void setNormalBottomMargin(ViewGroup container){
        container.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        if (null == params) params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        int margin = (int) mContext.getResources().getDimension(R.dimen.common_ad_horizontal_margin);

        params.setMargins(margin, 0, margin, margin);
        container.setLayoutParams(params);
    }

    /**
     * Only stores the flag; subclasses decide how it affects binding.
     */
    public void setIsCacheData(boolean isCacheData){
        this.isCacheData = isCacheData;
    }
}
