/*
 * Adapter for MagicIndicator's CommonNavigator. It passes the navigator's requests for title views
 * and for the indicator on to a subclass's two abstract factories. It also keeps an indicator flag
 * that subclasses read when they build the indicator.
 */
package unnamed;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 新闻频道导航适配器：带一个指示器开关，子类据此决定是否提供指示器
 */
public abstract class ChannelNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * This field is public and also has a getter and setter. Setting it only stores the value;
     * nothing here refreshes the navigator.
     */
    public boolean indicatorEnabled;

    public ChannelNavigatorAdapter(boolean indicatorEnabled) {
        this.indicatorEnabled = indicatorEnabled;
    }

    public boolean isIndicatorEnabled() {
        return indicatorEnabled;
    }

    public void setIndicatorEnabled(boolean indicatorEnabled) {
        this.indicatorEnabled = indicatorEnabled;
    }

    public abstract IPagerIndicator getPagerIndicator(Context context);

    public abstract IPagerTitleView getPagerTitleView(Context context, int index);

    /**
     * The navigator calls this once for each index it lays out. The index is passed through
     * unchanged.
     */
    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        return getPagerTitleView(context, index);
    }

    /**
     * The subclass may return null here when indicatorEnabled is false, so the navigator shows no
     * indicator.
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        return getPagerIndicator(context);
    }
}
