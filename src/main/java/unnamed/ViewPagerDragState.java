/*
 * Bundles a pager, its drag helper and a RecyclerView so they can be passed around together.
 * Dragging state is read live from the dragger.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.comm.widget.viewpager2.CustomerViewPager2;
import com.pelnovo.weather.widget.viewpager2.ViewPagerDragger;

public final class ViewPagerDragState {
    public final CustomerViewPager2 pager;
    public final ViewPagerDragger dragger;
    public final RecyclerView recyclerView;

    public ViewPagerDragState(CustomerViewPager2 pager, ViewPagerDragger dragger, RecyclerView recyclerView) {
        this.pager = pager;
        this.dragger = dragger;
        this.recyclerView = recyclerView;
    }

    /**
     * Reports only fake drags driven through the dragger, not drags made by touch.
     */
    public final boolean isDragging() {
        return dragger.isFakeDragging();
    }
}
