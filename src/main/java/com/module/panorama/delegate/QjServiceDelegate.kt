/*
 * Implements the panorama service registered with ARouter: it opens the scenic recommend screen,
 * shows feedback dialogs and builds recommend lists. getScenicRecommendView caches one
 * RecyclerView per key, wiring a two-column staggered layout, an adapter and a POI fetch whose
 * PoiListUpdater fills the adapter when results arrive. The remaining service hooks are empty,
 * return null or only log.
 */
package com.module.panorama.delegate

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.comm.common_sdk.utils.createStaggeredLayoutManager
import com.module.panorama.adapter.QjScenicRecommendAdapter
import com.module.panorama.ui.QjScenicRecommendActivity
import com.service.panorama.QjPanoramaService
import com.service.panorama.pojo.QjBaiduPoiPojo
import unnamed.DialogDismissListener
import unnamed.FeedbackDialog
import unnamed.FeedbackType
import unnamed.Logger
import unnamed.PoiFetcher
import unnamed.StringDecoder

@Route(path = "/panorama/service")
class QjServiceDelegate : QjPanoramaService {
    /**
     * Keyed by the caller's hashCode string; this class never removes entries, so each view stays
     * referenced as long as the service instance lives.
     */
    @JvmField
    var recyclerViewCache: HashMap<String, RecyclerView> = HashMap()

    override fun startScenicRecommendActivity(context: Context) {
        val intent = Intent(context, QjScenicRecommendActivity::class.java)
        context.startActivity(intent)
    }

    override fun showFeedbackDialog(context: ComponentActivity, feedback: FeedbackType, dialogListener: DialogDismissListener?) {
        FeedbackDialog(context, feedback, dialogListener).show()
    }

    override fun initApplication(applictionContext: Context) {

    }

    override fun openPoiDetail(
        context: Context,
        baiduPoiPojo: QjBaiduPoiPojo,
        source: String?,
        from: Int,
    ) {
    }

    override fun getScenicRecommendView(hashCode: String, context: Context): RecyclerView {
        // A repeat call with the same key returns the first view as is, with no new fetch, even if
        // a different context is passed.
        val cachedView = recyclerViewCache[hashCode]
        if (cachedView != null) {
            return cachedView
        }

        val view = RecyclerView(context)
        recyclerViewCache[hashCode] = view
        view.createStaggeredLayoutManager(2, 1)
        val adapter = QjScenicRecommendAdapter(StringDecoder.decode(byteArrayOf(),
            byteArrayOf()
        ))
        view.adapter = adapter

        val callback = PoiListUpdater(adapter)
        // The view is returned right after the fetch is started; results reach the adapter only
        // through PoiListUpdater.
        PoiFetcher.fetchPois(callback, 1, 1, Int.MAX_VALUE)

        return view
    }

    override fun getFragment(hashCode: String): Fragment? {
        return null
    }

    override fun init(context: Context?) {
        Logger.e("")
    }
}
