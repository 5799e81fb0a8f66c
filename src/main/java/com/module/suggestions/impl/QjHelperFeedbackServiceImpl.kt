/*
 * Exposes the help and feedback feature as an ARouter service: init only writes a log line,
 * hasStoredCount reports whether a stored integer preference is positive, and
 * startHelperAndFeedback opens the feedback screen.
 */
package com.module.suggestions.impl

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.suggestions.ui.activity.QjHelperAndFeedbackActivity
import com.service.feedback.QjHelperFeedbackService
import unnamed.AppIntPrefs
import unnamed.Logger
import unnamed.StringDecoder

@Route(path = "/helperFeedback/service")
class QjHelperFeedbackServiceImpl : QjHelperFeedbackService {
    override fun init(context: Context?) {
        Logger.instance.info(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    /**
     * Zero and negative stored values both give false; for example 3 gives true.
     */
    override fun hasStoredCount(): Boolean = AppIntPrefs.storedInt > 0

    override fun startHelperAndFeedback(context: Context) {
        // Starts the screen from the caller's context, with no extras on the intent.
        context.startActivity(Intent(context, QjHelperAndFeedbackActivity::class.java))
    }

}
