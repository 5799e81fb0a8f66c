/*
 * Handles the three buttons of a ranking dialog. Each button first reports a click to
 * QjRankingStatisticHelper. Cancel then opens the personal rank tab, and confirm preloads rankings
 * through the injected service.
 */
package com.component.modifycity.widget

import android.app.Dialog
import com.component.statistic.helper.QjRankingStatisticHelper
import com.service.main.WeatherMainService
import com.service.ranking.QjRankingService
import unnamed.RankingCallback
import unnamed.ServiceLocator
import unnamed.StringDecoder

class PaySuccessRankingCallback(
    private val service: QjRankingService,
    private val fragment: QjSettingTabFragment
) : RankingCallback {
    override fun onCancel(dialog: Dialog) {
        QjRankingStatisticHelper.taskFinishClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // This is skipped when the fragment is detached (no activity) or when no
        // WeatherMainService is found; the dialog is still dismissed below.
        fragment.activity?.let { it ->
            ServiceLocator.getInstance().getService(WeatherMainService::class.java)?.openPersonalRankTab(it)
        }
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * This only records the click and leaves the dialog open.
     */
    override fun onClose(dialog: Dialog) {
        QjRankingStatisticHelper.taskFinishClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

    override fun onConfirm(dialog: Dialog) {
        QjRankingStatisticHelper.taskFinishClick(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // fragment.activity is passed even when it is null, and the dialog is dismissed after the
        // preload request.
        service.preloadRanking(fragment.activity)
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
