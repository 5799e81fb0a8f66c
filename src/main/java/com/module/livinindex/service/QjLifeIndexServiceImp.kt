/*
 * Opens life-index screens and picks between the regular detail page and an angling page.
 * openLifeIndexDetail first checks one specific living code against a config switch. Only when
 * both pass does checkFishingInfo ask the server whether fishing information exists, and the
 * answer runs one of two lambdas. The angling path uses a lazily fetched QjAnglingServerDelegate
 * and falls back to the regular detail screen.
 */
package com.module.livinindex.service

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.common_sdk.base.response.BaseResponse
import com.module.livinindex.activity.QjLifeIndexTabActivity
import com.module.livinindex.activity.QjLifeindexDetailActivity
import com.module.livinindex.bean.FishInfoBean
import com.service.angling.QjAnglingServerDelegate
import com.service.lifes.QjLifeIndexServerDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import unnamed.AppConfig2
import unnamed.AppContext
import unnamed.ErrorHandlerFactory
import unnamed.LifeIndexApi
import unnamed.RetrofitHolder
import unnamed.SessionParams
import unnamed.StringDecoder

@Route(path = "/life/server")
class QjLifeIndexServiceImp : QjLifeIndexServerDelegate {

    /**
     * Resolved once, on first access, from QjAnglingHolder; later calls reuse that same result,
     * even when it is null.
     */
    private val anglingDelegateLazy: Lazy<Any?> = lazy {
        QjAnglingHolder.instance.getService()
    }

    private fun getAnglingDelegate(): QjAnglingServerDelegate? {
        // A null from the holder passes through this nullable cast unchanged.
        return anglingDelegateLazy.value as QjAnglingServerDelegate?
    }

    override fun openLifeIndexDetail(context: Context, livingCode: String, livingName: String, source: String) {
        // Both conditions must hold before any network lookup; any other code, or a disabled
        // switch, opens the regular detail screen at once.
        if (TextUtils.equals(livingCode, StringDecoder.decode(byteArrayOf(), byteArrayOf())) && AppConfig2.isAofEnabled()) {
            checkFishingInfo(
                turnFishDetail = { openDetailPreferAngling(context, livingCode, livingName, source) },
                turnLifeIndexDetail = { startDetailActivity(context, livingCode, livingName, source) }
            )
        } else {
            startDetailActivity(context, livingCode, livingName, source)
        }
    }

    private fun checkFishingInfo(
        turnFishDetail: () -> Unit,
        turnLifeIndexDetail: () -> Unit
    ) {
        val retrofit = RetrofitHolder.instance.getRetrofit()
        val apiService = retrofit!!.create(LifeIndexApi::class.java)
        val call = apiService.fetchFishInfo(
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), SessionParams.instance.getParams()
        )
        val handlerFactory = ErrorHandlerFactory(AppContext.instance.context)
        val rxErrorHandler = handlerFactory.create()

        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // lambdas can start activities directly.
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : ErrorHandleSubscriber<BaseResponse<FishInfoBean>>(rxErrorHandler) {
                    // The shared error handler processes the failure first, and the user still
                    // reaches the regular detail screen afterwards.
                    override fun onError(t: Throwable) {
                        super.onError(t)
                        turnLifeIndexDetail()
                    }

                    override fun onNext(response: BaseResponse<FishInfoBean>) {
                        val fishInfo = response.data
                        // Only a present body with haveFishingInfo true takes the angling path; a
                        // null body or a false flag both fall back to the regular detail screen.
                        if (null != fishInfo) {
                            if (fishInfo.haveFishingInfo) {
                                turnFishDetail()
                            } else {
                                turnLifeIndexDetail()
                            }
                        } else {
                            turnLifeIndexDetail()
                        }
                    }
                })
    }

    private fun openDetailPreferAngling(
        context: Context,
        livingCode: String,
        livingName: String,
        source: String
    ) {
        // The elvis fallback runs when the chained call yields null, which includes the case where
        // no angling delegate is available.
        getAnglingDelegate()?.startAnglingSiteActivity(context, "") ?: run {
            startDetailActivity(context, livingCode, livingName, source)
        }
    }

    private fun startDetailActivity(
        context: Context,
        livingCode: String,
        livingName: String,
        source: String
    ) {
        val intent = Intent(context, QjLifeindexDetailActivity::class.java)
        // Code, name and source travel as three extras, each under its own decoded key.
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), livingCode)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), livingName)
        intent.putExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), source)
        context.startActivity(intent)
    }

    override fun openLifeIndexTab(context: Context) {
        context.startActivity(Intent(context, QjLifeIndexTabActivity::class.java))
    }

    override fun init(context: Context?) {
    }
}
