/*
 * Runs the account screens' network work: WeChat binding, login, logout, profile refresh, and the
 * order and coupon lists. Each public method launches a coroutine in viewModelScope, calls
 * ApiService from RetrofitHolder, and reports through its own MutableLiveData. Login and binding
 * first read a code stored under MmkvStore.keyOne, so that code has to be saved before either is
 * called. A successful user payload goes through DataCodec, is cached under keyTwo, and is parsed
 * to QjUserBean. The user is then set in QjUserCenter, and login and binding also write the token
 * and id to PreferenceHelper.
 */
package com.module.core.vm

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.module.core.pay.bean.QjOrderBean
import com.service.getui.GetuiSeverDelegate
import com.service.user.bean.QjBindWechatBean
import com.service.user.bean.QjCouponBean
import com.service.user.bean.QjUserBean
import com.service.user.bean.QjUserCenter
import com.service.user.event.QjLogoutEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.simple.eventbus.EventBus
import unnamed.AdServiceManager
import unnamed.ApiService
import unnamed.DataCodec
import unnamed.JsonUtils
import unnamed.MmkvStore
import unnamed.PreferenceHelper
import unnamed.RetrofitHolder
import unnamed.ServiceLocator
import unnamed.StringDecoder

/**
 * Holds the LiveData that screens observe; every write to them happens inside viewModelScope,
 * which runs on the main dispatcher, so assigning value directly is allowed.
 */
class QjUserViewModel(application: Application) : AndroidViewModel(application) {
   private val mGson = Gson()
   /**
    * Decoded once at construction and reused as the content type of every JSON request body; if
    * toMediaTypeOrNull cannot parse it, the body is built with a null type.
    */
   private val ParseType = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Login result; login sets it to null when no code is stored, the call returns null or fails,
     * the payload is empty, or an exception is caught.
     */
    var responseData = MutableLiveData<QjUserBean?>()
    /**
     * Binding result: a bean with code 1001 and no user for that server code, a bean with code 0
     * and the parsed user on success, otherwise null.
     */
    var bindWechatData = MutableLiveData<QjBindWechatBean?>()
    var accountData= MutableLiveData<QjUserBean?>()
    /**
     * True only after a successful logout call; false when no user id is present, the call returns
     * null, or any exception is caught.
     */
    var logoutData= MutableLiveData<Boolean>()
    var orderData= MutableLiveData<List<QjOrderBean>?>()
    var couponData= MutableLiveData<List<QjCouponBean>?>()


    /**
     * Sends the stored code to the bind endpoint and, on success, replaces the cached and
     * in-memory user with the one returned.
     */
    fun bindWechat() {
        viewModelScope.launch {
            // An empty or missing code skips the network call entirely.
            val code = MmkvStore.getString4( MmkvStore.keyOne)
            if (TextUtils.isEmpty(code)) {
                responseData.value = null
            } else {
                try {
                    // coroutineScope lets an exception thrown anywhere inside, including the
                    // RuntimeException below, propagate out to the surrounding catch.
                    coroutineScope {
                        // Serialised by Gson into a single-field JSON object, for example one key
                        // mapped to the code string.
                        val jsonObject: MutableMap<String, String> = HashMap()
                        jsonObject[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = code
                        val body = RequestBody.create(ParseType.toMediaTypeOrNull(), mGson.toJson(jsonObject))

                        val service = RetrofitHolder
                            .getInstance().retrofit!!.create(
                                ApiService::class.java
                            )

                        // A null result falls through to the elvis branch, which clears
                        // bindWechatData.
                        service.bindWechat(body)?.let { result ->
                            if (result.code == 1001){
                                bindWechatData.value=QjBindWechatBean().apply { this.code=1001 ;this.userBean=null}
                                // Leaves the coroutineScope block so the success path below does
                                // not overwrite the 1001 result.
                                return@coroutineScope
                            }
                            if (result.isSuccess) {
                                // The cast expects data to be a String or null; any other type
                                // throws ClassCastException, and the catch turns that into a null
                                // result.
                                val response: String? = result.data as String?

                                if (!TextUtils.isEmpty(response)) {
                                    // The string passed through DataCodec.decode and then
                                    // DataCodec.encode is what gets both cached and parsed, so the
                                    // cache and the parsed bean come from the same text.
                                    val userStr: String? = DataCodec.encode(DataCodec.decode( response))
                                    //缓存用户信息
                                    MmkvStore.putString4( MmkvStore.keyTwo, userStr)
                                    val userBean =
                                        JsonUtils.fromJson(userStr, QjUserBean::class.java)
                                    // The ad cache is cleared before the new identity is stored.
                                    AdServiceManager.getInstance().clearAdCache()
                                    //保存token和userId
                                    PreferenceHelper.Preferences.getEditor().put(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                        userBean?.token
                                    )
                                    PreferenceHelper.Preferences.getEditor().put(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), userBean?.id
                                    )
                                    // The token is also kept in MmkvStore under keyThree,
                                    // alongside the PreferenceHelper copy.
                                    MmkvStore.putString4( MmkvStore.keyThree, userBean?.token)
                                    QjUserCenter.getInstance().userBean = userBean

                                    bindWechatData.value=QjBindWechatBean().apply { this.code=0 ;this.userBean=userBean}


                                } else {
                                    bindWechatData.value = null
                                }
                            } else {
                                // A non-success result is turned into an exception so the catch
                                // block reports it as null.
                                throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }
                        } ?: let {
                            bindWechatData.value = null
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Every exception inside the scope, whether a parse, cast or network failure,
                    // ends here as a null binding result.
                    bindWechatData.value = null
                }
            }
        }
    }


    /**
     * Sends the current user id to the logout endpoint and, on success, notifies subscribers and
     * clears local identity data.
     */
    fun logout() {
        viewModelScope.launch {
            val userId = QjUserCenter.getInstance().userId
            // Without a user id no request is made and false is posted immediately.
            if (TextUtils.isEmpty(userId)) {
                logoutData.value = false
            } else {
                try {
                    coroutineScope {
                        val jsonObject: MutableMap<String, String> = HashMap()
                        jsonObject[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = userId
                        val body = RequestBody.create(ParseType.toMediaTypeOrNull(), mGson.toJson(jsonObject))

                        val service = RetrofitHolder
                            .getInstance().retrofit!!.create(
                                ApiService::class.java
                            )
                        // A null result posts false through the elvis branch.
                        service.logout(body)?.let { result ->
                            if (result.isSuccess) {
                                //注销成功后发送注销事件
                                EventBus.getDefault().post(QjLogoutEvent())
                                QjUserCenter.getInstance().setLogout()
                                //清除缓存信息
                                AdServiceManager.getInstance().clearAdCache()
                                // The same two preference keys that login writes with token and id
                                // are overwritten with empty strings here.
                                PreferenceHelper.Preferences.getEditor()
                                    .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                                PreferenceHelper.Preferences.getEditor()
                                    .put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")

                            } else {
                                throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }
                            // Reached only when isSuccess is true, because the else branch throws,
                            // so this always posts true.
                            logoutData.value = result.isSuccess
                        } ?: let {
                            logoutData.value = false
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    logoutData.value = false
                }
            }
        }
    }


    /**
     * Same flow as bindWechat but against the login endpoint, sending the stored code plus the
     * push client id.
     */
    fun login() {
        viewModelScope.launch{
            val code = MmkvStore.getString4( MmkvStore.keyOne)
            if (TextUtils.isEmpty(code)) {
                responseData.value = null
            } else {
                try {
                    coroutineScope {
                        val jsonObject: MutableMap<String, String> = HashMap()
                        jsonObject[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = code
                        // Falls back to an empty string when the Getui service is not registered
                        // or has no cid, so the map never holds null.
                        jsonObject[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ServiceLocator.getInstance().getService(
                            GetuiSeverDelegate::class.java)?.cid ?: ""
                        val body = RequestBody.create(ParseType.toMediaTypeOrNull(), mGson.toJson(jsonObject))

                        val service = RetrofitHolder
                            .getInstance().retrofit!!.create(
                                ApiService::class.java
                            )


                        // A null result leaves responseData null through the elvis branch.
                        service.login(body)?.let { result ->
                            if (result.isSuccess) {
                                val response: String? = result.data as String?

                                if (!TextUtils.isEmpty(response)) {
                                    val userStr: String? = DataCodec.encode(DataCodec.decode(response))

                                    //缓存用户信息
                                    MmkvStore.putString4( MmkvStore.keyTwo, userStr)

                                    val userBean = JsonUtils.fromJson(userStr, QjUserBean::class.java)

                                    AdServiceManager.getInstance().clearAdCache()
                                    //保存token和userId
                                    PreferenceHelper.Preferences.getEditor().put(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), userBean?.token
                                    )
                                    PreferenceHelper.Preferences.getEditor().put(
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()), userBean?.id
                                    )
                                    MmkvStore.putString4( MmkvStore.keyThree, userBean?.token)
                                    // The parsed bean, possibly null if JsonUtils fails to parse,
                                    // becomes the current user before observers are told.
                                    QjUserCenter.getInstance().setUserBean(userBean)

                                    responseData.value = userBean

                                } else {
                                    responseData.value = null
                                }
                            } else {
                                throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }
                        } ?: let {
                            responseData.value = null
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    responseData.value = null
                }
            }
        }
    }


    /**
     * Fetches one page of orders; pageNum, pageSize and orderType are forwarded unchanged, and
     * orderType may be null.
     */
    fun getOrderList(pageNum:Int,pageSize:Int,orderType:String?) {
        viewModelScope.launch{
            try {
                coroutineScope {
                    val service = RetrofitHolder
                        .getInstance().retrofit!!.create(
                            ApiService::class.java
                        )

                    // A null result clears orderData through the elvis branch.
                    service.orderList(pageNum,pageSize,orderType)?.let { result ->
                        if (result.isSuccess) {
                            val response: String? = result.data as String?
                            if (!TextUtils.isEmpty(response)) {
                                val dataStr: String? = DataCodec.encode(DataCodec.decode(response))
                                // An anonymous TypeToken subclass keeps the List element type at
                                // runtime, which a plain class literal would lose to erasure.
                                val orderList=JsonUtils.fromJson<List<QjOrderBean>>(dataStr, object : TypeToken<List<QjOrderBean>>() {}.type)
                                orderData.value =orderList

                            } else {
                                orderData.value=null
                            }
                        } else {
                            // Failure is signalled by throwing, so the catch below handles it.
                            throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    } ?: let {
                        orderData.value=null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }


    /**
     * Fetches the coupon list with no parameters and posts the parsed list, or null when the
     * result is null or the payload is empty.
     */
    fun getCouponList() {
        viewModelScope.launch{
            try {
                coroutineScope {
                    val service = RetrofitHolder
                        .getInstance().retrofit!!.create(
                            ApiService::class.java
                        )

                    service.couponList()?.let { result ->
                        if (result.isSuccess) {
                            val response: String? = result.data as String?
                            if (!TextUtils.isEmpty(response)) {
                                val dataStr: String? = DataCodec.encode(DataCodec.decode( response))
                                // Same TypeToken technique as the order list, here for
                                // QjCouponBean elements.
                                val couponList=JsonUtils.fromJson<List<QjCouponBean>>(dataStr, object : TypeToken<List<QjCouponBean>>() {}.type)
                                couponData.value =couponList

                            } else {
                                couponData.value=null
                            }
                        } else {
                            // Thrown into the catch below, like the other non-success paths.
                            throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    } ?: let {
                        couponData.value=null
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }



    /**
     * Refreshes the profile of the current user and republishes it, without touching stored
     * tokens.
     */
    fun personalInfo() {
        viewModelScope.launch{
            // No request is made when there is no current user id.
            if (TextUtils.isEmpty(QjUserCenter.getInstance().userId)) {
                accountData.value=null
            } else {

                try {
                    coroutineScope {
                        val service = RetrofitHolder
                            .getInstance().retrofit!!.create(
                                ApiService::class.java
                            )

                        // The id, openId and phone are read inside the scope, after the emptiness
                        // check.
                        val userId=QjUserCenter.getInstance().userId
                        val openId=QjUserCenter.getInstance().openId
                        val userPhone=QjUserCenter.getInstance().phone

                        // A null result posts null through the elvis branch.
                        service.personalInfo(userId,openId,userPhone)?.let { result ->
                            if (result.isSuccess) {
                                val response: String? = result.data as String?
                                if (!TextUtils.isEmpty(response)) {
                                    val userStr: String? = DataCodec.encode(DataCodec.decode( response))
                                    //缓存用户信息
                                    MmkvStore.putString4( MmkvStore.keyTwo, userStr)
                                    val userBean = JsonUtils.fromJson(userStr, QjUserBean::class.java)
                                    // Only the bean is replaced; unlike login, neither
                                    // PreferenceHelper nor keyThree is updated.
                                    QjUserCenter.getInstance().setUserBean(userBean)
                                    accountData.value =userBean

                                } else {
                                    accountData.value=null
                                }
                            } else {
                                throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            }
                        } ?: let {
                            accountData.value=null
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any exception during the refresh leaves observers with a null account.
                    accountData.value=null
                }
            }
        }
    }

}
