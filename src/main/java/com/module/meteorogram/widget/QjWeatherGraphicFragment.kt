/*
 * Shows an animated weather map: one of four image sequences, each a MinutelyShowerImages, is
 * drawn frame by frame as a ground overlay on an AMap view. A main-thread Runnable re-posts itself
 * every intervalTime and hands the next index to sendUpdate. sendUpdate wraps the index and sends
 * it to a background HandlerThread, where optionData and drawAllOverlay load the frame's bitmap
 * and then post back to the main thread to swap the overlay. mHandleMarker is shared by both
 * threads and keeps the timer from starting a new frame while one is in flight. The tab callback
 * and refreshData change which sequence entity points at, and the lifecycle methods start and stop
 * the timer and forward events to the map view.
 */
package com.module.meteorogram.widget

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.GroundOverlay
import com.amap.api.maps.model.GroundOverlayOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.MinutelyShowerImages
import com.component.statistic.helper.QjStatisticHelper
import com.service.graphic.QjWeatherGraphicService
import com.pelnovo.tianqi.R

import unnamed.BitmapLoader
import unnamed.ClickGuard
import unnamed.BackgroundTask
import unnamed.NamedHandlerThread
import unnamed.ServiceLocator
import unnamed.StringDecoder

/**
 * The map view and the handler thread are created per view, so all map work assumes onViewCreated
 * has run and onDestroyView has not.
 */
class QjWeatherGraphicFragment : Fragment() {

    private var weatherTabView: HomeHealthTabView? = null
    private var mMapView: TextureMapView? = null
    private var aMap: AMap? = null
    private var mWeatherWaterDescView: View? = null
    private var plusImg: ImageView? = null
    private var clickView: View? = null
    /**
     * The callback receives a function that opens the detail screen, so the caller decides whether
     * and when that screen is actually launched.
     */
    private var onItemClick: ((church: () -> Unit) -> Unit)? = null

    private var radioGroup: RadioGroup? = null
    private var mWeatherTextDesc: TextView? = null

    private var waterEntity: MinutelyShowerImages? = null
    private var tempEntity: MinutelyShowerImages? = null
    private var windEntity: MinutelyShowerImages? = null
    private var humidityEntity: MinutelyShowerImages? = null
    private var mDesc: String? = null
    /**
     * This is the sequence currently animated. It is one of the four fields above, chosen by tab
     * or by checked, and every frame lookup reads it.
     */
    private var entity: MinutelyShowerImages? = null
    private var isPlay: Boolean = true
    private var isPause: Boolean = false
    /**
     * This is the next frame to request. The timer increments it, and sendUpdate resets it to 0
     * once it runs past the image list.
     */
    private var mCurIndex = 0
    /**
     * This is the frame count the timer is paced for. It divides totalTime, so 6000 / 25 gives 240
     * ms per frame.
     */
    private val mIndexSize = 25
    /**
     * This is set on the worker thread when a frame starts and cleared on the main thread after
     * the overlay swap. While it is true, the timer neither requests nor advances frames.
     */
    private var mHandleMarker = false
    /**
     * These options are written by the worker thread and read by the main-thread post that
     * follows. The post reuses whatever options were last built if the current frame produced no
     * bitmap.
     */
    private var mGroundOverlayOptions: GroundOverlayOptions? = null

    /**
     * This is false between onPause and onResume. optionData drops queued frames while it is
     * false.
     */
    private var isResume = false
    private var mHandlerThread: HandlerThread? = null
    private var mChildHandler: Handler? = null
    private val totalTime = 6000L
    private var intervalTime = 0L
    /**
     * This is created once in initMap and re-posted from startTimer and from its own run, always
     * through the shared main handler.
     */
    private var countDownTimer: Runnable? = null

    //选中的
    private var checked = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * The camera is centred here at startup, at zoom originalZoom.
     */
    private val lat = 36.03
    private val lng = 103.73

    /**
     * The handler below is bound to the main looper, so every Runnable posted through these
     * helpers runs on the UI thread, whichever thread calls them.
     */
    companion object TimerHelper {
        //图层数据字段
        private val WATER_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val TEMP_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val WIND_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val HUMIDITY_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        //文字字段
        private val WEATHER_DESC_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        const val MSG_UPDATE = 456
        private val sHandler = Handler(Looper.getMainLooper())

        private const val originalZoom = 3F

        /**
         * The layers and the text go into the arguments Bundle and are read back in onCreate. The
         * callback is set directly on the instance because a function cannot be placed in a
         * Bundle.
         */
        fun newInstance(
            waterEntity: MinutelyShowerImages?,
            tempEntity: MinutelyShowerImages,
            windEntity: MinutelyShowerImages,
                        humidityEntity: MinutelyShowerImages, desc: String?,
            onItemClick: (church: () -> Unit) -> Unit): QjWeatherGraphicFragment {

            val infoFragment = QjWeatherGraphicFragment()
            val bf = Bundle()
            bf.putParcelable(WATER_KEY, waterEntity)
            bf.putParcelable(TEMP_KEY, tempEntity)
            bf.putParcelable(WIND_KEY, windEntity)
            bf.putParcelable(HUMIDITY_KEY, humidityEntity)
            bf.putString(WEATHER_DESC_KEY, desc)
            infoFragment.setOnItemListener(onItemClick)
            infoFragment.arguments = bf
            return infoFragment
        }

        //发送主线程消息
        fun postToMain(runnable: Runnable?) {
            if (sHandler != null && null != runnable) {
                sHandler.post(runnable)
            }
        }

        //延时发送消息
        fun postDelayedToMain(runnable: Runnable?, delayTime: Long) {
            if (sHandler != null && null != runnable) {
                sHandler.postDelayed(runnable, delayTime)
            }
        }

        //从handler队列中移除
        fun removeFromMain(runnable: Runnable?) {
            if (sHandler != null && null != runnable) {
                sHandler.removeCallbacks(runnable)
            }
        }
    }

    /**
     * The fields are read from the arguments only here, so later changes must go through
     * refreshData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            waterEntity = it.getParcelable(WATER_KEY)
            tempEntity = it.getParcelable(TEMP_KEY)
            windEntity = it.getParcelable(WIND_KEY)
            humidityEntity = it.getParcelable(HUMIDITY_KEY)
            mDesc = it.getString(WEATHER_DESC_KEY)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Passing false lets the fragment manager attach the view itself.
        val rootView = inflater.inflate(
                R.layout.qj_view_weather_graphic_tab,
                container, false
        )
        mMapView = rootView.findViewById(R.id.weather_graphic_tab_map)
        weatherTabView = rootView.findViewById(R.id.weatherTabView)
        plusImg = rootView.findViewById(R.id.weather_graphic_tab_plus)
        clickView = rootView.findViewById(R.id.weather_graphic_tab_view)
        mWeatherTextDesc = rootView.findViewById(R.id.textDesc)
        mWeatherWaterDescView = rootView.findViewById(R.id.weather_graphic_tab_desc_view)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map view must receive onCreate before initMap reads its map.
        mMapView!!.onCreate(savedInstanceState)
        initMap()
        initData()
        setListener()
    }

    /**
     * Removing the timer stops the self-reposting loop from outliving the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (null != mMapView) {
            mMapView?.onDestroy()
        }
        if (countDownTimer != null) {
            stopTimer()
            countDownTimer = null
        }

    }

    /**
     * Clearing isResume makes optionData drop frames already queued on the worker. stopTimer ends
     * the loop until onResume.
     */
    override fun onPause() {
        Tracker.onPause(this)
        super.onPause()
        isResume = false
        if (null != mMapView) {
            mMapView?.onPause()
        }
        stopTimer()
    }



    /**
     * showImage restarts the timer only if the current sequence has an image list and isPlay is
     * set.
     */
    override fun onResume() {
        Tracker.onResume(this)
        super.onResume()
        isResume = true
        if (null != mMapView) {
            mMapView?.onResume()
        }
        showImage()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mMapView!!.onSaveInstanceState(outState)
    }

    /**
     * The timer reschedules itself before doing any work, so the loop keeps ticking even while the
     * sequence is empty or a frame is still drawing. Example: with intervalTime 240 it fires about
     * four times a second.
     */
    private fun initMap() {

        if (countDownTimer == null) {
            countDownTimer = object : Runnable {
                override fun run() {
                    postDelayedToMain(this, intervalTime.toLong())
                    if (!isEmpty()) {
                        // A frame is still being drawn, so mCurIndex is left unchanged and the
                        // same frame is requested again on the next tick.
                        if (!mHandleMarker) {
                            sendUpdate(mCurIndex)
                            mCurIndex++
                        }
                    }
                }

            }
        }
        aMap = mMapView!!.map
        // Posting to the view defers the first frame and the camera setup until the map view is
        // attached.
        mMapView!!.post {
            if (!mHandleMarker) {
                sendUpdate(mCurIndex)
            }
            aMap?.apply {
                animateCamera(CameraUpdateFactory.changeLatLng(LatLng(lat, lng))) // 设置中心点
                moveCamera(CameraUpdateFactory.zoomTo(originalZoom)) // 设置高德地图缩放大小

                uiSettings.isMyLocationButtonEnabled = false //隐藏默认定位按钮
                uiSettings.isZoomControlsEnabled = false  //隐藏控制器
            }
        }
    }

    /**
     * This returns false only when entity and its images list are both non-null and the list has
     * at least one element.
     */
    private fun isEmpty(): Boolean {
        entity?.let {
            it.images?.let { list ->
                if (list.isNotEmpty()) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // 6000 / 25 = 240 ms between frames.
        intervalTime = totalTime / mIndexSize
        mHandlerThread = NamedHandlerThread(StringDecoder.decode(byteArrayOf(), byteArrayOf())
                , StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        BackgroundTask.setThreadName(mHandlerThread!!, StringDecoder.decode(byteArrayOf(), byteArrayOf())).start()
        // Messages are handled on the background looper, so bitmap loading in drawAllOverlay stays
        // off the UI thread.
        mChildHandler = object : Handler(mHandlerThread!!.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == MSG_UPDATE) {
                    val i = msg.obj as Int?
                    optionData(i!!)
                }
            }
        }
        // Startup always shows the water sequence. Tab changes and refreshData may switch it
        // later.
        entity = waterEntity
        showDescText()
        resumeWaterAnim()
    }

    /**
     * This runs on the worker thread. It claims mHandleMarker before checking isResume, and
     * releases it at once if the fragment is paused.
     */
    private fun optionData(i: Int) {
        mHandleMarker = true
        if (!isResume) {
            mHandleMarker = false
            return
        }

        drawAllOverlay(i)
        if (isPlay && i >= mIndexSize) {
            isPlay = true
            isPause = false
        }
    }

    /**
     * This holds the overlay currently on screen, so the next frame can remove it after its own
     * overlay is added.
     */
    var lastGroundOverlay: GroundOverlay? = null

    /**
     * 绘制指定位置的 groundOverlay
     */
    private fun drawAllOverlay(i: Int) {
        if (!isEmpty()) {
            entity?.let {
                it.images?.let { datas ->
                    val bean = datas[i]
                    if (bean != null) {
                        var mBitmap: Bitmap?
                        try {
                            // The URL with a suffix appended is tried first. Only an exception
                            // falls back to the plain URL; a null result does not.
                            mBitmap = BitmapLoader.loadBitmap(context, bean.url + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        } catch (e: Exception) {
                            mBitmap = BitmapLoader.loadBitmap(context, bean.url)
                        }
                        if (mBitmap != null) {
                            val fromBitmap = BitmapDescriptorFactory.fromBitmap(mBitmap)
                            // The overlay is stretched to the rectangle given by the frame's two
                            // corner points.
                            val bounds = LatLngBounds.Builder().include(LatLng(bean.lat1, bean.lng1)).include(
                                    LatLng(bean.lat2, bean.lng2)).build()
                            mGroundOverlayOptions = GroundOverlayOptions()
                            mGroundOverlayOptions?.apply {
                                anchor(0.5f, 0.5f).image(fromBitmap).transparency(0f).positionFromBounds(bounds)
                            }
                            mBitmap.recycle()
                        }
                    }
                }
            }
        }
        // The posted block always clears mHandleMarker, even when no bitmap loaded, so the timer
        // can resume.
        postToMain {
            try {
                var mGroundOverlay: GroundOverlay? = null
                aMap?.apply {
                    // Frame 0 starts a new cycle, so everything on the map is cleared first.
                    if (i == 0) {
                        clear()
                    }
                    mGroundOverlay = mGroundOverlayOptions?.let {
                        this.addGroundOverlay(it)
                    }
                    // The old overlay is removed only after the new one is added, so the map never
                    // shows a gap between frames.
                    lastGroundOverlay?.apply {
                        remove()
                        destroy()
                    }
                    mGroundOverlay?.let { lastGroundOverlay = it }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            mHandleMarker = false
        }
    }

    /**
     * 发送更新消息
     *
     * @param i 图片位置
     */
    private fun sendUpdate(i: Int) {
        var j = 0
        var newI = 0
        if(i<0){
            newI = j
            mCurIndex = j
        }else{
            entity?.apply {
                this.images?.apply {
                    if (i >= this.size) {
                        mCurIndex = j
                        newI = j
                    } else {
                        newI = i
                    }
                } ?: run{
                    mCurIndex = j
                    newI = j
                }
            } ?: run{
                mCurIndex = j
                newI = j
            }
        }
        // Nothing is sent if initData has not created the handler yet.
        mChildHandler?.run {
            val message = Message()
            message.what = MSG_UPDATE
            message.obj = newI
            sendMessage(message)
        }
    }


    private fun stopTimer() {
        removeFromMain(countDownTimer)
    }

    /**
     * Removing before posting ensures only one chain of the self-reposting Runnable runs at a
     * time.
     */
    private fun startTimer() {
        removeFromMain(countDownTimer)
        postToMain(countDownTimer)
    }

    /**
     * With no frames to show, the timer is not started. An already running timer keeps ticking,
     * and sendUpdate sends index 0.
     */
    private fun resumeWaterAnim() {
        if (isEmpty()) {
            return
        }
        try {
            if (countDownTimer != null) {
                startTimer()
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setListener() {
        clickView!!.setOnClickListener {
            Tracker.onClick(it)
            goToDetailActivity()
        }
        plusImg!!.setOnClickListener {
            Tracker.onClick(it)
            goToDetailActivity()
        }
        weatherTabView!!.apply {
            // Each tab index selects a sequence and the matching checked value. Indices outside 0
            // to 3 leave both unchanged.
            callback = {
                when (it) {
                    0 -> {
                        QjStatisticHelper.rainClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        checked = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        entity = waterEntity
                    }
                    1 -> {
                        QjStatisticHelper.rainClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        checked = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        entity = tempEntity
                    }
                    2 -> {
                        QjStatisticHelper.rainClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        checked = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        entity = windEntity
                    }
                    3 -> {
                        QjStatisticHelper.rainClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        checked = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        entity = humidityEntity
                    }
                }

                if (it == 0) {
                    if (!TextUtils.isEmpty(mDesc)) {
                        mWeatherWaterDescView!!.visibility = View.VISIBLE
                    }
                } else {
                    mWeatherWaterDescView!!.visibility = View.GONE
                }
                resumeWaterAnim()
                mCurIndex = 0
            }
        }
    }

    //设置外部传入的点击回调
    private fun setOnItemListener(onItemListener: ((church: () -> Unit) -> Unit)?) {
        onItemClick = onItemListener
    }

    /**
     * 跳转到详情界面
     */
    private fun goToDetailActivity() {
        // Repeated taps within the guard's window are ignored.
        if (ClickGuard.ClickGuardState.isFastClick()) {
            return
        }
        QjStatisticHelper.rainClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        try {
            // The launch is wrapped in a lambda and handed to onItemClick. Without a callback,
            // nothing opens.
            onItemClick?.run {
                this.invoke {
                    context?.run {
                        try {
                            // The detail screen receives checked, so it opens on the layer
                            // selected here.
                            ServiceLocator.getInstance().getService(QjWeatherGraphicService::class.java).startWeatherGraphicActivity(this, checked)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * 刷新数据
     */
    fun refreshData(
            waterEntity: MinutelyShowerImages?,
            tempEntity: MinutelyShowerImages?,
            windEntity: MinutelyShowerImages?,
            humidityEntity: MinutelyShowerImages?, desc: String?
    ) {
        // The entity is chosen again from checked, so the selected tab survives a data refresh. If
        // checked matches none of the four values, entity keeps its old sequence.
        this.waterEntity = waterEntity
        this.tempEntity = tempEntity
        this.windEntity = windEntity
        this.humidityEntity = humidityEntity
        this.mDesc = desc
        if (TextUtils.equals(checked, StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            entity = waterEntity
        } else if (TextUtils.equals(checked, StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            entity = tempEntity
        } else if (TextUtils.equals(checked, StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            entity = windEntity
        } else if (TextUtils.equals(checked, StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            entity = humidityEntity
        }
        showDescText()
        resumeWaterAnim()
        // The index is reset after the timer restarts, so the next tick starts at frame 0.
        mCurIndex = 0
    }

    /**
     * 显示文字描述
     */
    private fun showDescText() {
        // The text and its panel are updated only when checked holds one particular value. For
        // other values they stay as they were.
        if (checked == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            mWeatherTextDesc?.apply {
                text = mDesc
                if (!TextUtils.isEmpty(mDesc)) {
                    mWeatherWaterDescView!!.visibility = View.VISIBLE
                } else {
                    mWeatherWaterDescView!!.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 显示图片
     */
    private fun showImage() {
        // isPlay is never cleared here, so the timer restarts whenever the current sequence has an
        // image list.
        entity?.run {
            images?.run {
                if (isPlay) {
                    if (countDownTimer != null) {
                        startTimer()
                    }
                }
            }
        }
    }

    /**
     * Visibility changes are reported to the tracker before the default handling runs.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        Tracker.onHiddenChanged(this,hidden)
        super.onHiddenChanged(hidden)
    }

    /**
     * The visibility hint is reported to the tracker the same way before the default handling
     * runs.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Tracker.setUserVisibleHint(this,isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }


}
