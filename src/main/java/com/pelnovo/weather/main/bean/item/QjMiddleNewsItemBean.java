/*
 * Holds one scrolling news row: a list of config response items and an integer interval, reported
 * as row type 12.
 */
package com.pelnovo.weather.main.bean.item;

import com.comm.common_res.entity.CommItemBean;

import java.util.List;

import unnamed.ConfigResponse;

public class QjMiddleNewsItemBean extends CommItemBean {

    public int intervalTime;

    @Override
    public int getViewType() {
        return 12;
    }

    public List<ConfigResponse.Item> newsList;
}
