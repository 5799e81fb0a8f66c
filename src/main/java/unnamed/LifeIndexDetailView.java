/*
 * Callbacks to the detail page: either the loaded detail, or a failure that carries no cause.
 */
package unnamed;

import com.module.livinindex.bean.LifeIndexDetailBean;

/** 生活指数详情页的视图：详情到达或请求失败 */
public interface LifeIndexDetailView extends BaseView {
    void getLifeIndexDetailSuccess(LifeIndexDetailBean data);

    void getLifeIndexDetailError();
}
