/*
 * Reads a banner's XML attributes from the BannerViewPager styleable and pushes them into a
 * BannerConfig. apply obtains the typed array and hands it to the two apply methods, one for
 * timing and size and one for indicator values. It recycles the array only after both have read
 * from it. With no attribute set, the config is left untouched.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldara.main.app.R;

/**
 * XML属性解析
 */
public class BannerAttributeParser {
    /**
     * Receives every parsed value; it is supplied by the caller and is only written to here, never
     * read.
     */
    public final BannerConfig banner;

    public BannerAttributeParser(BannerConfig banner) {
        this.banner = banner;
    }

    public void apply(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            // The numeric indices used below are positions within this styleable, so reordering
            // its attributes changes what each read returns.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BannerViewPager);

            applyTimingAndSize(ta);
            applyColorsAndIndicator(ta);
            // Recycling returns the array to the framework, so no read may happen after this
            // point.
            ta.recycle();
        }
    }

    /**
     * 解析基础属性
     */
    public final void applyTimingAndSize(TypedArray ta) {
        int interval = ta.getInteger(9, 3000);
        boolean autoPlay = ta.getBoolean(0, true);
        boolean canLoop = ta.getBoolean(1, true);
        // Dimensions come back as pixel floats and the cast truncates them, e.g. 12.75 px becomes
        // 12.
        int startMargin = (int) ta.getDimension(10, 0);
        int endMargin = (int) ta.getDimension(13, 0);
        // The same gap value, which defaults to -1000 when the attribute is absent, is also passed
        // on as the offset.
        int indicatorGap = (int) ta.getDimension(12, -1000);
        int mode = ta.getInt(11, 0);
        int gravity = ta.getInt(14, 0);

        banner.setInterval(interval);
        banner.setAutoPlay(autoPlay);
        banner.setCanLoop(canLoop);
        banner.setStartMargin(startMargin);
        banner.setEndMargin(endMargin);
        banner.setIndicatorGap(indicatorGap);
        banner.setOffset(indicatorGap);
        banner.setMode(mode);
        banner.setGravity(gravity);
    }

    /**
     * 解析指示器相关属性
     */
    public final void applyColorsAndIndicator(TypedArray ta) {
        int selectedColor = ta.getColor(2, Color.parseColor(""));
        int normalColor = ta.getColor(4, Color.parseColor(""));
        // One size, by default 8 dp converted to pixels, serves as width, height and spacing, and
        // half of it becomes the radius, e.g. 16 px gives radius 8.
        int indicatorSize = (int) ta.getDimension(5, DisplayUtils.dp2px(8.0F));
        int style = ta.getInt(3, 0);
        int shape = ta.getInt(7, 0);
        int position = ta.getInt(6, 0);
        int visibility = ta.getInt(8, 0);

        // The normal colour goes first and the selected colour second, the reverse of the reading
        // order above.
        banner.setIndicatorColors(normalColor, selectedColor);
        banner.setIndicatorSize(indicatorSize, indicatorSize);
        banner.setIndicatorStyle(style);
        banner.setIndicatorShape(shape);
        banner.setIndicatorPosition(position);
        banner.setIndicatorVisibility(visibility);
        banner.setIndicatorSpacing(indicatorSize);
        banner.setIndicatorRadius(indicatorSize / 2);
    }

}
