/*
 * Starts ad requests for dialog and floating-icon slots and keeps the one interaction dialog those
 * requests may show. Every load method builds an OsAdRequestParams from the activity and an ad
 * position, then passes it to AdServiceManager3 with a listener that holds this manager. Dialog
 * listeners dismiss any dialog still showing, store their new HomeInteractionDialog in dialog and
 * show it, and call dismissDialog on error, close or click. The floating-icon listener instead
 * puts the ad view into a caller's ViewGroup and may call loadFloatIcon again after a close.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.comm.ads.lib.bean.OsAdRequestParams
import com.comm.widget.adtipviews.TsAdExitTipView
import com.pelnovo.weather.business.voice.vm.QjVoiceViewModel

/**
 * ad弹dialog管理类
 *
 */
class AdDialogManager3 {


    /**
     * Shared by all dialog listeners; each successful load overwrites it, and dismissal does not
     * clear it, so it can point at a dialog no longer showing.
     */
    var dialog : HomeInteractionDialog ? = null

    /**
     * Reported by the two-tips listeners, which call success as soon as a load succeeds, before
     * checking the ad view.
     */
    interface AdCallback {
        fun success()
        fun error()
        fun close()
    }

    companion object {
        /**
         * Created once with the companion, so every getInstance caller shares the same dialog
         * field.
         */
        private val instance = AdDialogManager3()

        @JvmStatic
        fun getInstance(): AdDialogManager3 {
            return instance
        }
    }

    /**
     * 关闭显示的广告
     */
    fun dismissDialog() {
        // Exceptions from isShowing or dismiss are printed and swallowed, so the listener
        // callbacks that end here keep running.
        try {
            if (null != dialog && dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 结束广告
     * @param activity
     * @param adPosition
     */
    fun loadExitAd(activity: Activity?,  adPosition: String?) {
        val adRequestParamsNew = OsAdRequestParams()
        adRequestParamsNew
            .setActivity(activity)
            .setAdPosition(adPosition)
        AdServiceManager3.getInstance().requestAd(adRequestParamsNew, ExitTipAdListener(activity, this))
    }

    /**
     * 结束提示广告，结果交给 callback
     * @param activity
     * @param adPosition
     * @param callback
     */
    fun loadExitTipAd(activity: Activity?, adPosition: String?, callback: TsAdExitTipView.AdExitListener?) {
        val adRequestParamsNew = OsAdRequestParams()
        adRequestParamsNew
            .setActivity(activity)
            .setAdPosition(adPosition)
        AdServiceManager3.getInstance().requestAd(adRequestParamsNew, ExitTipLoadListener(callback, activity, this))
    }

    /**
     * 加载双提示广告弹窗
     * @param activity
     */
    fun loadTwoTipsAd(activity: Activity?, callBack : AdCallback? ) {
        // The position is fixed here, not taken from the caller.
        val adPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val adRequestParamsNew = OsAdRequestParams()
        adRequestParamsNew
            .setActivity(activity)
            .setAdPosition(adPosition)
        AdServiceManager3.getInstance().requestAd(adRequestParamsNew, TwoTipsLoadListener(callBack,activity, this))
    }

    /**
     * 按来源加载广告弹窗，未知来源不加载
     * @param activity
     */
    fun loadAdBySource(activity: Activity?,source:String?, callBack : AdCallback? ) {
        // The empty position and default log last only until a branch replaces them; log becomes
        // the dialog's second text line.
        var adPosition = ""
        var log = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Only the first source also changes log. A source matching none of the three returns
        // before any request, so callBack hears nothing.
        when(source){
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                adPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                log = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                adPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                adPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            else ->{
                return
            }
        }
        val adRequestParamsNew = OsAdRequestParams()
        adRequestParamsNew
            .setActivity(activity)
            .setAdPosition(adPosition)
        AdServiceManager3.getInstance().requestAd(adRequestParamsNew, TwoTipsAdListener(callBack,activity, this,log))
    }

    /**
     * 按类型加载广告弹窗，未知类型不加载
     * @param activity
     */
    fun loadAdByType(activity: Activity?,type:Int, callBack : AdCallback? ) {
        var adPosition = ""
        var log = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // TYPE_DAY changes only the position; TYPE_MONTH changes position and log. Any other type
        // returns with no request and no callback.
        when(type){
            QjVoiceViewModel.TYPE_DAY -> {
                adPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            QjVoiceViewModel.TYPE_MONTH -> {
                adPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                log = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            else ->{
                return
            }
        }
        val adRequestParamsNew = OsAdRequestParams()
        adRequestParamsNew
            .setActivity(activity)
            .setAdPosition(adPosition)
        AdServiceManager3.getInstance().requestAd(adRequestParamsNew, MonthTwoTipsAdListener(callBack,activity, this,log))
    }

    //展示浮窗
    fun loadFloatIcon(activity: Activity?, group: ViewGroup?,adPosition:String,elementContent:String?) {
        val adRequestParamsNew = OsAdRequestParams()
        adRequestParamsNew
            .setActivity(activity)
            .setAdPosition(adPosition)
        // The listener keeps every argument so it can request the same slot again after the icon
        // is closed.
        AdServiceManager3.getInstance().requestAd(adRequestParamsNew, FloatAdListener(group,elementContent,this,activity,adPosition))
    }
}
