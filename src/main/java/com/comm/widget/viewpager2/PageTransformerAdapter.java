/*
 * Turns page scroll progress into a per-view offset and passes each laid-out page view to the
 * current transformer. Only onPageScrolled does work, and it returns at once while no transformer
 * is set.
 */
package com.comm.widget.viewpager2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Locale;

import unnamed.StringDecoder;

public final class PageTransformerAdapter extends CustomerViewPager2.OnPageChangeCallback {
    public final LinearLayoutManager layoutManager;
    public CustomerViewPager2.PageTransformer pageTransformer;

    public PageTransformerAdapter(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pageTransformer == null) {
            return;
        }

        // Negated so that pages move opposite to the scroll progress.
        float transformOffset = -positionOffset;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View view = layoutManager.getChildAt(i);
            // A null child inside the reported count is treated as an error, with the index and
            // child count passed to the message format.
            if (view == null) {
                throw new IllegalStateException(String.format(Locale.US,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}), i,
                        layoutManager.getChildCount()));
            }
            int currPos = layoutManager.getPosition(view);
            // The offset is the view's distance in pages from the current position minus progress;
            // e.g. position 2 with offset 0.25 gives -0.25 for the view at 2, 0.75 at 3 and -1.25
            // at 1.
            float viewOffset = transformOffset + (currPos - position);
            pageTransformer.transformPage(view, viewOffset);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    public CustomerViewPager2.PageTransformer getPageTransformer() {
        return pageTransformer;
    }

    /**
     * Passing null stops transforms; views keep whatever state the last transform left on them.
     */
    public void setPageTransformer(@Nullable CustomerViewPager2.PageTransformer transformer) {
        pageTransformer = transformer;
    }
}
