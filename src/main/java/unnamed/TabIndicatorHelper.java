/*
 * Builds a tab strip for a ViewPager from a list of titles. setupIndicator stores the indicator
 * and pager and creates a CommonNavigator whose adapter makes one title view per title plus a
 * rounded line indicator. bindIndicator then attaches the navigator and links the indicator to the
 * pager, so it must run after setupIndicator. setAdjustMode likewise only has an effect once a
 * navigator exists, and the setters return this so calls can be chained.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.widget.titles.QjScaleTransitionPagerTitleView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TabIndicatorHelper {

    public final Context context;
    public MagicIndicator indicator;
    public CommonNavigator navigator;
    public ViewPager viewPager;

    public TabIndicatorHelper(Context context) {
        this.context = context;
    }

    /**
     * Static accessor used inside the anonymous adapter and title view classes to reach the
     * helper's context.
     */
    public static Context getContext(TabIndicatorHelper helper) {
        return helper.context;
    }

    /**
     * Does nothing unless setupIndicator has filled all three fields, so calling it first is a
     * silent no-op.
     */
    public void bindIndicator() {
        if (indicator != null && navigator != null && viewPager != null) {
            indicator.setNavigator(navigator);
            ViewPagerBinder.bind(indicator, viewPager);
        }
    }

    public TabIndicatorHelper setupIndicator(List<String> titles, MagicIndicator magicIndicator, final ViewPager pager, int mode) {
        // Any null argument returns the helper unchanged, leaving fields from an earlier setup as
        // they were.
        if (titles == null || context == null || pager == null || magicIndicator == null) {
            return this;
        }
        indicator = magicIndicator;
        viewPager = pager;
        navigator = new CommonNavigator(context);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // One tab per title; an empty list yields no tabs.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context titleContext, final int index) {
                QjScaleTransitionPagerTitleView simplePagerTitleView = new QjScaleTransitionPagerTitleView(titleContext) {
                    @Override
                    public void onDeselected(int index, int totalPager) {
                        // Unselected tabs return to the default typeface and selected ones turn
                        // bold, both at 20 dip, so only weight and colour tell the two states
                        // apart here.
                        super.onDeselected(index, totalPager);
                        setTypeface(Typeface.DEFAULT);
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    }

                    @Override
                    public void onSelected(int i, int i1) {
                        super.onSelected(i, i1);
                        setTypeface(Typeface.DEFAULT_BOLD);
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                    }
                };
                simplePagerTitleView.setNormalColor(getContext(TabIndicatorHelper.this).getResources().getColor(R.color.app_theme_text_color_50));
                simplePagerTitleView.setSelectedColor(getContext(TabIndicatorHelper.this).getResources().getColor(R.color.app_theme_text_color_80));
                simplePagerTitleView.setText(titles.get(index));
                // Titles longer than eight ems are kept to one line and cut with a trailing
                // ellipsis.
                simplePagerTitleView.setMaxEms(8);
                simplePagerTitleView.setEllipsize(TextUtils.TruncateAt.END);
                simplePagerTitleView.setSingleLine();
                // Tapping a title reports the click to the tracker, then moves the pager to that
                // tab's index.
                simplePagerTitleView.setOnClickListener(v -> {
                    Tracker.onClick(v);
                    pager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context indicatorContext) {
                // The line is 24 dp wide and 4 dp high with 2 dp corners, drawn in the theme blue,
                // and mode is passed through unchanged from setupIndicator. Its start edge moves
                // with an accelerating curve and its end edge with a decelerating one of factor 2.
                LinePagerIndicator lineIndicator = new LinePagerIndicator(indicatorContext);
                lineIndicator.setMode(mode);
                lineIndicator.setLineHeight(DensityUtils.dpToPx(indicatorContext, 4.0));
                lineIndicator.setLineWidth(DensityUtils.dpToPx(indicatorContext, 24.0));
                lineIndicator.setRoundRadius(DensityUtils.dpToPx(indicatorContext, 2.0));
                lineIndicator.setStartInterpolator(new AccelerateInterpolator());
                lineIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                lineIndicator.setColors(getContext(TabIndicatorHelper.this).getResources().getColor(R.color.app_theme_blue_color));

                return lineIndicator;
            }

        });
        return this;
    }

    /**
     * Must follow setupIndicator; with no navigator the call is ignored, but the helper is still
     * returned.
     */
    public TabIndicatorHelper setAdjustMode(boolean adjustMode) {
        if (navigator != null) {
            navigator.setAdjustMode(adjustMode);
        }
        return this;
    }

}
