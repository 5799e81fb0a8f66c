package com.service.shopping

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import kotlinx.coroutines.Job
import unnamed.DialogResultCallback

/**
 * @description 购物店铺模块服务
 */
interface QjShoppingService : IProvider {
    /**
     * 课程店铺Fragment
     * */
    fun getFragmentClass(context: Context): Class<Fragment>

    /**
     * 选购弹窗
     * */
    fun createShoppingFragment(activity: FragmentActivity, callBack: DialogResultCallback): Job
}
