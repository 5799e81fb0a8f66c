/*
 * Copies indicator attributes from XML into an IndicatorConfig2: gravity, style, shape, the normal
 * and selected colors, and a size derived from a radius.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldara.main.app.R;

public class IndicatorViewStyler {

    public static void applyIndicatorAttrs(@NonNull Context context,@Nullable AttributeSet attrs, IndicatorConfig2 config) {
        // With null attrs the config is left untouched.
        if (attrs != null){
            //初始化属性数组
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
            //获取对应属性的值
            int iGravity = typedArray.getInt(2, 0);
            int iStyle = typedArray.getInt(6, 0);
            int normalColor = typedArray.getColor(3, Color.parseColor(""));
            int selectedColor = typedArray.getColor(4, Color.parseColor(""));
            int iShape = typedArray.getInt(0, 0);
            float radius = typedArray.getDimension(5, DisplayUtils.dp2px(8f));

            config.setNormalColor(normalColor);
            config.setSelectedColor(selectedColor);
            config.setShape(iShape);
            config.setStyle(iStyle);
            config.setGravity(iGravity);
            // The size is the diameter on both axes, so the default 8dp radius, converted by
            // dp2px, gives a 16dp-wide and 16dp-high indicator in pixels.
            config.setSize(radius * 2, radius * 2);

            //回收
            typedArray.recycle();
        }
    }
}
