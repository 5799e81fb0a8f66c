/*
 * Exposes the shopping module as an ARouter service at its route path. init does no setup,
 * getFragmentClass hands back the fragment class for the caller to instantiate, and
 * createShoppingFragment hands the ad dialog flow to a controller.
 */
package com.module.shopping.service

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.shopping.fragment.QjShoppingFragment
import com.service.shopping.QjShoppingService
import kotlinx.coroutines.Job
import unnamed.DialogResultCallback
import unnamed.ShoppingAdDialogController

@Route(path = "/shopping/server")
class QjShoppingServiceImpl : QjShoppingService {

    override fun init(context: Context) {
    }

    @Suppress("UNCHECKED_CAST")
    override fun getFragmentClass(context: Context): Class<Fragment> {
        // The unchecked cast only widens the class type to the interface's return type.
        return QjShoppingFragment::class.java as Class<Fragment>
    }

    override fun createShoppingFragment(activity: FragmentActivity, callBack: DialogResultCallback): Job {
        // Each call builds a new controller and returns the Job from its flow, so the caller can
        // cancel it.
        return ShoppingAdDialogController(activity, callBack).launchShowFlow()
    }

}
