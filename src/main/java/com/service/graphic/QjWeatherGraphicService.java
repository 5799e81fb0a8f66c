/*
 * ARouter provider for weather maps. It builds the home card Fragment from four
 * MinutelyShowerImages sets (rain, temperature, wind, humidity) plus a description and a hash
 * code, and opens the map page with a checked item.
 */
package com.service.graphic;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.comm.common_res.entity.MinutelyShowerImages;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** 气象图：首页卡片里的降水/温度/风/湿度图 Fragment 与气象图页。 */
public interface QjWeatherGraphicService extends IProvider {

    /**
     * onItemClick is called with a no-argument action from the fragment; the Kotlin function types
     * are how Java sees Kotlin lambdas.
     */
    Fragment getWeatherGraphicFragment(String hashCode, MinutelyShowerImages waterEntity,
                                       MinutelyShowerImages tempEntity, MinutelyShowerImages windEntity,
                                       MinutelyShowerImages humidityEntity, String desc,
                                       Function1<? super Function0<Unit>, Unit> onItemClick);

    void startWeatherGraphicActivity(Context context, String checked);
}
