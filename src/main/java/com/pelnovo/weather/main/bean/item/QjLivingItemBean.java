/*
 * Holds one life-index row: the index entries, an ad position string, a bottom-corner rounding
 * flag and a list of prepared View objects. getViewType reports it as row type 5.
 */
package com.pelnovo.weather.main.bean.item;

import android.view.View;

import com.comm.common_res.entity.CommItemBean;
import com.pelnovo.weather.main.banner.QjLivingEntity;

import java.util.List;

/**
 * <p>描述：生活指数bean</p>
 */
public class QjLivingItemBean extends CommItemBean {

    public String adPosition;

    /**
     * 生活指数集合datas
     */
    public List<QjLivingEntity> livingList;

    /**
     * 是否需要圆角
     */
    public boolean isNeedBottomRadius;

    private static final long serialVersionUID = -5511794811445596590L;
    /**
     * Holds Android View instances directly, so the bean keeps references to those views for as
     * long as it lives.
     */
    public List<View> operateList;

    @Override
    public int getViewType() {
        return 5;
    }

}
