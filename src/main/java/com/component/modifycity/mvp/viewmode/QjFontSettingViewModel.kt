/*
 * Holds the state for the font-size settings screen. Two LiveData flags tell the view to show a
 * confirmation dialog and to close the page. confirmChangeFont reports the chosen mode to
 * statistics and then applies it through the shared font-size config.
 */
package com.component.modifycity.mvp.viewmode

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.component.statistic.helper.QjStatisticHelper

import unnamed.FontSizeConfig
import unnamed.StringDecoder

class QjFontSettingViewModel(innerApplication: Application) : AndroidViewModel(innerApplication) {

    val showConfirmDialog = MutableLiveData<Boolean>()
    val pageFinishClick = MutableLiveData<Boolean>()
    /**
     * The config singleton is fetched on first use, so it is not touched until a font change is
     * confirmed.
     */
    private val fontSizeHelper by lazy {
        FontSizeConfig.getInstance()
    }

    /**
     * 确认更换对应的字体大小
     */
    fun confirmChangeFont(checkBigFont: Boolean) {
        val standardFontLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The statistic label depends on checkBigFont, and it is reported before the mode is
        // applied.
        val modify = if (checkBigFont) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            standardFontLabel
        }
        QjStatisticHelper.fontSettingsClick(modify)
        fontSizeHelper.setBigFontMode(checkBigFont)
    }

    fun onConfirmClick() {
        showConfirmDialog.value = true
    }

    fun onPageFinish() {
        pageFinishClick.value = true
    }

    /**
     * Resets the flag after the view handles it, so an observer that attaches later does not see a
     * stale finish request.
     */
    fun onPageFinishCompletion() {
        pageFinishClick.value = false
    }
}
