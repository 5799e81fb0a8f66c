/*
 * Retrofit declarations of the news channel requests. Each request is a GET that returns a
 * Flowable of a BaseResponse wrapping a list: hot items of one channel, the hot news list, or the
 * channel tabs. All three carry the same "Domain-Name: information" header. Retrofit leaves out a
 * String query parameter that is null, but it always sends the int ones.
 */
package unnamed;

import com.comm.common_sdk.base.response.BaseResponse;
import com.module.weathernews.bean.QjHotInforItemBean;
import com.module.weathernews.bean.QjNewsTabChannelBean;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The two paged requests differ in how they pick the list: a county code plus a channel number, or
 * a source, channel, code and city code with a page size. getChannelTabs takes no parameters.
 */
public interface ChannelApi {

    /**
     * 频道资讯列表
     */
    @Headers({"Domain-Name: information"})
    @GET("/information/channel/list")
    Flowable<BaseResponse<List<QjHotInforItemBean>>> requestHotInfoList(@Query("countyCode") String countyCode,
                                                                        @Query("channelNo") String channelNo,
                                                                        @Query("page") int page,
                                                                        @Query("isShowCn") int isShowCn,
                                                                        @Query("rt") int rt,
                                                                        @Query("rd") String rd,
                                                                        @Query("category") int category);

    /**
     * 热点资讯
     */
    @Headers({"Domain-Name: information"})
    @GET("/information/hot/list")
    Flowable<BaseResponse<List<QjHotInforItemBean>>> getHotNews(@Query("source") String source,
                                                                @Query("channel") String channel,
                                                                @Query("code") int code,
                                                                @Query("size") int size,
                                                                @Query("page") int page,
                                                                @Query("cityCode") String cityCode,
                                                                @Query("category") int category);

    /**
     * 资讯频道标签
     */
    @Headers({"Domain-Name: information"})
    @GET("/information/channel/tabs")
    Flowable<BaseResponse<List<QjNewsTabChannelBean>>> getChannelTabs();
}
