/*
 * Hands out one Typeface per FontType, building it on the first request and keeping it for the
 * life of the process. getTypeface is synchronized, so concurrent first calls for a type build
 * that type only once. setFont and setTypeface resolve the font for a TextView or a Paint. The
 * Paint variant uses the app-wide context because a Paint has none.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.TextView;

import java.util.EnumMap;
import java.util.Map;

/**
 * 数字、温度等文字的字体：Roboto 各字重取系统字体，其余字体取自 assets
 */
public class FontUtils {

    public enum FontType {
        Regular, RobotoRegular, RobotoMedium, RobotoLight, Fonteditor
    }

    /**
     * EnumMap keyed by type and never cleared, so it holds at most five typefaces.
     */
    private static final Map<FontType, Typeface> cache = new EnumMap<>(FontType.class);

    public static synchronized Typeface getTypeface(Context context, FontType fontType) {
        Typeface typeface = cache.get(fontType);
        if (typeface == null) {
            typeface = create(context, fontType);
            cache.put(fontType, typeface);
        }
        return typeface;
    }

    private static Typeface create(Context context, FontType fontType) {
        switch (fontType) {
            case RobotoRegular:
                // The Roboto variants map to system family names rather than bundled files, so
                // they need no context.
                return Typeface.create("sans-serif", Typeface.NORMAL);
            case RobotoMedium:
                return Typeface.create("sans-serif-medium", Typeface.NORMAL);
            case RobotoLight:
                return Typeface.create("sans-serif-light", Typeface.NORMAL);
            case Fonteditor:
                // Without a context, or when the asset cannot be read, Fonteditor falls back to
                // the default typeface. getTypeface caches that fallback, so it stays for the
                // process.
                if (context != null) {
                    try {
                        return Typeface.createFromAsset(context.getAssets(), "fonts/fonteditor.ttf");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return Typeface.DEFAULT;
            case Regular:
            default:
                return Typeface.DEFAULT;
        }
    }

    public static void setFont(TextView textView, FontType fontType) {
        // A null view or a null type makes the call a no-op.
        if (textView == null || fontType == null) {
            return;
        }
        textView.setTypeface(getTypeface(textView.getContext(), fontType));
    }

    public static void setTypeface(Paint paint, FontType fontType) {
        if (paint == null || fontType == null) {
            return;
        }
        paint.setTypeface(getTypeface(AppContextHolder.getInstance().getContext(), fontType));
    }
}
