/*
 * Retrofit declarations for two requests, each tagged with a Domain-Name header. One fetches a
 * paged question-and-answer news list as a Flowable, the other fetches typhoon information as an
 * Observable.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.pelnovo.weather.business.typhoon.mvp.entity.QjAskNewsBean;
import com.pelnovo.weather.business.typhoon.mvp.entitynew.QjTyphoonEntityNew;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The primitive int parameters of getNewsList are always sent. For requestTyphoonInfo, Retrofit
 * adds every entry of params as a query parameter and throws on a null map, key or value.
 */
public interface NewsService {

    //资讯问答列表
    @Headers("Domain-Name: information")
    @GET("/information/v2/list")
    Flowable<BaseResponse<List<QjAskNewsBean>>> getNewsList(
            @Query("query") String query,
            @Query("newsType") int newsType,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);


    // 台风实况信息
    @GET("/")
    @Headers("Domain-Name: weather-mock")
    Observable<BaseResponse<QjTyphoonEntityNew>> requestTyphoonInfo(@Query("keys")
                                                                  String keys, @QueryMap Map<String, String> params);
}
