/*
 * Retrofit interface for the city module's weather-domain endpoints: recommended areas, area info
 * by code, and city search by name. Each call returns an RxJava Observable wrapping a
 * BaseResponse.
 */
package com.component.modifycity.service

import com.comm.common_sdk.base.response.BaseResponse
import com.component.modifycity.entitys.QjRecommendAreaResponseEntityNew

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface QjCityService {


    /**
     * 推荐城市获取【数据】
     */
    @Headers("Domain-Name: weather")
    @POST("/")
    fun getRecommendArea(
    ): Observable<BaseResponse<MutableList<QjRecommendAreaResponseEntityNew>>>

    /**
     * 城市区域信息获取
     */
    @Headers("Domain-Name: weather")
    @GET("/")
    fun getAreaInfo(
        @Query(value = "areaCode") areaCode: String
    ): Observable<BaseResponse<String>>


    /**
     * 按城市名称搜索城市
     */
    @Headers("Domain-Name: weather")
    @GET("/weatapi/city/search")
    fun requestSearchCity(
        @Query(value = "cityName") cityName: String
    ): Observable<BaseResponse<String>>
}
