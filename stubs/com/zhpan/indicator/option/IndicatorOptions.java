// Stands in for the indicator library's com.zhpan.indicator.option.IndicatorOptions: the style, sizes, colours and page
// count an IndicatorView draws with.
package com.zhpan.indicator.option;

import android.graphics.Color;

public class IndicatorOptions {

    /** Slide modes: the checked slider jumps (NORMAL) or blends into the next one as the pager scrolls. */
    public static final int SLIDE_MODE_NORMAL = 0;

    private int indicatorStyle;
    private int slideMode;
    private int pageSize;
    private int normalSliderColor = Color.GRAY;
    private int checkedSliderColor = Color.WHITE;
    private int normalSliderWidth;
    private int checkedSliderWidth;
    private int sliderGap;
    private int sliderHeight;
    private float sliderRadius;

    public int getIndicatorStyle() {
        return indicatorStyle;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    public int getSlideMode() {
        return slideMode;
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getNormalSliderColor() {
        return normalSliderColor;
    }

    public int getCheckedSliderColor() {
        return checkedSliderColor;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        normalSliderColor = normalColor;
        checkedSliderColor = checkedColor;
    }

    public int getNormalSliderWidth() {
        return normalSliderWidth;
    }

    public int getCheckedSliderWidth() {
        return checkedSliderWidth;
    }

    public void setSliderWidth(int normalWidth, int checkedWidth) {
        normalSliderWidth = normalWidth;
        checkedSliderWidth = checkedWidth;
    }

    public int getSliderGap() {
        return sliderGap;
    }

    public void setSliderGap(int sliderGap) {
        this.sliderGap = sliderGap;
    }

    /** Another name for {@link #setSliderGap(int)}. */
    public void setSliderSpace(int sliderSpace) {
        setSliderGap(sliderSpace);
    }

    public int getSliderHeight() {
        return sliderHeight;
    }

    public void setSliderHeight(int sliderHeight) {
        this.sliderHeight = sliderHeight;
    }

    public float getSliderRadius() {
        return sliderRadius;
    }

    public void setSliderRadius(float sliderRadius) {
        this.sliderRadius = sliderRadius;
    }
}
