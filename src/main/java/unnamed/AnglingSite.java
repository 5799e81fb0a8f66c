/*
 * The model contract for the angling-site page: a single call that returns an Rx Observable of the
 * wrapped response, built from keys plus extra query parameters.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.module.fishing.bean.QjAnglingSiteBean;

import java.util.Map;

import io.reactivex.Observable;

/** 钓点页的数据：按关键字与参数请求钓点数据 */
public interface AnglingSite extends IModel {
    Observable<BaseResponse<QjAnglingSiteBean>> getAnglingSiteData(String keys, Map<String, String> map);
}
