/*
 * Routes settings-page user actions to a QjUserService resolved from ServiceLocator. The service
 * is looked up again on every access of userService rather than stored, so availability can change
 * between calls. The screen launchers return early on a null context and do nothing when no
 * service is found. checkToken is the one method that still answers its callback, with false, when
 * the service is missing.
 */
package com.component.modifycity.service

import android.app.Activity
import android.content.Context

import com.service.user.QjUserService

import unnamed.AdCallback
import unnamed.AdRequest
import unnamed.ServiceLocator

/**
 * 设置页访问用户模块服务（QjUserService）的入口：登录、账号、会员、订单、优惠券、客服
 */
class QjUserDelegateService private constructor() {

    /**
     * This is a custom getter with no backing field, so each read calls ServiceLocator.getService.
     */
    private val userService: QjUserService?
        get() = ServiceLocator.getInstance().getService(QjUserService::class.java)

    /**
     * 校验登录token，回调是否有效
     */
    fun checkToken(callback: AdCallback) {
        val service = userService
        if (service == null) {
            callback.onCheckToken(false)
            return
        }
        // With a service present, the answer comes only when the service invokes the wrapper
        // listener, which forwards each flag to onCheckToken.
        service.setUserListener(AdCallback { flag -> callback.onCheckToken(flag) })
    }

    /**
     * 拉取会员权益，回调权益列表
     */
    fun checkRight(callback: AdRequest) {
        // No service means the callback is never invoked, unlike checkToken.
        userService?.registerUserListener(callback)
    }

    /**
     * 支付成功后刷新用户权益再继续
     */
    fun updateUserInfo(callback: () -> Unit) {
        userService?.unregisterUserListener(AdRequest { _ -> callback() })
    }

    fun startLoginActivity(context: Context?, source: String) {
        context ?: return
        userService?.openBindDialog(context, source)
    }

    fun startAccountActivity(context: Context?) {
        context ?: return
        userService?.openSettings(context)
    }

    fun startBindWechatActivity(context: Context?, fromPay: Boolean, source: String) {
        context ?: return
        userService?.openVipCenter(context, 0)
    }

    fun startPayActivity(context: Context?, source: String) {
        context ?: return
        userService?.openWelcomePage(context, source)
    }

    fun startOrderListActivity(context: Context?) {
        context ?: return
        userService?.openOrderList(context)
    }

    fun startCouponActivity(context: Context?) {
        context ?: return
        userService?.openProfilePage(context)
    }

    fun openCustomerService(context: Context?, source: String, activity: Activity?) {
        context ?: return
        userService?.openAccountCenter(context)
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls share one instance.
         */
        private val sInstance: QjUserDelegateService by lazy { QjUserDelegateService() }

        @JvmStatic
        fun getInstance(): QjUserDelegateService = sInstance
    }
}
