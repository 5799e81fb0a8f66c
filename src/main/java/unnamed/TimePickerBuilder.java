/*
 * Builds a wheel time picker. build inflates the layout, hands it to the custom hook, then wires
 * up to six wheels found by id, one per Calendar field, and hides a wheel whose type flag is false
 * or missing. A single Calendar holds the chosen time: wheel selections write into it and report
 * it to the change listener, setDate moves it along with any wheels already built, and getTime
 * hands it to the select listener. show builds on first use and adds the view to the container
 * once. Style setters are read only when build runs.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.comm.widget.timepick.wheel.view.WheelView;
import com.pelnovo.tianqi.R;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The time picker that the voice settings' time dialog builds: it lays the wheels of a custom layout into a
 * container, shows those of year, month, day, hour, minute and second that its type asks for, starts at the given
 * date and reports each change of the selected time.
 */
public class TimePickerBuilder {
    /**
     * Wheel view ids in order year, month, day, hour, minute, second; index k means the same unit
     * here, in FIELDS, in type and in wheels.
     */
    private static final int[] WHEEL_IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    /**
     * The Calendar field each wheel index edits; Calendar.MONTH counts from 0, which is why month
     * labels add 1.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
            Calendar.MINUTE, Calendar.SECOND};

    private final Context context;
    /**
     * Called by getTime with the current time and the root view.
     */
    private final Function2<? super Date, ? super View, Unit> timeSelectListener;
    /**
     * Called with the new time after each wheel selection.
     */
    private Function1<? super Date, Unit> timeChangeListener;
    /**
     * Given the inflated root in build before any wheel is looked up, so the layout can set up its
     * own views.
     */
    private Function1<? super View, Unit> customListener;
    private ViewGroup decorView;
    private int layoutRes = R.layout.qj_voice_pickerview_time;
    /**
     * Visibility flags by wheel index; a shorter array hides the wheels past its end.
     */
    private boolean[] type = {true, true, true, true, true, true};
    /**
     * The one working time; wheels edit it in place, and each read hands out a new Date of its
     * instant.
     */
    private final Calendar date = Calendar.getInstance();
    private boolean dialog;
    private boolean centerLabel;
    private boolean cyclic;
    private boolean alphaGradient;
    private boolean outSideCancelable;
    private int bgColor;
    private int titleBgColor;
    private int dividerColor;
    private int textColorCenter;
    private int textColorOut;
    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisibleCount = 7;
    /**
     * 0 keeps the wheel's own size; a positive value is in pixels and is scaled in build.
     */
    private int textSizePx;
    private View rootView;
    /**
     * Wheels that build wired, by index; a slot stays null for a wheel missing from the layout or
     * hidden, so each use checks for null.
     */
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerBuilder(Context context, Function2<? super Date, ? super View, Unit> listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    /** shown as a dialog of its own, or inside the container */
    public TimePickerBuilder isDialog(boolean isDialog) { dialog = isDialog; return this; }

    /** the container the picker is laid into */
    public TimePickerBuilder setDecorView(ViewGroup decor) { decorView = decor; return this; }

    /** which of year, month, day, hour, minute and second show */
    public TimePickerBuilder setType(boolean[] shown) { type = shown; return this; }

    public TimePickerBuilder setBgColor(int color) { bgColor = color; return this; }

    public TimePickerBuilder setTitleBgColor(int color) { titleBgColor = color; return this; }

    public TimePickerBuilder setTextColorCenter(int color) { textColorCenter = color; return this; }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) { lineSpacingMultiplier = multiplier; return this; }

    public TimePickerBuilder setDividerColor(int color) { dividerColor = color; return this; }

    public TimePickerBuilder setItemVisibleCount(int count) { itemsVisibleCount = count; return this; }

    public TimePickerBuilder setTextColorOut(int color) { textColorOut = color; return this; }

    public TimePickerBuilder isAlphaGradient(boolean gradient) { alphaGradient = gradient; return this; }

    public TimePickerBuilder isCenterLabel(boolean onlyCenterLabel) { centerLabel = onlyCenterLabel; return this; }

    public TimePickerBuilder isCyclic(boolean isCyclic) { cyclic = isCyclic; return this; }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) { outSideCancelable = cancelable; return this; }

    /** the text size of the wheels, in px */
    public TimePickerBuilder setContentTextSize(int sizePx) { textSizePx = sizePx; return this; }

    public TimePickerBuilder setLayoutRes(int res, Function1<? super View, Unit> listener) {
        layoutRes = res;
        customListener = listener;
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(Function1<? super Date, Unit> listener) { timeChangeListener = listener; return this; }

    /** the time the wheels start at */
    public TimePickerBuilder setDate(Calendar calendar) {
        // Copies the instant rather than the Calendar, so later changes to the caller's calendar
        // do not reach the picker.
        date.setTime(calendar.getTime());
        for (int k = 0; k < wheels.length; k++) {
            if (wheels[k] != null) {
                // Position is the field value minus the wheel's first value: year 2024 is position
                // 124, day 15 is position 14, and March (MONTH 2) is position 2.
                wheels[k].setCurrentItem(date.get(FIELDS[k]) - first(k));
            }
        }
        return this;
    }

    /** builds the picker into its container */
    public TimePickerBuilder build() {
        // The container supplies layout params but the view is not attached yet; show attaches it.
        rootView = LayoutInflater.from(context).inflate(layoutRes, decorView, false);
        rootView.setBackgroundColor(bgColor);
        if (customListener != null) {
            customListener.invoke(rootView);
        }
        for (int k = 0; k < WHEEL_IDS.length; k++) {
            WheelView wheel = rootView.findViewById(WHEEL_IDS[k]);
            // A layout without this wheel id is skipped, and its slot in wheels stays null.
            if (wheel == null) {
                continue;
            }
            // Hidden wheels are not stored either, so setDate and the day sync leave them alone.
            if (k >= type.length || !type[k]) {
                wheel.setVisibility(View.GONE);
                continue;
            }
            final int index = k;
            final int from = first(k);
            wheel.setAdapter(new WheelView.WheelAdapter() {
                @Override
                public int getItemsCount() {
                    // The day count is read from the shared date each time, so it follows the
                    // current month, e.g. 29 for February 2024.
                    return count(index);
                }

                @Override
                public Object getItem(int position) {
                    // Only the month label adds 1, turning Calendar months 0-11 into 01-12; day
                    // position 4 shows 05 and year position 124 shows 2024.
                    int value = from + position + (index == 1 ? 1 : 0);
                    return value < 10 ? "0" + value : String.valueOf(value);
                }
            });
            wheel.setCyclic(cyclic);
            wheel.setAlphaGradient(alphaGradient);
            wheel.setItemsVisibleCount(itemsVisibleCount);
            wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
            wheel.setTextColorCenter(textColorCenter);
            wheel.setTextColorOut(textColorOut);
            wheel.setDividerColor(dividerColor);
            if (textSizePx > 0) {
                // Converts pixels by the scaled density: 48 px at a density of 3.0 passes 16.
                wheel.setTextSize(textSizePx / context.getResources().getDisplayMetrics().scaledDensity);
            }
            wheel.setCurrentItem(date.get(FIELDS[k]) - from);
            wheel.setOnItemSelectedListener(position -> {
                // For year and month, the day is first set to 1 so the field change cannot roll
                // over: January 31 moved to February would otherwise become early March. The old
                // day is then restored, clamped to the new month's length (31 becomes 29 in
                // February 2024), and the day wheel is moved to match at position day minus 1.
                if (index == 0 || index == 1) {
                    int day = date.get(Calendar.DAY_OF_MONTH);
                    date.set(Calendar.DAY_OF_MONTH, 1);
                    date.set(FIELDS[index], from + position);
                    date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
                    if (wheels[2] != null) {
                        wheels[2].setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
                    }
                } else {
                    // Day, hour, minute and second take the position plus the wheel's first value,
                    // so day position 0 is the 1st.
                    date.set(FIELDS[index], from + position);
                }
                if (timeChangeListener != null) {
                    // The listener gets a fresh Date after each selection.
                    timeChangeListener.invoke(date.getTime());
                }
            });
            // Kept so that setDate and the month-driven day sync can move this wheel later.
            wheels[k] = wheel;
        }
        return this;
    }

    /** shows the picker in its container */
    public void show(boolean animate) {
        // Builds on first show; later shows reuse the same view.
        if (rootView == null) {
            build();
        }
        // Adds the view only while it has no parent, so repeated shows do not add it twice, which
        // would throw; with no container it is only made visible.
        if (decorView != null && rootView.getParent() == null) {
            decorView.addView(rootView);
        }
        rootView.setVisibility(View.VISIBLE);
    }

    /** the selected time, handed to the select listener */
    public Date getTime() {
        // Each call also reports to the select listener; rootView is still null if build never
        // ran.
        if (timeSelectListener != null) {
            timeSelectListener.invoke(date.getTime(), rootView);
        }
        return date.getTime();
    }

    private int first(int k) {
        // Lowest value per wheel: 1900 for year, 1 for day, 0 for month, hour, minute and second.
        return k == 0 ? 1900 : (k == 2 ? 1 : 0);
    }

    private int count(int k) {
        switch (k) {
            // Years 1900 through 2100.
            case 0: return 201;
            case 1: return 12;
            case 2: return date.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3: return 24;
            // Minute, second and any other index have 60 values.
            default: return 60;
        }
    }
}
