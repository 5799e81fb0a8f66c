// Stands in for MagicIndicator's net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView:
// a centred one-line text title drawn in the selected colour when selected and the normal colour otherwise.
// Some subclasses override the short names: a = onDeselected, b = onEnter, c = onLeave; the long names call them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    /** Selected colour. */
    protected int a;
    /** Normal colour. */
    protected int b;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(a);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        a(index, totalCount);
    }

    public void a(int index, int totalCount) {
        setTextColor(b);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        b(index, totalCount, enterPercent, leftToRight);
    }

    public void b(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        c(index, totalCount, leavePercent, leftToRight);
    }

    public void c(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    public int getSelectedColor() {
        return a;
    }

    public void setSelectedColor(int selectedColor) {
        a = selectedColor;
    }

    public int getNormalColor() {
        return b;
    }

    public void setNormalColor(int normalColor) {
        b = normalColor;
    }
}
