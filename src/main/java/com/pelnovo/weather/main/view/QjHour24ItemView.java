/*
 * Renders a horizontal strip of hourly forecast cards for a home-page item. bindData hides the
 * whole view for empty data. Otherwise it reports a show event through the optional callback,
 * resets the root layout params and passes the list to bindHourList. bindHourList records the
 * current-hour index, installs a new LinearLayoutManager and HoursAdapter, smooth-scrolls the
 * current hour to the left edge, and reports a statistic whenever scrolling settles.
 * HoursAdapter.convert then fills each card, dimming the ones before currentHourIndex.
 * setVideoStyle must be called before binding, because the adapter picks its card layout from
 * videoStyle when it is constructed.
 */
package com.pelnovo.weather.main.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.widget.recyclerview.RecyclerViewAtViewPager2;
import com.component.statistic.QjPageId;
import com.component.statistic.helper.QjStatisticHelper;
import com.pelnovo.tianqi.R;
import com.pelnovo.weather.app.QjMainApp;
import com.pelnovo.weather.main.bean.QjHours72Bean;
import com.pelnovo.weather.widget.QjFontTextView;

import java.util.List;

import unnamed.DateUtils7;
import unnamed.DensityUtils;
import unnamed.CollectionsUtilKt;
import unnamed.FontSizeConfig;
import unnamed.Hour24Callback;
import unnamed.NumberUtils;
import unnamed.StringDecoder;

public class QjHour24ItemView extends QjBaseItemView {

    @BindView(R.id.item_home_hour24_recyclerview)
    public RecyclerViewAtViewPager2 mItemRecyclerView;
    @BindView(R.id.item_home_hour24_root)
    public LinearLayout rootView;
    @BindView(R.id.item_home_hour24_sunrise)
    public QjFontTextView sunriseTv;
    @BindView(R.id.item_home_hour24_sunset)
    public QjFontTextView sunsetTv;
    @BindView(R.id.fl_textline_ad)
    public FrameLayout flTextlineAd;

    /**
     * Alpha for the current and later hours; halfAlphaValue is the alpha convert gives to past
     * hours.
     */
    public final float fullAlphaValue = 1.0f;

    public final float dimAlphaValue = 0.7f;
    public final float halfAlphaValue = 0.5f;
    public final float halfAlphaRatio = 0.5f;


    /**
     * Optional; while null, the show and scroll-idle statistics are skipped without error.
     */
    public Hour24Callback hour24Callback ;

    /**
     * Read only when a HoursAdapter is constructed, so a change takes effect at the next
     * bindHourList.
     */
    public boolean videoStyle;

    /**
     * Adapter position of the item whose time equals the decoded current-hour marker; convert dims
     * cards at lower positions. It is assigned only on a match, so a list with no matching item
     * keeps the index from the previous bind.
     */
    public int currentHourIndex;

    public void setVideoStyle(boolean videoStyle) {
        this.videoStyle = videoStyle;
    }

    public void setHour24Callback(Hour24Callback hour24Callback) {
        this.hour24Callback = hour24Callback;
    }

    /**
     * Predicate used to find the scroll target: true when the item's time equals the decoded
     * current-hour marker string.
     */
    public static Boolean isCurrentHour(QjHours72Bean.HoursEntity item) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(item.time);
    }

    /**
     * Builds a range label from a two-character hour and the hour after it, wrapping 24 to 0; for
     * example "23" parses to 23, plus one is 24, which becomes 0. The text joined around the two
     * hours comes from StringDecoder.
     */
    public String formatHourText(String hour) {
        int hourInt = NumberUtils.parseInt(hour) + 1;
        if (hourInt >= 24) {
            hourInt = 0;
        }

        // Hours starting with the decoded prefix take their own branch, which treats the step to
        // 10 separately, e.g. "09" gives hourInt 10.
        if (hour.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (hourInt == 10) {
                return hour + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + hourInt
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return hour + StringDecoder.decode(new byte[]{}, new byte[]{}) + hourInt + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // When the next hour wrapped to 0 (input "23"), the label carries no next-hour number,
            // only a single decoded suffix.
            if (hourInt == 0) {
                return hour + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            return hour + StringDecoder.decode(new byte[]{}, new byte[]{}) + hourInt + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    public QjHour24ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void bindHourList(List<QjHours72Bean.HoursEntity> hours) {
        // A null or empty list returns early, leaving any earlier adapter and scroll listener in
        // place.
        if (hours == null || hours.isEmpty()) {
            return;
        }
        // If several items match, the last one sets currentHourIndex, while the scroll target
        // below uses the first match.
        for (QjHours72Bean.HoursEntity item : hours) {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(item.time)) {
                currentHourIndex = hours.indexOf(item);
            }
        }

        // Each bind builds a new manager and adapter, so the previous scroll position and bound
        // holders are discarded.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        //是否预取视图优化
        layoutManager.setInitialPrefetchItemCount(5);
        mItemRecyclerView.setLayoutManager(layoutManager);
        adapter = new HoursAdapter(hours);
        mItemRecyclerView.setAdapter(adapter);
        int targetPosition = CollectionsUtilKt.indexOfFirstMatch(hours, QjHour24ItemView::isCurrentHour);
        if (targetPosition >= 0) {
            // SNAP_TO_START places the current hour at the left edge instead of scrolling only
            // until it becomes visible.
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
                @Override
                public int getHorizontalSnapPreference() {
                    return SNAP_TO_START;
                }
            };
            smoothScroller.setTargetPosition(targetPosition);
            layoutManager.startSmoothScroll(smoothScroller);
        }

        // Clearing first keeps repeated binds from stacking listeners, which would report the
        // statistic several times per settle.
        mItemRecyclerView.clearOnScrollListeners();
        mItemRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the change to idle counts, so a fling reports once, when it stops, rather
                // than on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (hour24Callback != null) {
                        hour24Callback.slidStatistic();
                    }
                }
            }
        });
    }
        /* 统一接口实现 */

    @Override
    public int getLayoutId() {
        return R.layout.qj_item_home_24hour_view;
    }

    /**
     * Unchecked cast: data must be a List of HoursEntity, or a ClassCastException appears once an
     * element is read as one. The show statistic fires only for non-empty data.
     */
    public <T> void bindData(T data) {
        List<QjHours72Bean.HoursEntity> hoursBeanList = (List<QjHours72Bean.HoursEntity>) data;
        if (hoursBeanList == null || hoursBeanList.isEmpty()) {
            this.setVisibility(View.GONE);
            return;
        }
        this.setVisibility(View.VISIBLE);
        if (hour24Callback != null) {
            hour24Callback.showStatistic();
        }
        rootView.setLayoutParams(buildLayoutParams(rootView));
        bindHourList(hoursBeanList);
    }

    /**
     * Returns RelativeLayout params sized match-parent wide and wrap-content high; bindData
     * applies them to rootView on every bind.
     */
    public ViewGroup.LayoutParams buildLayoutParams(ViewGroup parent) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        context.getResources().getDimension(R.dimen.zx_common_margin_8dp);
        return layoutParams;
    }

    /**
     * Both stay null until the first bindHourList; getLastVisibleItemPosition and getTimeDesc
     * check for that.
     */
    public QjHour24ItemView.HoursAdapter adapter = null;

    public LinearLayoutManager layoutManager = null;

    /**
     * Returns 0 before any bind; after that it returns the manager's value, which is
     * RecyclerView.NO_POSITION (-1) while nothing is laid out.
     */
    public int getLastVisibleItemPosition() {
        int lastVisibleItemPosition = 0;
        if (layoutManager != null) {
            lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        }
        return lastVisibleItemPosition;
    }

    /**
     * Returns the time label of the last visible hour item.
     */
    public String getTimeDesc() {
        // Falls back to the empty string when there is no adapter yet, when the last visible
        // position has no bound holder (e.g. -1), or when the card has no time view.
        if (adapter != null) {
            int last = getLastVisibleItemPosition();
            BaseViewHolder viewHolder = (BaseViewHolder) mItemRecyclerView.findViewHolderForAdapterPosition(last);
            if (viewHolder != null) {
                TextView timeText = viewHolder.getView(R.id.item_hours_time);
                if (timeText != null) {
                    return timeText.getText().toString();
                }
            }
        }
        return "";
    }

    /**
     * Card adapter whose layout comes from the outer videoStyle. Cards get a fixed width so that
     * four and a half of them span the screen width minus both side margins.
     */
    public class HoursAdapter extends BaseQuickAdapter<QjHours72Bean.HoursEntity, BaseViewHolder> {
        public int itemWidth;
        public final boolean bigFontEnabled;

        public HoursAdapter(@Nullable List<QjHours72Bean.HoursEntity> data) {
            super(videoStyle ? R.layout.qjqj_video_hour24_view : R.layout.qj_item_home_hour24_view, data);

            FontSizeConfig.Companion companion = FontSizeConfig.Companion;
            // Big-font mode is read once per adapter, so a change to it shows only after another
            // bind creates a new adapter.
            bigFontEnabled = companion.getInstance().isBigFontMode();

            int marginLeft = (int) QjHour24ItemView.this.getContext().getResources().getDimension(R.dimen.dimen_10dp);
            int marginRight = (int) QjHour24ItemView.this.getContext().getResources().getDimension(R.dimen.dimen_10dp);

            // Example: a 1080 px screen with 10dp margins at 3x density (30 px each) gives (1080 -
            // 60) / 4.5 = 226 px per card, leaving half a card showing at the edge.
            itemWidth = (int) ((DensityUtils.getScreenWidth(QjMainApp.getContext()) - marginLeft - marginRight) / 4.5f);
        }

        /**
         * In big-font mode, replaces the layout's text sizes with fixed larger sp values;
         * otherwise it leaves the XML sizes alone. convert calls it for every card.
         */
        public final void initBigFont(BaseViewHolder holder) {
            if (!bigFontEnabled) {
                return;
            }

            TextView textView;
            textView = holder.getView(R.id.item_hours_time);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView = holder.getView(R.id.item_hours_desc);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            textView = holder.getView(R.id.item_hours_tempe);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);

            textView = holder.getView(R.id.item_hours_wind_direction);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            textView = holder.getView(R.id.item_hours_wind_level);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }

        @Override
        public void convert(final BaseViewHolder viewHolder, QjHours72Bean.HoursEntity hours) {
            // Set on every bind so each card, recycled or new, uses the computed itemWidth instead
            // of the layout's own width.
            viewHolder.itemView.getLayoutParams().width = itemWidth;
            //获取当前时间，设置过去透明度改变
            int itemPos = viewHolder.getAdapterPosition();
            // With currentHourIndex 3, positions 0-2 get alpha 0.5 and the rest 1.0; both branches
            // set alpha because holders are recycled.
            if (itemPos < currentHourIndex) {
                viewHolder.itemView.findViewById(R.id.item_content).setAlpha(halfAlphaValue);
            } else {
                viewHolder.itemView.findViewById(R.id.item_content).setAlpha(fullAlphaValue);
            }
            viewHolder.setText(R.id.item_hours_wind_direction, hours.getWindSpeedDirect());
            viewHolder.setText(R.id.item_hours_wind_level, hours.getWindSpeed());
            initBigFont(viewHolder);
            String time;
            // Times that are missing or one character long get fixed decoded text, since
            // substring(0, 2) below needs two characters.
            if (TextUtils.isEmpty(hours.time) || hours.time.length() < 2) {
                time = StringDecoder.decode(new byte[]{}, new byte[]{});
                viewHolder.setText(R.id.item_hours_time, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // For the current-hour marker item, the label is built from the hour of the item's
                // date field rather than from its time text.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(hours.time)) {
                    String hourText = DateUtils7.formatTime(DateUtils7.parseDate(hours.date));
                    time = formatHourText(hourText.substring(0, 2));
                    viewHolder.setText(R.id.item_hours_time, formatHourText(hourText.substring(0, 2)));
                } else {
                    time = formatHourText(hours.time.substring(0, 2));
                    viewHolder.setText(R.id.item_hours_time, formatHourText(hours.time.substring(0, 2)));
                }
            }
            // Only the current-hour card gets the selected background; the others are set
            // transparent explicitly because recycled holders may still carry the highlight.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(hours.time)) {
                viewHolder.setBackgroundRes(R.id.item_hours_rootview, R.drawable.bg_weather_index_selected);
            } else {
                viewHolder.setBackgroundRes(R.id.item_hours_rootview, R.drawable.ts_transparent_color);
            }
            // When the context is an Activity, the icon load is skipped once that activity is
            // finishing or destroyed, since Glide refuses to start loads for a destroyed activity.
            if (mContext instanceof Activity) {
                Activity activity = (Activity) mContext;
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    Glide.with(mContext).load(hours.getSkyconDrawable()).into((ImageView) viewHolder.getView(R.id.item_hours_icon));
                }
            } else {
                Glide.with(mContext).load(hours.getSkyconDrawable()).into((ImageView) viewHolder.getView(R.id.item_hours_icon));
            }
            viewHolder.setText(R.id.item_hours_desc, hours.getSkyConDesc());
            viewHolder.setText(R.id.item_hours_tempe, hours.getTemperValue() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The click statistic reports this card's time label together with the current page
            // id.
            String desc = time;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    QjStatisticHelper.hour24Click(QjPageId.Companion.getInstance().getPageId(), desc, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    int position = viewHolder != null ? viewHolder.getAdapterPosition() : 0;
                }
            });
            String msgType = QjPageId.getInstance().getPageId();
            try {
                TextView timeText = viewHolder.getView(R.id.item_hours_time);
                if (timeText != null) {
                    timeText.getText().toString();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
