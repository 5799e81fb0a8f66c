/*
 * Reuses the hourly adapter's data handling and binding unchanged and swaps only the row layout,
 * through the protected constructor.
 */
package com.pelnovo.weather.main.adapter;

import androidx.lifecycle.Lifecycle;

import com.pelnovo.tianqi.R;

/**
 * 24 小时卡片里接下来三个小时的天气（纵向列表，一小时一行）
 */
public class QjHourThreeAdapter extends QjVideo24HourAdapter {

    public QjHourThreeAdapter(Lifecycle lifecycle) {
        super(lifecycle, R.layout.qj_item_hour_three);
    }
}
