/*
 * Declares one request that takes header, query, signature and ens strings and returns an RxJava
 * Observable of a BaseResponse wrapping QjWeatherCombinationBean.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.pelnovo.weather.entitys.QjWeatherCombinationBean;

import io.reactivex.Observable;

public interface WeatherGroupService extends BaseModel2 {

    Observable<BaseResponse<QjWeatherCombinationBean>> getWeatherGroup(String header,
                                                                       String query,
                                                                       String signature,
                                                                       String ens
    );
}
