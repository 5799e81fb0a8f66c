// Stands in for MagicIndicator's net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData: where
// one title sits inside the navigator, and where its content (the text) sits inside that.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
