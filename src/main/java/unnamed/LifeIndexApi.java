/*
 * Retrofit declarations for the living-index endpoints. Each method returns an RxJava Observable
 * of the shared BaseResponse wrapper. Each one also carries a Domain-Name header: weather-mock for
 * the list and fish lookups, weather for the two detail calls.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.module.livinindex.bean.FishInfoBean;
import com.module.livinindex.bean.LifeIndexDetailBean;
import com.module.livinindex.bean.LifeIndexRootBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * getLifeIndexDetail and getLifeIndexDetailApi share path, header and query names, so they send
 * identical requests. fetchFishInfo sends keys plus every entry of its map as further query
 * parameters.
 */
public interface LifeIndexApi {

    /**
     * 生活指数列表
     */
    @Headers({"Domain-Name: weather-mock"})
    @GET("/weatapi/living/list")
    Observable<BaseResponse<LifeIndexRootBean>> getLifeIndexListApi(@Query("keys") String keys,
                                                                   @Query("areaCode") String areaCode,
                                                                   @Query("lat") String lat,
                                                                   @Query("lon") String lon);

    /**
     * 生活指数详情
     */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/living/detail")
    Observable<BaseResponse<LifeIndexDetailBean>> getLifeIndexDetailApi(@Query("areaCode") String areaCode,
                                                                       @Query("livingCode") String livingCode);

    /**
     * 生活指数详情
     */
    @Headers({"Domain-Name: weather"})
    @GET("/weatapi/living/detail")
    Observable<BaseResponse<LifeIndexDetailBean>> getLifeIndexDetail(@Query("areaCode") String areaCode,
                                                                    @Query("livingCode") String livingCode);

    /**
     * 附近是否有钓场
     */
    @Headers({"Domain-Name: weather-mock"})
    @GET("/weatapi/fish/info")
    Observable<BaseResponse<FishInfoBean>> fetchFishInfo(@Query("keys") String keys,
                                                         @QueryMap Map<String, String> params);
}
