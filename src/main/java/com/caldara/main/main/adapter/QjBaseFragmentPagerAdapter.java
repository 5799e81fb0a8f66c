/*
 * Supplies ViewPager2 with fragment pages built by reflection from a list of fragment classes.
 * setList replaces the class list and rebuilds pageIds from each class's hashCode. getItemId and
 * containsItem use those ids so FragmentStateAdapter can tell whether a stored page still exists.
 * createFragment goes through getItem, which instantiates the class, records the instance in map
 * by position and fires the first-page listener for position 0. Pages 0 and 1 are also handed to
 * two helper singletons. getPrimaryItem and getCurrentTab read back from map and the class list.
 */
package com.caldara.main.main.adapter;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.comm.common_sdk.base.fragment.AppBaseFragment;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AdManager3;
import unnamed.CollectionUtils;
import unnamed.WeatherServiceFacade2;

public class QjBaseFragmentPagerAdapter<Entity extends AppBaseFragment> extends FragmentStateAdapter {
    // ViewPager中Item的数据List集合
    private final List<Class<Entity>> mList = new ArrayList<>();

    /**
     * Holds one id per class, derived from Class.hashCode in setList, and containsItem checks
     * against it.
     */
    private final List<Long> pageIds = new ArrayList<>();
    /**
     * Keeps the last fragment created for each position; getItem overwrites the entry whenever
     * that page is created again.
     */
    public Map<Integer, Entity> map = new LinkedHashMap<>();

    /**
     * 对ViewPager进行预加载监听
     */
    private OnFirstFragmentLoadFinishListener mOnFirstFragmentLoadFinish;

    public QjBaseFragmentPagerAdapter(AppCompatActivity activity) {
        super(activity);
    }

    /**
     * Announces the removal of all old items before inserting the new ones, so ViewPager2 drops
     * the old pages; null or empty input leaves the adapter empty. Example: replacing 4 classes
     * with 3 sends a removal of 4 items starting at 0, then an insertion of 3 at 0.
     */
    public void setList(List<Class<Entity>> list) {
        int oldSize = mList.size();
        mList.clear();
        pageIds.clear();
        notifyItemRangeRemoved(0, oldSize);
        if (!CollectionUtils.isEmpty(list)) {
            mList.addAll(list);
        }
        for (Class<Entity> list1 : mList) {
            // Each id is the class's hashCode, the same value getItemId returns, so a class keeps
            // the same id across calls.
            pageIds.add((long) list1.hashCode());
        }

        notifyItemRangeInserted(0, mList.size());
    }

    @SafeVarargs
    public final void setList(Class<Entity>... classes) {
        setList(Arrays.asList(classes));
    }

    public List<Class<Entity>> getList() {
        // Returns a copy, so callers cannot change mList without the adapter being notified.
        return new ArrayList<>(mList);
    }

    /**
     * 在数组的最后添加条目
     */
    public void appendList(List<Class<Entity>> list) {
        if (!CollectionUtils.isEmpty(list)) {
            mList.addAll(list);
            // Refreshes every item instead of notifying a range.
            notifyDataSetChanged();
        }
    }

    /**
     * 在数组的指定位置添加一条条目
     */
    public void appendList(int position, Class<Entity> entity) {
        if (entity == null) {
            return;
        }
        // position must lie between 0 and the list size, otherwise ArrayList.add throws
        // IndexOutOfBoundsException.
        mList.add(position, entity);
        notifyItemInserted(position);
    }

    /**
     * 移除数组中指定位置的条目
     */
    public void removeItem(int position) {
        // A position outside the list makes ArrayList.remove throw IndexOutOfBoundsException.
        mList.remove(position);
        notifyItemRemoved(position);
    }


    @Override
    public long getItemId(int position) {
        // The id is the page class's hashCode widened to long, so two pages of the same class
        // share an id.
        return mList.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Answers from pageIds, which only setList fills.
        return pageIds.contains(itemId);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each call creates a fresh instance through getItem; the position 0 and 1 instances are
        // also attached to the two helper singletons before being returned.
        Entity item = getItem(position);
        if (position == 0) {
            WeatherServiceFacade2.INSTANCE.attachFragment(item);
        } else if (position == 1) {
            AdManager3.getInstance().attachFragment(item);
        }
        return item;
    }

    /**
     * 通过反射创建指定位置的Item
     *
     * @param position 条目位置
     */
    public Entity createItem(int position) {
        Entity entity = null;
        try {
            // Requires a public no-argument constructor. On any of the reflective failures below,
            // the stack trace is printed and null is returned.
            entity = mList.get(position).getConstructor().newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        return entity;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Returns the same value as getItemCount.
     */
    public int getCount() {
        return mList.size();
    }

    public AppBaseFragment getPrimaryItem(int position) {
        // Compares against map's size, not its keys; map.get returns null for a position that was
        // never created.
        if (position < map.size()) {
            return map.get(position);
        }
        return null;
    }

    public Entity getItem(int position) {
        // Creates a new fragment on every call and replaces any earlier entry for the position in
        // map, so the listener receives each new page-0 instance.
        Entity fragment = createItem(position);
        map.put(position, fragment);
        //对第一个item进行预加载
        if (position == 0 && mOnFirstFragmentLoadFinish != null) {
            mOnFirstFragmentLoadFinish.onFirstFragmentLoaded(fragment);
        }
        return fragment;
    }

    public Class getCurrentTab(int position) {
        // Returns null for a position past the end; a negative position makes mList.get throw.
        if (position < getCount()) {
            return mList.get(position);
        }
        return null;
    }


    public void setOnFirstFragmentLoadFinish(OnFirstFragmentLoadFinishListener mOnFirstFragmentLoadFinish) {
        this.mOnFirstFragmentLoadFinish = mOnFirstFragmentLoadFinish;
    }

    /**
     * 对于第一个item进行加载完成的回调接口
     */
    public interface OnFirstFragmentLoadFinishListener {
        void onFirstFragmentLoaded(AppBaseFragment item);
    }
}
