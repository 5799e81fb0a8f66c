/*
 * Contract for fetching typhoon data as an Observable of BaseResponse, with the caller supplying
 * the request URL and the parameter map.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.pelnovo.weather.business.typhoon.mvp.entitynew.QjTyphoonEntityNew;

import io.reactivex.Observable;

import java.util.Map;

public interface TyphoonService extends BaseModel2 {
    Observable<BaseResponse<QjTyphoonEntityNew>> requestTyphoonInfo(String url, Map<String, String> params);
}
