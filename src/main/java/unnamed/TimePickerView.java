/*
 * Date-time picker built from a PickerOptions object, shown as a dialog or not according to the
 * options. The constructor stores the options and runs initView. initView inflates either the
 * default layout with submit and cancel buttons or a caller's layout, then setupWheel builds a
 * WheelTimeView. setupWheel checks the start and end dates, applies the year range, date range and
 * initial date, then copies style options onto the wheel. Submitting parses the wheel's time text
 * with WheelTimeView.dateFormat and passes the Date to the options' listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.tianqi.R;

import java.text.ParseException;
import java.util.Calendar;

public class TimePickerView extends BasePickerView implements View.OnClickListener {

    /**
     * Tags set on the default layout's buttons; onClick tells the two apart by comparing the
     * clicked view's tag with them.
     */
    public static final String submitTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cancelTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created in setupWheel, so it is null until initView has run.
     */
    public WheelTimeView timeWheel;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        // The options must be stored before initView, which reads them throughout.
        this.pickerOptions = pickerOptions;
        initView(pickerOptions.context);
    }

    /**
     * Static accessor through which the anonymous change callback in setupWheel reaches the wheel.
     */
    public static WheelTimeView getTimeWheel(TimePickerView timePickerView) {
        return timePickerView.timeWheel;
    }

    public void submitSelectedTime() {
        if (this.pickerOptions.timeSelectListener != null) {
            try {
                // If the wheel text does not parse, the stack trace is printed and the listener is
                // not called; clickView is passed along as it stands.
                this.pickerOptions.timeSelectListener.onTimeSelect(WheelTimeView.dateFormat.parse(this.timeWheel.getTime()), this.clickView);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    public final void applyRange() {
        this.timeWheel.setRangeDate(this.pickerOptions.startDate, this.pickerOptions.endDate);
        // The wheel gets the range first, then clampSelectedDate may move options.date, which
        // applyCurrentDate reads next.
        clampSelectedDate();
    }

    public final void applyYearRange() {
        this.timeWheel.setStartYear(this.pickerOptions.startYear);
        this.timeWheel.setEndYear(this.pickerOptions.endYear);
    }

    public final void applyCurrentDate() {
        int second;
        int minute;
        int hour;
        int day;
        int month;
        int year;
        Calendar calendar = Calendar.getInstance();
        // With no preset date the current time fills every wheel; Calendar.MONTH is zero-based
        // (January is 0) and goes to setPicker unconverted.
        if (this.pickerOptions.date == null) {
            calendar.setTimeInMillis(System.currentTimeMillis());
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            second = calendar.get(Calendar.SECOND);
        } else {
            year = this.pickerOptions.date.get(Calendar.YEAR);
            month = this.pickerOptions.date.get(Calendar.MONTH);
            day = this.pickerOptions.date.get(Calendar.DAY_OF_MONTH);
            hour = this.pickerOptions.date.get(Calendar.HOUR_OF_DAY);
            minute = this.pickerOptions.date.get(Calendar.MINUTE);
            second = this.pickerOptions.date.get(Calendar.SECOND);
        }
        this.timeWheel.setPicker(year, month, day, hour, minute, second);
    }

    @Override
    public boolean isDialog() {
        return this.pickerOptions.isDialog;
    }

    @Override
    public void onClick(View v) {
        Tracker.onClick(v);
        String str = (String) v.getTag();
        // The tag is cast and compared with no null check, so every view using this listener needs
        // one of the two tags; any click, submit or cancel, ends in dismiss().
        if (str.equals(submitTag)) {
            submitSelectedTime();
        } else if (str.equals(cancelTag)) {
            if (this.pickerOptions.cancelListener != null) {
                this.pickerOptions.cancelListener.onClick(v);
            }
        }
        dismiss();
    }

    public final void clampSelectedDate() {
        if (this.pickerOptions.startDate != null && this.pickerOptions.endDate != null) {
            // Example: start 2020-01-01, end 2020-12-31 and date 2021-03-05 lie out of order, so
            // date becomes the start, and a null date does too. With only one bound, date is
            // replaced by that bound whatever it was. The assignment shares the same Calendar
            // object.
            if (this.pickerOptions.date == null || this.pickerOptions.date.getTimeInMillis() < this.pickerOptions.startDate.getTimeInMillis() || this.pickerOptions.date.getTimeInMillis() > this.pickerOptions.endDate.getTimeInMillis()) {
                this.pickerOptions.date = this.pickerOptions.startDate;
            }
        } else if (this.pickerOptions.startDate != null) {
            this.pickerOptions.date = this.pickerOptions.startDate;
        } else if (this.pickerOptions.endDate != null) {
            this.pickerOptions.date = this.pickerOptions.endDate;
        }
    }

    public final void initView(Context context) {
        initViews();
        initAnim();
        initEvents();
        // A null customListener selects the built-in layout; otherwise the caller's layout is
        // inflated into the same container and passed to customLayout for its own wiring.
        if (this.pickerOptions.customListener == null) {
            LayoutInflater.from(context).inflate(R.layout.ts_pickerview_time, this.contentContainer);
            TextView textView = (TextView) findViewById(R.id.tvTitle);
            RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rv_topbar);
            Button button = (Button) findViewById(R.id.btnSubmit);
            Button button2 = (Button) findViewById(R.id.btnCancel);
            button.setTag(submitTag);
            button2.setTag(cancelTag);
            button.setOnClickListener(this);
            button2.setOnClickListener(this);
            // Null or empty texts fall back to the string resources, and the title falls back to
            // an empty string.
            button.setText(TextUtils.isEmpty(this.pickerOptions.submitText) ? context.getResources().getString(R.string.pickerview_submit) : this.pickerOptions.submitText);
            button2.setText(TextUtils.isEmpty(this.pickerOptions.cancelText) ? context.getResources().getString(R.string.pickerview_cancel) : this.pickerOptions.cancelText);
            textView.setText(TextUtils.isEmpty(this.pickerOptions.titleText) ? "" : this.pickerOptions.titleText);
            button.setTextColor(this.pickerOptions.submitTextColor);
            button2.setTextColor(this.pickerOptions.cancelTextColor);
            textView.setTextColor(this.pickerOptions.titleTextColor);
            relativeLayout.setBackgroundColor(this.pickerOptions.titleBgColor);
            button.setTextSize(this.pickerOptions.submitCancelTextSize);
            button2.setTextSize(this.pickerOptions.submitCancelTextSize);
            textView.setTextSize(this.pickerOptions.titleTextSize);
        } else {
            this.pickerOptions.customListener.customLayout(LayoutInflater.from(context).inflate(this.pickerOptions.layoutRes, this.contentContainer));
        }
        // Either layout must contain a view with id timepicker, since it is looked up after both
        // branches.
        View timePicker = findViewById(R.id.timepicker);
        timePicker.setBackgroundColor(this.pickerOptions.wheelBgColor);
        setupWheel(timePicker);
    }

    public final void setupWheel(View view) {
        this.timeWheel = new WheelTimeView(view, this.pickerOptions.type, this.pickerOptions.textGravity, this.pickerOptions.textSizeContent, this.pickerOptions.textSizeLabel, this.pickerOptions.wheelTextStyle);
        // The change callback is attached only if a listener is already set when the wheel is
        // built.
        if (this.pickerOptions.timeSelectChangeListener != null) {
            this.timeWheel.setSelectChangeCallback(new OnTimeChangeListener() {
                @Override
                public void onTimeChanged() {
                    try {
                        TimePickerView.this.pickerOptions.timeSelectChangeListener.onTimeSelectChanged(WheelTimeView.dateFormat.parse(getTimeWheel(TimePickerView.this).getTime()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        this.timeWheel.setLunarMode(this.pickerOptions.isLunarCalendar);
        // The year range applies only when both years are nonzero and the start is not after the
        // end; 0 means unset, and a range such as 2030 to 2020 is ignored.
        if (!(this.pickerOptions.startYear == 0 || this.pickerOptions.endYear == 0 || this.pickerOptions.startYear > this.pickerOptions.endYear)) {
            applyYearRange();
        }
        Calendar aGregorianCalendar = this.pickerOptions.startDate;
        Calendar aGregorianCalendar2 = this.pickerOptions.endDate;
        // A start alone must be in year 1900 or later, an end alone in 2100 or earlier, and with
        // both the start must not be after the end (their years are then not checked); violations
        // throw IllegalArgumentException, and every other path calls applyRange, even with no
        // bounds.
        if (aGregorianCalendar == null || aGregorianCalendar2 == null) {
            if (aGregorianCalendar != null) {
                if (aGregorianCalendar.get(Calendar.YEAR) < 1900) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                applyRange();
            } else if (aGregorianCalendar2 != null) {
                if (aGregorianCalendar2.get(Calendar.YEAR) > 2100) {
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                applyRange();
            } else {
                applyRange();
            }
        } else if (aGregorianCalendar.getTimeInMillis() > aGregorianCalendar2.getTimeInMillis()) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            applyRange();
        }
        // Must follow applyRange, because clamping may have replaced options.date.
        applyCurrentDate();
        this.timeWheel.setLabels(this.pickerOptions.labelYear, this.pickerOptions.labelMonth, this.pickerOptions.labelDay, this.pickerOptions.labelHours, this.pickerOptions.labelMinutes, this.pickerOptions.labelSeconds);
        this.timeWheel.setTextXOffset(this.pickerOptions.xOffsetYear, this.pickerOptions.xOffsetMonth, this.pickerOptions.xOffsetDay, this.pickerOptions.xOffsetHours, this.pickerOptions.xOffsetMinutes, this.pickerOptions.xOffsetSeconds);
        this.timeWheel.setItemsVisible(this.pickerOptions.itemsVisibleCount);
        this.timeWheel.setAlphaGradient(this.pickerOptions.isAlphaGradient);
        setOutSideCancelable(this.pickerOptions.outSideCancelable);
        this.timeWheel.setCyclic(this.pickerOptions.cyclic);
        this.timeWheel.setDividerColor(this.pickerOptions.dividerColor);
        this.timeWheel.setDividerType(this.pickerOptions.dividerType);
        this.timeWheel.setLineSpacingMultiplier(this.pickerOptions.lineSpacingMultiplier);
        this.timeWheel.setTextColorOut(this.pickerOptions.textColorOut);
        this.timeWheel.setTextColorCenter(this.pickerOptions.textColorCenter);
        this.timeWheel.isCenterLabel(this.pickerOptions.isCenterLabel);
    }
}
