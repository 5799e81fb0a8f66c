/*
 * Backs a Monday-first day strip above the detail pager. The day list is padded at the front with
 * null entries so the first day lands in its weekday column. Each real day shows its weather, a
 * calendar line and a relative day label. Calendar lines come from a shared text cache, or on a
 * miss from an asynchronous festival lookup that then fills the cache. Tapping a day moves the
 * ViewPager2 to that day's index once the padding is subtracted, and in ad-mock mode later days
 * show a placeholder image instead of weather text.
 */
package com.pelnovo.weather.business.weatherdetail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.applog.tracker.Tracker;
import com.comm.common_res.entity.D45WeatherX;
import com.component.statistic.helper.QjStatisticHelper;
import com.module.fortyfivedays.mvp.entity.QjFestivalBean;
import com.pelnovo.tianqi.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.CalendarTextLoader;
import unnamed.XtCalendarDataHelper;
import unnamed.DateUtils7;
import unnamed.ResultCallback;
import unnamed.StringDecoder;

public class QjWeatherTopAdapter extends RecyclerView.Adapter<QjWeatherTopAdapter.DayViewHolder> {

    private static final SimpleDateFormat DD_FORMAT = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    /**
     * Positions in this list include the leading null padding.
     */
    private final List<D45WeatherX> mList = new ArrayList<>();
    private XtCalendarDataHelper dataHelper;
    private ViewPager2 viewPager;

    private final Context mContext;
    /**
     * The number of leading nulls in mList, recomputed by each addData call; it is subtracted from
     * a position to get the day index used by the pager and by the mock cutoff.
     */
    private int startEmptyViewCount = 0;
    private boolean mIsAdMock = false;//为true时，第5天之后显示占位图

    public QjWeatherTopAdapter(Context context, List<D45WeatherX> mList, ViewPager2 viewPager, boolean isAdMock) {
        mContext = context;
        this.viewPager = viewPager;
        this.mIsAdMock = isAdMock;
        addData(mList);
        dataHelper = XtCalendarDataHelper.Companion.getInstance();
    }

    /**
     * Rebuilds mList from scratch: it clears the list, computes the padding from the new list's
     * first day, inserts that many nulls, then appends the days.
     */
    private void addData(List<D45WeatherX> mList) {
        this.mList.clear();
        startEmptyViewCount = getStartEmptyViewCount(mList);
        for (int i = 0; i < startEmptyViewCount; i++) {
            this.mList.add(null);
        }
        this.mList.addAll(mList);
    }


    /**
     * Returns a fixed decoded label for today, tomorrow, yesterday or the day after tomorrow. Any
     * other day gets its weekday when withDateIfNoRest is true, or its DD_FORMAT text otherwise.
     */
    private String getDayInfo(Date date, boolean withDateIfNoRest) {
        if (DateUtils7.isSameDay(date, DateUtils7.getToday())) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DateUtils7.isSameDay(date, DateUtils7.getTomorrow())) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DateUtils7.isSameDay(date, DateUtils7.getYesterday())) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (DateUtils7.isSameDay(date, DateUtils7.getDayAfterTomorrow())) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (withDateIfNoRest) {
            return DateUtils7.formatWeek(date);
        } else {
            return getDdByDate(date);
        }
    }

    public static @NonNull
    String getDdByDate(Date date) {
        return DD_FORMAT.format(date);
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, where Sunday is 1, to a Monday-based column. Monday gives
     * (2-2+7)%7 = 0 nulls, Wednesday gives (4-2+7)%7 = 2, and Sunday gives (1-2+7)%7 = 6. A null
     * or empty list, or a null first entry, gets no padding.
     */
    private int getStartEmptyViewCount(List<D45WeatherX> mList) {
        if (mList == null || mList.isEmpty()) return 0;
        D45WeatherX firstData = mList.get(0);
        if (firstData != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(firstData.getCurDate());
            int dayViewOfWeek = (cal.get(Calendar.DAY_OF_WEEK) - 2 + 7) % 7;
            return Math.max(dayViewOfWeek, 0);
        }

        return 0;
    }

    /**
     * The callback writes the traditional festival name if there is one, otherwise the solar term,
     * otherwise originData. It caches that text under the same millisecond key that
     * onBindViewHolder checks, so each date is looked up once. Exceptions thrown while starting
     * the load are printed, and the text is then left unset.
     */
    private void setCalendarText(final long date, final TextView dateText, final String originData) {
        try {
            CalendarTextLoader.Companion.loadFestival(mContext, new Date(date), new ResultCallback<QjFestivalBean>() {
                @Override
                public void onSuccess(@Nullable QjFestivalBean bean) {
                    String festivalTitle = null;
                    if (bean != null) {
                        if (!TextUtils.isEmpty(bean.getChuantong())) {
                            festivalTitle = bean.getChuantong();
                        } else if (!TextUtils.isEmpty(bean.getSolarTerm24())) {
                            festivalTitle = bean.getSolarTerm24();
                        }
                    }
                    if (!TextUtils.isEmpty(festivalTitle)) {
                        dateText.setText(festivalTitle);
                        dataHelper.getDateTextCache().put(date, festivalTitle);
                    } else {
                        dateText.setText(originData);
                        dataHelper.getDateTextCache().put(date, originData);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Use this rather than editing the list directly, so that startEmptyViewCount stays in step
     * with the padding.
     */
    public void replaceData(List<D45WeatherX> mList) {
        addData(mList);
        notifyDataSetChanged();
    }

    public void setAdMock(boolean isAdMock) {
        this.mIsAdMock = isAdMock;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.qj_everyday_detail_tab, parent, false);
        return new DayViewHolder(view);
    }

    /**
     * All binding happens here; the super call reaches only the empty two-argument overload.
     */
    @Override
    public void onBindViewHolder(@NonNull final QjWeatherTopAdapter.DayViewHolder holder, final int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (mList.isEmpty()) return;
        D45WeatherX entity = mList.get(position);
        // Non-null entries are real days; null entries are padding and get the blank, unclickable
        // state below.
        if (entity != null) {
            holder.rootLayout.setSelected(entity.getSelected());
            holder.weatherConditionText.setSelected(entity.getSelected());
            holder.dateText.setSelected(entity.getSelected());
            holder.centerDateText.setSelected(entity.getSelected());
            Date curDate = entity.getCurDate();

            try {
                holder.weatherConditionText.setText(entity.getWeatherAllStatus());
                //获取日历内容
                if (dataHelper.getDateTextCache().containsKey(entity.getDate())) {
                    holder.dateText.setText((CharSequence) dataHelper.getDateTextCache().get(entity.getDate()));
                } else {
                    setCalendarText(entity.getDate(), holder.dateText, entity.getDateDesc(D45WeatherX.Companion.getTYPE_DATE_FORMAT_CALENDAR()));
                }

                holder.centerDateText.setText(getDayInfo(curDate, true));
            } catch (Exception e) {
                e.printStackTrace();
            }

            holder.itemView.setClickable(true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    // With 2 leading nulls, position 5 opens page 3. Results outside the pager's
                    // range are ignored.
                    int realPosition = position - startEmptyViewCount;
                    if (realPosition >= 0 && realPosition < viewPager.getAdapter().getItemCount()) {
                        viewPager.setCurrentItem(realPosition, false);
                        Date date = mList.get(position).getCurDate();
                        QjStatisticHelper.dateClick(position + "", DateUtils7.formatDateForStat(date));
                    }
                }
            });

            // From the sixth real day on, the placeholder replaces the weather text: with 2 nulls
            // of padding, position 7 is day index 5 and shows the image. Both branches set
            // visibility explicitly because holders are recycled.
            if (mIsAdMock == true && ((position - startEmptyViewCount) > 4)) {
                holder.weatherConditionText.setVisibility(View.GONE);
                holder.mockImage.setVisibility(View.VISIBLE);
            } else {
                holder.weatherConditionText.setVisibility(View.VISIBLE);
                holder.mockImage.setVisibility(View.GONE);
            }
        } else {
            // Padding cells are blanked and made unclickable so that a recycled holder shows
            // nothing left over from an earlier day.
            holder.weatherConditionText.setText("");
            holder.dateText.setText("");
            holder.centerDateText.setText("");
            holder.rootLayout.setSelected(false);
            holder.weatherConditionText.setSelected(false);
            holder.dateText.setSelected(false);
            holder.centerDateText.setSelected(false);
            holder.itemView.setClickable(false);
            holder.mockImage.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder holder, int position) {
    }


    public class DayViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView weatherConditionText;
        public TextView dateText;
        public TextView centerDateText;
        public ImageView mockImage;
        public LinearLayout rootLayout;


        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            dateText = itemView.findViewById(R.id.tv_date);
            centerDateText = itemView.findViewById(R.id.tv_center_date);
            weatherConditionText = itemView.findViewById(R.id.tv_weather_condition);
            mockImage = itemView.findViewById(R.id.img_mock);
            rootLayout = itemView.findViewById(R.id.ll_everyday_detail_tab_root);
        }
    }
}
