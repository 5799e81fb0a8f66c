/*
 * The view side of the angling-site page, which receives one data object per result.
 */
package unnamed;

import com.module.fishing.bean.QjAnglingSiteBean;

/** 钓点页的视图：显示钓点数据（null 为无数据） */
public interface AnglingSiteView extends BaseView {
    void setAnglingSiteData(QjAnglingSiteBean anglingSiteBean);
}
