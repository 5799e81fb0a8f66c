/*
 * ARouter provider contract for feedback: it opens a feedback page from a possibly null activity,
 * or shows a dialog that reports back through a FeedbackDialogListener.
 */
package com.service.video

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.FeedbackDialogListener

interface QjFeedbackService : IProvider {

    fun openFeedbackPage(activity: FragmentActivity?)

    fun showFeedbackDialog(context: Context, dialogListener: FeedbackDialogListener)
}
