/*
 * Provides the video feedback service under the route /feedback/video. showFeedbackDialog builds a
 * FeedbackDialog2 around the caller's listener and shows it at once. openFeedbackPage passes the
 * activity, which may be null, to PermissionDialogs.showNewsIfChanged with no second argument.
 */
package com.pelnovo.weather.main.service

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.service.video.QjFeedbackService
import unnamed.FeedbackDialog2
import unnamed.FeedbackDialogListener
import unnamed.PermissionDialogs

@Route(path = "/feedback/video")
class QjFeedbackServiceImpl : QjFeedbackService {
    override fun showFeedbackDialog(context: Context, dialogListener: FeedbackDialogListener) {
        FeedbackDialog2(context, dialogListener).show()
    }

    override fun openFeedbackPage(activity: FragmentActivity?) {
        PermissionDialogs.getInstance().showNewsIfChanged(activity, null)
    }

    override fun init(context: Context?) {
    }


}
