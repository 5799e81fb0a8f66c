// Stands in for MagicIndicator's net.lucode.hackware.magicindicator.abs.IPagerNavigator: what a MagicIndicator hosts
// and feeds the pager's scroll events to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The navigator was set on a MagicIndicator: build its views. */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
