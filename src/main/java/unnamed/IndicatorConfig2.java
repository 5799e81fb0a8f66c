/*
 * Holds indicator style values that are filled in through setters only. The class has no getters,
 * so each setter just overwrites one field, and unset fields keep Java's defaults of 0 and 0f.
 */
package unnamed;

/**
 * 指示器的样式：未选中/选中颜色、形状、样式、位置与圆点大小，由 XML 属性填入。
 */
public class IndicatorConfig2 {
    private int normalColor;
    private int selectedColor;
    /**
     * Shape, style and gravity are plain int codes, and the class itself checks none of them.
     */
    private int shape;
    private int style;
    private int gravity;
    private float normalSize;
    private float selectedSize;

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * Both dot sizes change together: the first argument is for unselected dots, the second for
     * the selected one.
     */
    public void setSize(float normalSize, float selectedSize) {
        this.normalSize = normalSize;
        this.selectedSize = selectedSize;
    }
}
