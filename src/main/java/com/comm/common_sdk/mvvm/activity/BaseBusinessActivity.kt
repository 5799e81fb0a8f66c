/*
 * Base activity that registers itself with ServiceLocator, picks an enter transition, inflates its
 * data binding through ViewBindingInflater2 and hands off to initView. Setup runs in a fixed
 * order: preInit, transition choice, binding, initView. So preInit can still change
 * enalbeTranslation, and initView can already use binding. Pause and resume are forwarded to
 * ShareFacade, and destroy unbinds the binding and releases ToastUtils.
 */
package com.comm.common_sdk.mvvm.activity

import android.os.Build
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.pelnovo.tianqi.R
import unnamed.DeviceUtil
import unnamed.ServiceLocator
import unnamed.ShareFacade
import unnamed.ToastUtils
import unnamed.ViewBindingInflater2

abstract class BaseBusinessActivity<Binding : ViewDataBinding> : FragmentActivity() {

    // ViewDataBinding
    lateinit var binding: Binding

    open var enalbeTranslation = true

    /**
     * 结束Activity
     */
    override fun finish() {
        // The exit transition is set right after super.finish so the closing page slides out to
        // the right.
        super.finish()
        // 覆盖新页进出动画
        overridePendingTransition(
            android.R.anim.slide_in_left, android.R.anim.slide_out_right
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android 8.0（API 26）透明窗口特殊处理
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (DeviceUtil.checkActivityStyle(this)) {
                DeviceUtil.unlockOrientation(this)
            }
        }

        ServiceLocator.getInstance().addActivity(this)

        // 初始化
        preInit()

        // 动画处理
        if(enalbeTranslation){
            overridePendingTransition(R.anim.common_activity_slide_in_right, R.anim.common_activity_slide_out_left)
        }else{
            overridePendingTransition(R.anim.common_activity_no_anim, R.anim.common_activity_no_anim)
        }

        // 初始化Binding
        binding = ViewBindingInflater2.inflateForActivity<Binding>(this)!!
        // binding must be assigned before initView runs; the !! above throws if the inflater
        // returns null.
        setContentView(binding.root)

        // 初始化Activity
        initView()
    }

    /**
     * 页面销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        // 注销Binding
        binding.unbind()
        // 释放Toast
        ToastUtils.release()
    }

    override fun onPause() {
        super.onPause()
        ShareFacade.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        ShareFacade.onResume(this)
    }

    /**
     * 做一些初始化工作
     */
    open fun preInit() {}

    abstract fun initView()

}
