/*
 * Hosts one Fragment per page of a RecyclerView-based pager, inside the child FragmentManager of
 * the owning fragment. Fragments are created lazily in onBindViewHolder and kept by item id in
 * mFragments. Each is added with commitNow into its holder's container once that container is
 * attached. Holders reached while the manager has saved its state wait in mPendingHolders until
 * the owner's lifecycle reaches ON_START. mItemIdToContainer records which item occupies which
 * container, so rebinding or recycling a container first removes its previous fragment. Scroll
 * callbacks and attach events call updatePrimaryItem, which caps the first completely visible page
 * at RESUMED and every other added page at STARTED.
 */
package com.pelnovo.weather.widget.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * CustomerViewPager2 的 Fragment 页适配器：每页一个 Fragment，放进 CustomerFragmentViewHolder 的容器里；
 * 完整显示的那一页为 RESUMED，其余已添加的页停在 STARTED。
 */
public abstract class CustomerFragmentStateAdapter extends RecyclerView.Adapter<CustomerFragmentViewHolder> {

    /**
     * The child manager of the fragment given to the constructor; every transaction here goes
     * through it.
     */
    private final FragmentManager mFragmentManager;
    /**
     * The owning fragment's lifecycle, observed only while the adapter is attached to a
     * RecyclerView.
     */
    private final Lifecycle mLifecycle;

    /** itemId -> Fragment */
    private final LongSparseArray<Fragment> mFragments = new LongSparseArray<>();
    /** itemId -> 容器 id */
    private final LongSparseArray<Integer> mItemIdToContainer = new LongSparseArray<>();
    /** FragmentManager 已保存状态时暂缓放入的页 */
    private final List<CustomerFragmentViewHolder> mPendingHolders = new ArrayList<>();

    private RecyclerView mRecyclerView;
    /**
     * Item id of the page last made RESUMED. It is NO_ID before that happens and after that page's
     * fragment is removed.
     */
    private long mPrimaryItemId = RecyclerView.NO_ID;

    /**
     * onScrolled fires on every scroll step; unforced calls return early in updatePrimaryItem
     * while the fully visible page stays the same.
     */
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                updatePrimaryItem(false);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            updatePrimaryItem(false);
        }
    };

    /**
     * Copies the pending list before placing, because placeFragmentInViewHolder can add holders
     * back to mPendingHolders during the loop. The forced update afterwards sets lifecycles for
     * the newly added fragments.
     */
    private final LifecycleEventObserver mLifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_START && !mPendingHolders.isEmpty()) {
            List<CustomerFragmentViewHolder> holders = new ArrayList<>(mPendingHolders);
            mPendingHolders.clear();
            for (CustomerFragmentViewHolder holder : holders) {
                placeFragmentInViewHolder(holder);
            }
            updatePrimaryItem(true);
        }
    };

    public CustomerFragmentStateAdapter(@NonNull Fragment fragment) {
        mFragmentManager = fragment.getChildFragmentManager();
        mLifecycle = fragment.getLifecycle();
        // Calls super because this class's own setHasStableIds always throws. Stable ids make
        // holder.getItemId return the position-based id used as the map key.
        super.setHasStableIds(true);
        // Only full changes, range removals and moves trigger the cleanup; insertions and
        // item-range changes are not observed here.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                removeStaleFragments();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removeStaleFragments();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                removeStaleFragments();
            }
        });
    }

    @NonNull
    public abstract Fragment createFragment(int position);

    @Override
    public long getItemId(int position) {
        // The item id is the position, so id 3 is the fourth page; all maps are keyed by this
        // value.
        return position;
    }

    public boolean containsItem(long itemId) {
        // True exactly for ids 0 to count - 1; with 5 items, both 5 and -1 give false.
        return itemId >= 0 && itemId < getItemCount();
    }

    @Override
    public final void setHasStableIds(boolean hasStableIds) {
        // Any call throws, so stable ids stay on.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(mScrollListener);
        mLifecycle.addObserver(mLifecycleObserver);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(mScrollListener);
        mLifecycle.removeObserver(mLifecycleObserver);
        mRecyclerView = null;
    }

    @NonNull
    @Override
    public final CustomerFragmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return CustomerFragmentViewHolder.create(parent);
    }

    @Override
    public final void onBindViewHolder(@NonNull CustomerFragmentViewHolder holder, int position) {
        long itemId = holder.getItemId();
        int containerId = holder.getContainer().getId();
        // If this container last hosted another item, that item's fragment is removed first, so
        // one container never hosts two pages.
        Long boundItemId = itemForContainer(containerId);
        if (boundItemId != null && boundItemId != itemId) {
            removeFragment(boundItemId);
        }
        mItemIdToContainer.put(itemId, containerId);
        // A fragment already kept for this id is reused, so createFragment runs only when none is
        // stored.
        if (mFragments.get(itemId) == null) {
            mFragments.put(itemId, createFragment(position));
        }
        // Containers not yet attached are filled later, in onViewAttachedToWindow.
        if (holder.getContainer().isAttachedToWindow()) {
            placeFragmentInViewHolder(holder);
        }
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull CustomerFragmentViewHolder holder) {
        placeFragmentInViewHolder(holder);
        // The update is forced so lifecycles are reapplied even when the primary id has not
        // changed; a freshly added fragment starts capped at STARTED.
        updatePrimaryItem(true);
    }

    @Override
    public final void onViewRecycled(@NonNull CustomerFragmentViewHolder holder) {
        // removeFragment keeps the instance in mFragments while its id is still in range, so a
        // later bind of the same id re-adds the same fragment.
        Long boundItemId = itemForContainer(holder.getContainer().getId());
        if (boundItemId != null) {
            removeFragment(boundItemId);
        }
        // Dropping the holder from the pending list keeps a recycled holder from being placed
        // later.
        mPendingHolders.remove(holder);
    }

    @Override
    public final boolean onFailedToRecycleView(@NonNull CustomerFragmentViewHolder holder) {
        // Returning true tells RecyclerView to recycle the holder anyway, so onViewRecycled still
        // removes its fragment.
        return true;
    }

    /**
     * Linear scan that returns the first item id mapped to this container, or null if none.
     */
    private Long itemForContainer(int containerId) {
        for (int i = 0; i < mItemIdToContainer.size(); i++) {
            if (mItemIdToContainer.valueAt(i) == containerId) {
                return mItemIdToContainer.keyAt(i);
            }
        }
        return null;
    }

    private void placeFragmentInViewHolder(@NonNull CustomerFragmentViewHolder holder) {
        long itemId = holder.getItemId();
        Fragment fragment = mFragments.get(itemId);
        // No fragment means no bind has happened yet for this id.
        if (fragment == null) {
            return;
        }
        FrameLayout container = holder.getContainer();
        if (!fragment.isAdded()) {
            // The add is deferred while the manager has saved its state or is destroyed, and each
            // holder is queued only once.
            if (mFragmentManager.isStateSaved() || mFragmentManager.isDestroyed()) {
                if (!mPendingHolders.contains(holder)) {
                    mPendingHolders.add(holder);
                }
                return;
            }
            // Clears leftover views so the fragment's view is the container's only child.
            container.removeAllViews();
            // New pages start capped at STARTED, and updatePrimaryItem raises one of them to
            // RESUMED. The tag is "f" plus the id, for example "f2".
            mFragmentManager.beginTransaction()
                    .add(container.getId(), fragment, "f" + itemId)
                    .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                    .commitNow();
            return;
        }
        // An already-added fragment only has its view moved when the view sits under a different
        // parent than this container.
        View view = fragment.getView();
        if (view != null && view.getParent() != container) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            container.removeAllViews();
            container.addView(view);
        }
    }

    private void removeFragment(long itemId) {
        Fragment fragment = mFragments.get(itemId);
        // The container mapping is dropped even when no fragment exists for the id.
        mItemIdToContainer.remove(itemId);
        if (fragment == null) {
            return;
        }
        // Only fragments whose ids fall outside the item count are forgotten; others stay stored
        // for reuse.
        if (!containsItem(itemId)) {
            mFragments.remove(itemId);
        }
        // The fragment is removed from the manager only when the manager can commit.
        if (fragment.isAdded() && !mFragmentManager.isStateSaved() && !mFragmentManager.isDestroyed()) {
            View view = fragment.getView();
            // The view is detached from its parent before the commit.
            if (view != null && view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mFragmentManager.beginTransaction().remove(fragment).commitNow();
        }
        // Clearing the primary id makes the next updatePrimaryItem resolve the lifecycles again
        // instead of returning early.
        if (itemId == mPrimaryItemId) {
            mPrimaryItemId = RecyclerView.NO_ID;
        }
    }

    /**
     * Ids are collected first so mFragments is not changed while it is being scanned.
     */
    private void removeStaleFragments() {
        List<Long> stale = new ArrayList<>();
        for (int i = 0; i < mFragments.size(); i++) {
            long itemId = mFragments.keyAt(i);
            if (!containsItem(itemId)) {
                stale.add(itemId);
            }
        }
        for (Long itemId : stale) {
            removeFragment(itemId);
            mFragments.remove(itemId);
        }
    }

    /**
     * 完整显示的页设为 RESUMED，其余已添加的页设为 STARTED
     */
    private void updatePrimaryItem(boolean force) {
        // Nothing changes when the adapter is not attached or the manager cannot commit.
        if (mRecyclerView == null || mFragmentManager.isStateSaved() || mFragmentManager.isDestroyed()) {
            return;
        }
        if (!(mRecyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // Only a fully visible page counts. Mid-swipe no page is fully visible, NO_POSITION comes
        // back, and lifecycles stay as they are.
        int position = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION || position >= getItemCount()) {
            return;
        }
        long primaryId = getItemId(position);
        // Unforced calls stop here while the same page stays fully visible.
        if (!force && primaryId == mPrimaryItemId) {
            return;
        }
        Fragment primary = mFragments.get(primaryId);
        // If the page's fragment is not yet added (for example still pending), mPrimaryItemId is
        // left unchanged so a later call retries.
        if (primary == null || !primary.isAdded()) {
            return;
        }
        mPrimaryItemId = primaryId;
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.valueAt(i);
            // Every other added fragment, including the previous primary, is capped at STARTED in
            // the same transaction.
            if (fragment.isAdded() && fragment != primary) {
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
        }
        transaction.setMaxLifecycle(primary, Lifecycle.State.RESUMED);
        if (!transaction.isEmpty()) {
            transaction.commitNow();
        }
    }
}
