/*
 * Mutable holder for a banner's settings, filled one setter at a time. Each setter stores its
 * argument unchanged, with no range or unit checks. Until a setter runs, its int fields hold 0 and
 * its booleans hold false, so autoPlay and canLoop start off.
 */
package unnamed;

/**
 * 轮播的设置：自动播放、循环、间隔、边距、模式，以及指示器的颜色、大小、样式、形状、位置与可见性，由 XML 属性填入。
 */
public class BannerConfig {
    private int interval;
    private boolean autoPlay;
    private boolean canLoop;
    private int startMargin;
    private int endMargin;
    private int indicatorGap;
    private int offset;
    private int mode;
    private int gravity;
    /**
     * The color fields hold the packed int that is passed in. Colors and sizes are each set as
     * normal/selected pairs through the two combined setters below.
     */
    private int indicatorNormalColor;
    private int indicatorSelectedColor;
    private int indicatorNormalSize;
    private int indicatorSelectedSize;
    private int indicatorStyle;
    private int indicatorShape;
    private int indicatorPosition;
    private int indicatorVisibility;
    private int indicatorSpacing;
    private int indicatorRadius;

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setStartMargin(int startMargin) {
        this.startMargin = startMargin;
    }

    public void setEndMargin(int endMargin) {
        this.endMargin = endMargin;
    }

    public void setIndicatorGap(int indicatorGap) {
        this.indicatorGap = indicatorGap;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Both colors are written together, so a caller that means to change one must pass the other
     * as well, or that one is overwritten.
     */
    public void setIndicatorColors(int normalColor, int selectedColor) {
        this.indicatorNormalColor = normalColor;
        this.indicatorSelectedColor = selectedColor;
    }

    /**
     * Sizes follow the same pairing as the colors: the normal and selected sizes are always
     * replaced together.
     */
    public void setIndicatorSize(int normalSize, int selectedSize) {
        this.indicatorNormalSize = normalSize;
        this.indicatorSelectedSize = selectedSize;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    public void setIndicatorShape(int indicatorShape) {
        this.indicatorShape = indicatorShape;
    }

    public void setIndicatorPosition(int indicatorPosition) {
        this.indicatorPosition = indicatorPosition;
    }

    public void setIndicatorVisibility(int indicatorVisibility) {
        this.indicatorVisibility = indicatorVisibility;
    }

    public void setIndicatorSpacing(int indicatorSpacing) {
        this.indicatorSpacing = indicatorSpacing;
    }

    public void setIndicatorRadius(int indicatorRadius) {
        this.indicatorRadius = indicatorRadius;
    }
}
