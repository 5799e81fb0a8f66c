/*
 * Plain data holder. The three lists start empty, and the shared bounds are kept as strings,
 * unlike the double coordinates in MinutelyShowerImages.
 */
package com.comm.common_res.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 气象图数据：温度、风、湿度三组逐时图片，共用一个经纬度范围
 */
public class TsGraphicBean {

    public String lat1;
    public String lng1;
    public String lat2;
    public String lng2;

    /** 湿度 */
    public List<GraphicDto> rh2mList = new ArrayList<>();
    /** 风 */
    public List<GraphicDto> windList = new ArrayList<>();
    /** 温度 */
    public List<GraphicDto> t2mList = new ArrayList<>();

    /**
     * 一帧：时间和图片地址
     */
    public static class GraphicDto {
        public String time;
        public String url;
    }
}
