/*
 * Model side of the detail page: one call that gives the detail request as an Observable for an
 * area code and a living-index code.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.module.livinindex.bean.LifeIndexDetailBean;

import io.reactivex.Observable;

/** 生活指数详情页的数据：按城市与指数代码请求详情 */
public interface LifeIndexDetailContract extends IModel {
    Observable<BaseResponse<LifeIndexDetailBean>> getLifeIndexDetailApi(String areaCode, String livingCode);
}
