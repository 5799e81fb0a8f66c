/*
 * Builds rounded, stroked backgrounds and state-dependent text colors for a view from XML
 * attributes. The constructor only reads the RadiusTextView styleable into fields, using
 * Integer.MAX_VALUE to mean unset; updateBackground turns those fields into either a
 * RippleDrawable or a StateListDrawable of GradientDrawables shaped by applyShapeStyle, and for
 * text views into a ColorStateList. Each setter changes one field and calls updateBackground,
 * which restyles the same reused drawables from the current fields.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldara.main.app.R;

public class RadiusViewHelper {
    /**
     * These four drawables are kept for the helper's lifetime and changed in place by
     * applyShapeStyle on each update.
     */
    public final GradientDrawable normalDrawable = new GradientDrawable();
    public final GradientDrawable pressedDrawable = new GradientDrawable();
    public final GradientDrawable disabledDrawable = new GradientDrawable();
    public final GradientDrawable activatedDrawable = new GradientDrawable();
    /**
     * Holds x and y radius pairs for the corners in GradientDrawable's order: top-left, top-right,
     * bottom-right, bottom-left.
     */
    public final float[] cornerRadii = new float[8];

    // Integer.MAX_VALUE marks a color that is not set
    public int solidColor;
    public int pressedColor;
    public int disabledColor;
    public int activatedColor;
    public int strokeColor;
    public int pressedStrokeColor;
    public int disabledStrokeColor;
    public int activatedStrokeColor;
    public int textColor;
    public int pressedTextColor;
    public int disabledTextColor;
    public int activatedTextColor;

    /**
     * Used only when all four per-corner radii are zero, as decided in applyShapeStyle.
     */
    public int cornerRadius;
    public int strokeWidth;
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomLeftRadius;
    public int bottomRightRadius;

    public boolean useSelector;
    public boolean useTextSelector;
    /**
     * Selects the ripple path in updateBackground, which also needs Lollipop or later and an
     * enabled view.
     */
    public boolean rippleEnabled;

    public final Context context;
    public final View view;

    public RadiusViewHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        initLoader(context, attrs);
    }

    /**
     * Rounds to the nearest pixel: 5dp at density 1.5 gives 7.5 + 0.5 = 8.0, cast to 8.
     */
    public int dpToPx(float dp) {
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }


    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final ColorStateList createTextColorStateList(int normal, int pressed, int activated, int disabled) {
        // ColorStateList takes the first matching state set, so pressed wins over activated,
        // focused reuses the pressed color, disabled comes next, and the empty set at the end
        // catches every other state as the normal color.
        int[][] states = {
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_activated},
                new int[]{android.R.attr.state_focused},
                new int[]{-android.R.attr.state_enabled},
                new int[0]
        };
        int[] colors = {pressed, activated, pressed, disabled, normal};
        return new ColorStateList(states, colors);
    }

    public final void initLoader(Context context, AttributeSet attrs) {
        // The numeric arguments are positions in the RadiusTextView styleable array, so they have
        // to follow that array's order. Fill and stroke default to transparent, while the state
        // and text colors default to the unset marker.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusTextView);

        solidColor = a.getColor(1, Color.TRANSPARENT);
        pressedColor = a.getColor(3, Integer.MAX_VALUE);
        disabledColor = a.getColor(2, Integer.MAX_VALUE);
        activatedColor = a.getColor(0, Integer.MAX_VALUE);

        cornerRadius = a.getDimensionPixelSize(6, 0);
        strokeWidth = a.getDimensionPixelSize(13, 0);
        strokeColor = a.getColor(10, Color.TRANSPARENT);
        pressedStrokeColor = a.getColor(12, Integer.MAX_VALUE);
        disabledStrokeColor = a.getColor(11, Integer.MAX_VALUE);
        activatedStrokeColor = a.getColor(9, Integer.MAX_VALUE);

        textColor = a.getColor(15, Integer.MAX_VALUE);
        pressedTextColor = a.getColor(17, Integer.MAX_VALUE);
        disabledTextColor = a.getColor(16, Integer.MAX_VALUE);
        activatedTextColor = a.getColor(14, Integer.MAX_VALUE);

        useSelector = a.getBoolean(7, false);
        useTextSelector = a.getBoolean(20, false);

        topLeftRadius = a.getDimensionPixelSize(18, 0);
        topRightRadius = a.getDimensionPixelSize(19, 0);
        bottomLeftRadius = a.getDimensionPixelSize(4, 0);
        bottomRightRadius = a.getDimensionPixelSize(5, 0);

        rippleEnabled = a.getBoolean(8, false);

        // Returns the TypedArray for reuse; it must not be read after this.
        a.recycle();
    }

    public void setSolidColor(int color) {
        this.solidColor = color;
        updateBackground();
    }

    public boolean isUseSelector() {
        return useSelector;
    }

    public boolean isUseTextSelector() {
        return useTextSelector;
    }

    public void updateBackground() {
        StateListDrawable stateListDrawable = new StateListDrawable();

        // Styled first because both the ripple and the state-list paths use the normal drawable.
        applyShapeStyle(normalDrawable, solidColor, strokeColor);

        int sdkVersion = Build.VERSION.SDK_INT;
        // A disabled view skips the ripple path, so the state list with its disabled drawable is
        // used instead.
        if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP && rippleEnabled && view.isEnabled()) {
            // Reuses the text state builder for ripple colors: unset activated and disabled colors
            // fall back to solidColor, while pressedColor is passed unchanged.
            ColorStateList colorStateList = createTextColorStateList(
                    solidColor,
                    pressedColor,
                    activatedColor == Integer.MAX_VALUE ? solidColor : activatedColor,
                    disabledColor == Integer.MAX_VALUE ? solidColor : disabledColor
            );
            RippleDrawable rippleDrawable = new RippleDrawable(colorStateList, normalDrawable, null);
            view.setBackground(rippleDrawable);
        } else {
            // Each extra state is added only when its fill or its stroke is set, and the unset
            // half falls back to the normal value; for example, a set pressedColor with no
            // pressedStrokeColor gives that fill with the normal stroke.
            if (activatedColor != Integer.MAX_VALUE || activatedStrokeColor != Integer.MAX_VALUE) {
                applyShapeStyle(activatedDrawable, activatedColor == Integer.MAX_VALUE ? solidColor : activatedColor, activatedStrokeColor == Integer.MAX_VALUE ? strokeColor : activatedStrokeColor);
                stateListDrawable.addState(new int[]{android.R.attr.state_activated, android.R.attr.state_activated}, activatedDrawable);
            }
            if (pressedColor != Integer.MAX_VALUE || pressedStrokeColor != Integer.MAX_VALUE) {
                applyShapeStyle(pressedDrawable, pressedColor == Integer.MAX_VALUE ? solidColor : pressedColor, pressedStrokeColor == Integer.MAX_VALUE ? strokeColor : pressedStrokeColor);
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_pressed}, pressedDrawable);
            }
            if (disabledColor != Integer.MAX_VALUE || disabledStrokeColor != Integer.MAX_VALUE) {
                applyShapeStyle(disabledDrawable, disabledColor == Integer.MAX_VALUE ? solidColor : disabledColor, disabledStrokeColor == Integer.MAX_VALUE ? strokeColor : disabledStrokeColor);
                stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
            }
            // Added last because StateListDrawable picks the first matching entry; a wildcard
            // added earlier would hide the states after it.
            stateListDrawable.addState(StateSet.WILD_CARD, normalDrawable);

            // setBackground exists from API 16; older versions go through setBackgroundDrawable.
            if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(stateListDrawable);
            } else {
                view.setBackgroundDrawable(stateListDrawable);
            }
        }

        // EditText is a TextView subclass, so the cast works for both.
        if (view instanceof TextView || view instanceof EditText) {
            TextView textView = (TextView) view;

            // An unset text color is replaced by the view's current default color and kept in the
            // field, so later updates start from it.
            if (textColor == Integer.MAX_VALUE) {
                textColor = textView.getTextColors().getDefaultColor();
            }

            if (textColor != Integer.MAX_VALUE || pressedTextColor != Integer.MAX_VALUE || disabledTextColor != Integer.MAX_VALUE || activatedTextColor != Integer.MAX_VALUE) {
                // Unset state colors fall back to textColor; a view with only pressedTextColor set
                // keeps its own color in every other state.
                ColorStateList colorStateList = createTextColorStateList(textColor,
                        pressedTextColor == Integer.MAX_VALUE ? textColor : pressedTextColor,
                        activatedTextColor == Integer.MAX_VALUE ? textColor : activatedTextColor,
                        disabledTextColor == Integer.MAX_VALUE ? textColor : disabledTextColor);
                textView.setTextColor(colorStateList);
            }
        }
    }

    /**
     * Any positive per-corner radius switches to per-corner mode and cornerRadius is ignored; with
     * topLeftRadius 12 and the others 0, only the top-left corner is rounded.
     */
    public final void applyShapeStyle(GradientDrawable drawable, int solidColor, int strokeColor) {
        drawable.setColor(solidColor);
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomRightRadius > 0 || bottomLeftRadius > 0) {
            cornerRadii[0] = cornerRadii[1] = topLeftRadius;
            cornerRadii[2] = cornerRadii[3] = topRightRadius;
            cornerRadii[4] = cornerRadii[5] = bottomRightRadius;
            cornerRadii[6] = cornerRadii[7] = bottomLeftRadius;
            drawable.setCornerRadii(cornerRadii);
        } else {
            drawable.setCornerRadius(cornerRadius);
        }
        // The stroke is set on every call, so a new width or color replaces the old one on the
        // reused drawable.
        drawable.setStroke(strokeWidth, strokeColor);
    }

    public void setCornerRadiusDp(int radius) {
        setCornerRadius(radius, true);
    }

    /**
     * With isDp false the value is taken as pixels unchanged.
     */
    public void setCornerRadius(int radius, boolean isDp) {
        cornerRadius = isDp ? dpToPx(radius) : radius;
        updateBackground();
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        updateBackground();
    }

    public void setStrokeWidthDp(int width) {
        setStrokeWidth(width, true);
    }

    public void setStrokeWidth(int width, boolean isDp) {
        strokeWidth = isDp ? dpToPx(width) : width;
        updateBackground();
    }

    /**
     * Goes through updateBackground, so the background is rebuilt along with the text colors.
     */
    public void setTextColor(int color) {
        this.textColor = color;
        updateBackground();
    }
}
