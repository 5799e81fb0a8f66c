/*
 * Model side of the list page: one call that gives the living-index list request as an Observable,
 * keyed by index keys, area and string coordinates.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.module.livinindex.bean.LifeIndexRootBean;

import io.reactivex.Observable;

/** 生活指数列表页的数据：按城市与经纬度请求生活指数列表 */
public interface LifeIndexTabContract extends IModel {
    Observable<BaseResponse<LifeIndexRootBean>> getLifeIndexListApi(String keys, String areaCode, String lat, String lon);
}
