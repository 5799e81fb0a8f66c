/*
 * Shows, hides and toggles the soft keyboard through InputMethodManager. Every entry point reads
 * the service from a context and throws NullPointerException if it is missing. Hiding from an
 * Activity needs a focused view for its window token, so it falls back to a tagged, zero-size
 * EditText kept inside the decor view. Showing forces focus onto the view before asking for the
 * keyboard.
 */
package com.component.modifycity.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

import unnamed.StringDecoder

class QjCityKeyboardUtils private constructor() {

    /**
     * The private constructor and this throwing block leave the companion methods as the only way
     * in.
     */
    init {
        throw UnsupportedOperationException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    companion object {

        @JvmStatic
        fun hideSoftInput(activity: Activity) {
            var view: View? = activity.currentFocus
            if (view == null) {
                val decorView = activity.window.decorView
                view = decorView.findViewWithTag(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // The tagged placeholder is created once and found by its tag on later calls.
                if (view == null) {
                    view = EditText(activity)
                    view.tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    (decorView as ViewGroup).addView(view, 0, 0)
                }
                // Focusing it gives hideSoftInput(view) a window token to close the keyboard
                // against.
                view.requestFocus()
            }
            hideSoftInput(view)
        }

        @JvmStatic
        @JvmOverloads
        fun showSoftInput(view: View?, flags: Int = 0) {
            if (view == null) return
            val systemService = view
                    .context
                    .getSystemService(Context.INPUT_METHOD_SERVICE)
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            val imm = systemService as InputMethodManager

            // 设置可获得焦点
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            // 请求获得焦点
            view.requestFocus()
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one, such as the main thread.
            val mHandler = Handler()
            imm.showSoftInput(view, flags, object : ResultReceiver(mHandler) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    // If the show request reports the keyboard as hidden, toggling is tried as a
                    // second attempt.
                    if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
                        toggleSoftInput(view.context)
                    }
                }
            })
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
        }

        @JvmStatic
        fun toggleSoftInput(mContext: Context) {
            val imm = mContext
                    .getSystemService(Context.INPUT_METHOD_SERVICE)
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            (imm as InputMethodManager).toggleSoftInput(0, 0)
        }

        @JvmStatic
        fun hideSoftInput(view: View?) {
            if (view == null) return
            val systemService = (view
                    .context
                    .getSystemService(Context.INPUT_METHOD_SERVICE)
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            val imm = systemService as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
