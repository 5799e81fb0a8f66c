/*
 * Serializable list holder; days starts empty, so it stays non-null until reassigned.
 */
package com.comm.common_res.entity.weather;

import com.comm.common_res.entity.D45WeatherX;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 未来 16 天逐日天气
 */
public class Days16Bean implements Serializable {

    public List<D45WeatherX> days = new ArrayList<>();
}
