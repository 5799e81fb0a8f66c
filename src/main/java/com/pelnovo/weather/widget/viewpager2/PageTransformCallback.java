package com.pelnovo.weather.widget.viewpager2;

import android.view.View;

import com.comm.widget.viewpager2.CustomerViewPager2;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Locale;

import unnamed.StringDecoder;

/**
 * Applies the page transformer to every attached page while scrolling.
 */
public final class PageTransformCallback extends CustomerViewPager2.OnPageChangeCallback
{

    /**
     * the layout manager
     */
    public final LinearLayoutManager layoutManager;
    /**
     * page transformer
     */
    public CustomerViewPager2.PageTransformer pageTransformer;

    /**
     * constructor
     * @param layoutManager LinearLayoutManager
     */
    public PageTransformCallback(LinearLayoutManager layoutManager)
    {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        if (pageTransformer == null)
        {
            return;
        }
        positionOffset = -positionOffset;
        for (int i = 0; i < layoutManager.getChildCount(); i++)
        {
            final View view = layoutManager.getChildAt(i);
            if (view == null)
            {
                throw new IllegalStateException(String.format(Locale.US,
                        StringDecoder.decode(new byte[]{}
                                , new byte[]{})
                        , i, layoutManager.getChildCount()));
            }
            int currPos = layoutManager.getPosition(view);
            // offset of this page relative to the current one
            float viewOffset = positionOffset + (currPos - position);
            pageTransformer.transformPage(view, viewOffset);
        }
    }

    /**
     * <p>Getter for the field <code>pageTransformer</code>.</p>
     *
     * @return a {@link CustomerViewPager2.PageTransformer} object.
     */
    public CustomerViewPager2.PageTransformer getPageTransformer()
    {
        return pageTransformer;
    }

    /**
     * <p>Setter for the field <code>pageTransformer</code>.</p>
     *
     * @param transformer a {@link CustomerViewPager2.PageTransformer} object.
     */
    public void setPageTransformer(@Nullable CustomerViewPager2.PageTransformer transformer)
    {
        pageTransformer = transformer;
    }

    @Override
    public void onPageSelected(int position)
    {
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
}
