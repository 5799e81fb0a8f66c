/*
 * Routes a back press through the fragments of a FragmentManager. Each fragment, newest first, may
 * consume it through QjFragmentBackHandler.onBackPressed. If none does, one back-stack entry is
 * popped, and false is returned only when the stack is empty too. The FragmentActivity overload
 * applies the same steps to the activity's support manager.
 */
package com.component.modifycity.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.component.modifycity.callbacks.QjFragmentBackHandler

import kotlin.jvm.JvmStatic

/**
 *  des:  QjFragmentBackHandler 帮助类
 *
 */
class QjBackHandlerHelper {

    companion object {
        /**
         * 处理Fragment内的返回事件
         *
         * 如果Fragment自身处理返回事件，即为消费了该事件，
         * 则不进行FragmentManager内的Fragment回退栈处理
         */
        @JvmStatic
        fun handleBackPress(fragmentManager: FragmentManager): Boolean {
            val fragmentList = fragmentManager.fragments
            // Walking from the end of the list visits the most recently added fragment first.
            var index = fragmentList.size - 1
            while (index >= 0) {

                val childFragment = fragmentList[index--]
                if (isFragmentBackHandled(childFragment)) {
                    return true
                }
            }

            if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStack()
                return true
            }
            return false
        }

        /**
         * 判断Fragment自身是否消费了返回事件
         */
        @JvmStatic
        fun isFragmentBackHandled(fragment: Fragment?): Boolean {
            // Short-circuiting means onBackPressed runs only for a visible, user-visible fragment
            // that implements the handler.
            return (fragment != null && fragment.isVisible && fragment.userVisibleHint
                    && fragment is QjFragmentBackHandler
                    && fragment.onBackPressed())
        }

        @JvmStatic
        fun handleBackPress(fragmentActivity: FragmentActivity): Boolean {
            val supportFragmentManager = fragmentActivity.supportFragmentManager
            return handleBackPress(supportFragmentManager)
        }
    }
}
