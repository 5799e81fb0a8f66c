/*
 * Pager title that keeps the parent's color transition and adds scaling: a tab grows linearly from
 * minScale to full size as it is entered and shrinks back to minScale as it is left.
 */
package com.pelnovo.weather.widget.titles;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class QjScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView
{
    /**
     * Until setMinScale is called this is 0, so an entering tab scales up from nothing.
     */
    public float minScale;

    public QjScaleTransitionPagerTitleView(Context context)
    {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight)
    {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Example with minScale 0.8 and enterPercent 0.5: 0.8 + 0.2 * 0.5 = 0.9.
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight)
    {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // leavePercent 0 keeps scale 1 and 1 reaches minScale; with minScale 0.8 and 0.5 it is
        // again 0.9.
        setScaleX((minScale - 1.0f) * leavePercent + 1.0f);
        setScaleY((minScale - 1.0f) * leavePercent + 1.0f);
    }

    public float getMinScale()
    {
        return minScale;
    }

    public void setMinScale(float minScale)
    {
        this.minScale = minScale;
    }

}
