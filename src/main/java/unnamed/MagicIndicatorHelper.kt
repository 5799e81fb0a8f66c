package unnamed

import net.lucode.hackware.magicindicator.MagicIndicator

/** Moves the tab indicators it is attached to onto a tab chosen without a pager swipe. */
class MagicIndicatorHelper {

    private val indicators = ArrayList<MagicIndicator>()

    fun attach(indicator: MagicIndicator) {
        indicators.add(indicator)
    }

    fun selectTab(index: Int) {
        for (indicator in indicators) {
            indicator.onPageSelected(index)
            indicator.onPageScrolled(index, 0f, 0)
        }
    }
}
