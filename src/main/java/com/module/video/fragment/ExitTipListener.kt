/*
 * Turns the two exit-tip choices into calls on a fragment's key-back listener. Each choice records
 * an exit statistic, then onExit calls onBack and onKeepOn calls onHome. With a null listener only
 * the statistic is recorded.
 */
package com.module.video.fragment

import com.comm.common_sdk.base.fragment.AppBaseFragment
import com.comm.widget.adtipviews.TsAdExitTipView
import com.component.statistic.helper.QjStatisticHelper
import unnamed.StringDecoder

class ExitTipListener(val keyBackListener: AppBaseFragment.KeyBackListener?) :TsAdExitTipView.AdExitListener{
    override fun onExit() {
        // The statistic is sent before the listener is called.
        QjStatisticHelper.statisticExit(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        keyBackListener?.let {
            it.onBack()
        }
    }

    override fun onKeepOn() {
        QjStatisticHelper.statisticExit(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        keyBackListener?.let {
            it.onHome()
        }
    }
}
