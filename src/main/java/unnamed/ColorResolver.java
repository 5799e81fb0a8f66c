package unnamed;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/** Turns a colour resource into its colour value. */
public final class ColorResolver {

    private ColorResolver() {
    }

    @ColorInt
    public static int resolve(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
