/*
 * The Retrofit declaration of the nearby angling-sites request.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.module.fishing.bean.QjAnglingSiteBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AnglingSiteApi {

    /**
     * 附近钓点
     */
    @Headers({"Domain-Name: weather-mock"})
    @GET("/weatapi/angling/sites")
    Observable<BaseResponse<QjAnglingSiteBean>> getAnglingSiteData(@Query("keys") String keys,
                                                                  @QueryMap Map<String, String> params);
}
