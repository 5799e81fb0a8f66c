/*
 * Only holds strings set by callers; it formats nothing itself.
 */
package com.comm.common_res.entity;

/**
 * 倒计时剩余时间的显示值：天、时、分、秒、毫秒（均已补零成两位）
 */
public class EndTimeBean {
    public String day;
    public String hour;
    public String minutes;
    public String second;
    public String millisecond;
}
