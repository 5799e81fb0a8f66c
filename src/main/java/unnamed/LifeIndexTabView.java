/*
 * Single callback that gives the list page its root data once it has loaded.
 */
package unnamed;

import com.module.livinindex.bean.LifeIndexRootBean;

/** 生活指数列表页的视图：列表数据到达 */
public interface LifeIndexTabView extends BaseView {
    void getLifeIndexDataSuccess(LifeIndexRootBean rootIndexData);
}
