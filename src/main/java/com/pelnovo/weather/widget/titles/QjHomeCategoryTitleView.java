/*
 * Category tab title wrapping one TextView. During a swipe its text color blends between
 * normalColor and selectedColor by the scroll fraction. On selection it settles on the selected
 * color, bold, size 19, and on deselection on the normal color, plain, size 16. Every callback and
 * setText write to titleView, so it has to be set before any of them is called.
 */
package com.pelnovo.weather.widget.titles;

import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ColorEvaluator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class QjHomeCategoryTitleView extends LinearLayout implements IPagerTitleView
{

    public TextView titleView;
    public int selectedColor;
    public int normalColor;

    protected QjHomeCategoryTitleView()
    {
        super(null);
    }

    @Override
    public void onDeselected(int index, int totalCount)
    {
        titleView.setTextColor(normalColor);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // Plain float setTextSize uses scaled pixels, so 16 and 19 follow the user's font scale.
        titleView.setTextSize(16);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight)
    {
        // Fraction 0 gives normalColor and 1 gives selectedColor, so an entering tab fades toward
        // the selected color.
        int color = ColorEvaluator.evaluate(enterPercent, normalColor, selectedColor);
        titleView.setTextColor(color);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight)
    {
        // Endpoints are swapped here, so a leaving tab fades from the selected color back to
        // normal.
        int color = ColorEvaluator.evaluate(leavePercent, selectedColor, normalColor);
        titleView.setTextColor(color);
    }

    @Override
    public void onSelected(int index, int totalCount)
    {
        titleView.setTextColor(selectedColor);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleView.setTextSize(19);
    }

    public void setNormalColor(int normalColor)
    {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor)
    {
        this.selectedColor = selectedColor;
    }

    public void setText(String s)
    {
        titleView.setText(s);
    }
}
