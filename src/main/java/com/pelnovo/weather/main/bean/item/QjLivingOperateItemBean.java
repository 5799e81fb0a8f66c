/*
 * Holds one life-index operation row with a top-corner rounding flag, prepared View objects and
 * config attribute entries. getViewType reports it as row type 6.
 */
package com.pelnovo.weather.main.bean.item;

import android.view.View;

import com.comm.common_res.entity.CommItemBean;
import com.comm.common_sdk.config.bean.ConfigEntity;

import java.util.List;

/**
 * <p>描述：生活指数运营位bean</p>
 */
public class QjLivingOperateItemBean extends CommItemBean {

    public boolean isNeedTopRadius;
    /**
     * Stores ready-built views rather than data, alongside the config entries in
     * livingOperateList.
     */
    public List<View> adlivingViewList;
    public List<ConfigEntity.AttributeMapBean> livingOperateList;

    @Override
    public int getViewType() {
        return 6;
    }

}
