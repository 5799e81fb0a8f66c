/*
 * Declares a suspending Retrofit call that posts an attribution body to the root path with a
 * Domain-Name header.
 */
package com.component.statistic.user

import com.comm.common_sdk.base.response.BaseResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface QjAttributionApi {

    @Headers("Domain-Name: weather")
    @POST("/")
    suspend fun attribute(@Body requestBody: RequestBody): BaseResponse<String>?

}
