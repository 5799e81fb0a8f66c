/*
 * Callback the animation side calls so a page recolors its title bar.
 */
package com.zalrilor.weatheranim.bean;

/** 背景动画回调：动画换成某种天气背景时，页面据此改变标题栏颜色。 */
public interface AnimCallback {

    void updateTitleBarColor(String weatherType, boolean isNight);
}
