/*
 * Wraps one QjHours72Bean.HoursEntity as a list item with a selection flag that starts false, and
 * its view type is always 0.
 */
package com.pelnovo.weather.main.bean;

import com.comm.common_res.entity.CommItemBean;

public class QjHourBean extends CommItemBean {
    private boolean isSelect = false;

    /**
     * Stays null until setHoursEntity is called.
     */
    private QjHours72Bean.HoursEntity hoursEntity;
    @Override
    public int getViewType() {
        return 0;
    }

    public QjHours72Bean.HoursEntity getHoursEntity() {
        return hoursEntity;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setHoursEntity(QjHours72Bean.HoursEntity hoursEntity) {
        this.hoursEntity = hoursEntity;
    }

    public void setSelect( boolean select ) {
        isSelect = select;
    }
}
