/*
 * Fan-out page change callback: it is registered as a single callback and relays each selected,
 * scrolled and scroll-state event to the registered callbacks in list order. The list is a plain
 * ArrayList, so a callback that adds or removes callbacks while an event is being relayed can make
 * the iteration fail. That failure is rethrown as an IllegalStateException wrapping the original.
 * Registration allows duplicates, and a callback added twice receives each event twice.
 */
package com.pelnovo.weather.widget.viewpager2;

import com.comm.widget.viewpager2.CustomerViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Px;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import unnamed.StringDecoder;

/**
 * Forwards page change events to all registered callbacks.
 */
public final class PageChangeDispatcher extends CustomerViewPager2.OnPageChangeCallback
{

    /**
     * the registered callbacks
     */
    @NonNull
    public final List<CustomerViewPager2.OnPageChangeCallback> callbacks;

    /**
     * constructor
     * @param initialCapacity the init size
     */
    public PageChangeDispatcher(int initialCapacity)
    {
        // initialCapacity only sizes the backing array; the list starts empty and grows as
        // callbacks are added.
        callbacks = new ArrayList<>(initialCapacity);
    }

    @Override
    public void onPageSelected(int position)
    {
        // The catch surrounds the whole loop, so callbacks after the point of failure do not get
        // this event.
        try
        {
            for (CustomerViewPager2.OnPageChangeCallback callback : callbacks)
            {
                callback.onPageSelected(position);
            }
        }
        catch (ConcurrentModificationException e)
        {
            throwConcurrentModification(e);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels)
    {
        try
        {
            for (CustomerViewPager2.OnPageChangeCallback callback : callbacks)
            {
                callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }
        catch (ConcurrentModificationException e)
        {
            throwConcurrentModification(e);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        try
        {
            for (CustomerViewPager2.OnPageChangeCallback callback : callbacks)
            {
                callback.onPageScrollStateChanged(state);
            }
        }
        catch (ConcurrentModificationException e)
        {
            throwConcurrentModification(e);
        }
    }

    /**
     * Registers a callback.
     *
     * @param callback a {@link CustomerViewPager2.OnPageChangeCallback} object.
     */
    public void addOnPageChangeListener(CustomerViewPager2.OnPageChangeCallback callback)
    {
        this.callbacks.add(callback);
    }

    /**
     * Unregisters a callback.
     *
     * @param callback a {@link CustomerViewPager2.OnPageChangeCallback} object.
     */
    public void removeOnPageChangeListener(CustomerViewPager2.OnPageChangeCallback callback)
    {
        // Removes only the first entry equal to callback; a callback that was never added is
        // ignored.
        this.callbacks.remove(callback);
    }

    /**
     * throw exception
     * @param e the exception
     */
    public final void throwConcurrentModification(ConcurrentModificationException e)
    {
        // The ConcurrentModificationException is kept as the cause so its stack trace still shows
        // where iteration failed.
        throw new IllegalStateException(
                StringDecoder.decode(new byte[]{}, new byte[]{})
                , e);
    }
}
