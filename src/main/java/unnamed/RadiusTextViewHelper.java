/*
 * Builds a view's background and text colors from styled attributes. It makes a rounded, stroked
 * shape for each of the normal, pressed, disabled and activated states and combines them in a
 * state list. On API 21 and above with ripple enabled, it uses a ripple over the normal shape
 * instead. The constructor only reads attributes, so nothing is drawn until applyBackground or a
 * setter runs. Integer.MAX_VALUE marks a color as unset, and unset state colors fall back to the
 * normal ones.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldara.main.app.R;

public class RadiusTextViewHelper {

    public final View view;
    public final Context context;

    /**
     * These four shapes are reused across rebuilds, and applyShape changes them in place.
     */
    public final GradientDrawable normalDrawable = new GradientDrawable();
    public final GradientDrawable pressedDrawable = new GradientDrawable();
    public final GradientDrawable disabledDrawable = new GradientDrawable();
    public final GradientDrawable activatedDrawable = new GradientDrawable();
    /**
     * Holds corner radii in GradientDrawable's layout: an x,y pair for each of top-left,
     * top-right, bottom-right and bottom-left.
     */
    public final float[] cornerRadii = new float[8];

    public int normalBgColor, pressedBgColor, disabledBgColor, activatedBgColor;
    public int normalStrokeColor, pressedStrokeColor, disabledStrokeColor, activatedStrokeColor;
    public int strokeWidth;
    public int cornerRadius;
    public int radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight;
    public int textColor, pressedTextColor, disabledTextColor, activatedTextColor;
    public boolean selectable, textBold, rippleEnabled;

    public RadiusTextViewHelper(View view, Context context, AttributeSet attrs) {
        this.view = view;
        this.context = context;
        readAttributes(context, attrs);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 3 dp at density
     * 1.5 gives 4.5 + 0.5 = 5 px.
     */
    public int dpToPx(float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * ColorStateList takes the first matching state set, so this order sets priority: pressed,
     * then activated, then focused (which shares the pressed color), then disabled. The empty set
     * is the fallback for every other state.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final ColorStateList createColorStateList(int normal, int pressed, int activated, int disabled) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_activated},
                new int[]{android.R.attr.state_focused},
                new int[]{-android.R.attr.state_enabled},
                new int[]{}
        };
        int[] colors = new int[]{pressed, activated, pressed, disabled, normal};
        return new ColorStateList(states, colors);
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isTextBold() {
        return textBold;
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // The indices passed to the getters are positions in the RadiusTextView styleable array,
        // so they must follow its declared attribute order.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadiusTextView);

        // Only the normal background and normal stroke default to 0, a fully transparent color.
        // Every other color defaults to the Integer.MAX_VALUE unset marker.
        normalBgColor      = ta.getColor(1, 0);
        pressedBgColor     = ta.getColor(3, Integer.MAX_VALUE);
        disabledBgColor    = ta.getColor(2, Integer.MAX_VALUE);
        activatedBgColor   = ta.getColor(0, Integer.MAX_VALUE);

        cornerRadius       = ta.getDimensionPixelSize(6, 0);

        strokeWidth        = ta.getDimensionPixelSize(13, 0);
        normalStrokeColor  = ta.getColor(10, 0);
        pressedStrokeColor = ta.getColor(12, Integer.MAX_VALUE);
        disabledStrokeColor= ta.getColor(11, Integer.MAX_VALUE);
        activatedStrokeColor = ta.getColor(9, Integer.MAX_VALUE);

        textColor          = ta.getColor(15, Integer.MAX_VALUE);
        pressedTextColor   = ta.getColor(17, Integer.MAX_VALUE);
        disabledTextColor  = ta.getColor(16, Integer.MAX_VALUE);
        activatedTextColor = ta.getColor(14, Integer.MAX_VALUE);

        selectable         = ta.getBoolean(7, false);
        textBold           = ta.getBoolean(20, false);

        radiusTopLeft      = ta.getDimensionPixelSize(18, 0);
        radiusTopRight     = ta.getDimensionPixelSize(19, 0);
        radiusBottomLeft   = ta.getDimensionPixelSize(4, 0);
        radiusBottomRight  = ta.getDimensionPixelSize(5, 0);

        rippleEnabled      = ta.getBoolean(8, false);

        ta.recycle();
    }

    public void setNormalBgColor(int color) {
        this.normalBgColor = color;
        applyBackground();
    }

    public void applyBackground() {
        StateListDrawable sld = new StateListDrawable();

        // The normal shape is always refreshed first, because both the ripple content and the
        // state-list default use it.
        applyShape(normalDrawable, normalBgColor, normalStrokeColor);

        // On the ripple path only the normal shape is used. Pressed, activated and disabled shapes
        // are built only for the state list.
        if (Build.VERSION.SDK_INT >= 21 && rippleEnabled && view.isEnabled()) {
            int normal = normalBgColor;
            int pressed = pressedBgColor;
            // Unset activated and disabled colors fall back to the normal background in the
            // ripple's color list.
            int activated = (activatedBgColor == Integer.MAX_VALUE) ? normal : activatedBgColor;
            int disabled = (disabledBgColor == Integer.MAX_VALUE) ? normal : disabledBgColor;

            RippleDrawable rippleDrawable = new RippleDrawable(
                    createColorStateList(normal, pressed, activated, disabled),
                    normalDrawable,
                    null);

            view.setBackground(rippleDrawable);
        } else {
            // A state entry is added only when its background or stroke is set, and the missing
            // half falls back to the normal value. For example, setting only a pressed stroke
            // gives a pressed shape with the normal fill and that stroke.
            if (activatedBgColor != Integer.MAX_VALUE || activatedStrokeColor!= Integer.MAX_VALUE) {
                applyShape(activatedDrawable,
                        activatedBgColor == Integer.MAX_VALUE ? normalBgColor : activatedBgColor,
                        activatedStrokeColor == Integer.MAX_VALUE ? normalStrokeColor : activatedStrokeColor);
                sld.addState(new int[]{android.R.attr.state_activated, android.R.attr.state_activated}, activatedDrawable);
            }

            if (pressedBgColor != Integer.MAX_VALUE || pressedStrokeColor != Integer.MAX_VALUE) {
                applyShape(pressedDrawable,
                        pressedBgColor == Integer.MAX_VALUE ? normalBgColor : pressedBgColor,
                        pressedStrokeColor == Integer.MAX_VALUE ? normalStrokeColor : pressedStrokeColor);
                sld.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_pressed}, pressedDrawable);
            }

            if (disabledBgColor != Integer.MAX_VALUE || disabledStrokeColor != Integer.MAX_VALUE) {
                applyShape(disabledDrawable,
                        disabledBgColor == Integer.MAX_VALUE ? normalBgColor : disabledBgColor,
                        disabledStrokeColor == Integer.MAX_VALUE ? normalStrokeColor : disabledStrokeColor);
                sld.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
            }

            // The empty state set is added last as the catch-all, since StateListDrawable matches
            // entries in insertion order.
            sld.addState(new int[]{}, normalDrawable);

            if (Build.VERSION.SDK_INT >= 16) {
                view.setBackground(sld);
            } else {
                view.setBackgroundDrawable(sld);
            }
        }

        if (view instanceof TextView || view instanceof EditText) {
            TextView tv = (TextView) view;

            // An unset text color is replaced with the view's current default color. The field
            // keeps that value, so later rebuilds reuse it.
            if (textColor == Integer.MAX_VALUE) {
                textColor = tv.getTextColors().getDefaultColor();
            }

            if (textColor != Integer.MAX_VALUE || pressedTextColor != Integer.MAX_VALUE || disabledTextColor != Integer.MAX_VALUE || activatedTextColor != Integer.MAX_VALUE) {
                // The pressed text color fills both the pressed and focused slots. Unset state
                // colors fall back to the normal text color.
                int focusedColor = (pressedTextColor == Integer.MAX_VALUE) ? textColor : pressedTextColor;
                int activatedColor = (activatedTextColor == Integer.MAX_VALUE) ? textColor : activatedTextColor;
                int disabledColor = (disabledTextColor == Integer.MAX_VALUE) ? textColor : disabledTextColor;

                tv.setTextColor(createColorStateList(textColor, focusedColor, activatedColor, disabledColor));
            }
        }
    }

    /**
     * Fill, corners and stroke are all set on every call, so a reused drawable picks up changed
     * fields.
     */
    public final void applyShape(GradientDrawable drawable, int bgColor, int strokeColor) {
        drawable.setColor(bgColor);

        // Any positive per-corner radius switches to per-corner mode. In that mode, corners left
        // at 0 stay square and cornerRadius is ignored; for example, a top-left of 10 alone gives
        // radii 10,10,0,0,0,0,0,0.
        if (radiusTopLeft > 0 || radiusTopRight > 0 || radiusBottomRight > 0 || radiusBottomLeft > 0) {
            cornerRadii[0] = radiusTopLeft;
            cornerRadii[1] = radiusTopLeft;
            cornerRadii[2] = radiusTopRight;
            cornerRadii[3] = radiusTopRight;
            cornerRadii[4] = radiusBottomRight;
            cornerRadii[5] = radiusBottomRight;
            cornerRadii[6] = radiusBottomLeft;
            cornerRadii[7] = radiusBottomLeft;

            drawable.setCornerRadii(cornerRadii);
        } else {
            drawable.setCornerRadius(cornerRadius);
        }

        drawable.setStroke(strokeWidth, strokeColor);
    }

    public void setCornerRadiusDp(int cornerRadiusDp) {
        setCornerRadius(cornerRadiusDp, true);
    }

    public void setCornerRadius(int cornerRadius, boolean isDp) {
        this.cornerRadius = isDp ? dpToPx(cornerRadius) : cornerRadius;
        applyBackground();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        applyBackground();
    }

}
