/*
 * Shows weather image frames as ground overlays on an AMap map and animates them in a loop, with
 * one data set for the water view and others for temperature, wind and humidity, switched through
 * a radio group. A self-reposting runnable on a main-thread handler ticks every intervalTime and
 * sends the current frame index to a background HandlerThread. That thread loads the frame's
 * bitmap in optionData/drawAllOverlay and posts the map change back to the main thread. The shared
 * flag mHandleMarker keeps ticks and seek-bar drags from starting a new frame while one is being
 * drawn. Map clicks, location fixes and presenter callbacks move the camera, redraw markers,
 * request new data and reverse-geocode the point so the title can be updated.
 */
package com.module.meteorogram.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.GroundOverlay
import com.amap.api.maps.model.GroundOverlayOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.bumptech.glide.Glide
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.config.BubbleConfig
import com.module.meteorogram.activity.ConfigListener
import com.comm.common_res.entity.MinutelyShowerImages
import com.comm.common_res.entity.TsGraphicBean
import com.comm.common_res.entity.weather.WaterEntity
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.comm.widget.marqueeview.MarqueeView
import com.component.statistic.QjPageId
import com.component.statistic.base.QjStatistic
import com.component.statistic.helper.QjStatisticHelper
import com.module.meteorogram.mvp.entity.QjMapImageEntity
import com.module.meteorogram.mvp.presenter.QjWeatherGraphicPresenter
import com.module.meteorogram.widget.QjMinWaterSeekView
import com.pelnovo.tianqi.R

import org.json.JSONObject

import kotlin.math.ceil

import unnamed.AddressResolver
import unnamed.ActivityViewBinder
import unnamed.AppComponent
import unnamed.BitmapLoader
import unnamed.CityInfo
import unnamed.ClickGuard
import unnamed.ComponentFactory
import unnamed.ConfigManager2
import unnamed.ConfigRequester
import unnamed.DateUtils4
import unnamed.FontSizeConfig
import unnamed.LottieLoadingDialog
import unnamed.Logger
import unnamed.NamedHandlerThread
import unnamed.PermissionCallback2
import unnamed.PermissionDialogHelper
import unnamed.RoundingUtil
import unnamed.StatusBarUtil2
import unnamed.StringDecoder
import unnamed.BackgroundTask
import unnamed.ToastUtils
import unnamed.WeatherManager
import unnamed.WeatherView
import unnamed.WindowUtils

class QjWeatherGraphicActivity : BaseBusinessPresenterActivity<QjWeatherGraphicPresenter>(),
    WeatherView, LocationSource, AMapLocationListener, View.OnClickListener {
    private val TAG = QjWeatherGraphicActivity::class.java.simpleName

    /**
     * Index of the frame the timer sends next. The timer advances it after each send, sendUpdate
     * resets it to 0 when it runs past the images, and resumeWaterAnim reloads it from the seek
     * view.
     */
    private var mCurIndex = 0

    /**
     * Data set being animated. It always refers to one of waterEntity, tempEntity, windEntity or
     * humidityEntity, and is chosen by the extra read in initChecked, by the radio listener, or by
     * the first water response.
     */
    private var entity: MinutelyShowerImages?=null

    private var mapView: MapView? = null

    private var mListener: LocationSource.OnLocationChangedListener? = null

    var mLocationClient: AMapLocationClient? = null

    var mLocationOption: AMapLocationClientOption? = null

    private var markerOption: MarkerOptions? = null

    /**
     * Overlay from the previous frame. It is removed only after the next overlay has been added,
     * so the map does not go blank between frames.
     */
    var lastGroundOverlay: GroundOverlay? = null

    private var mGroundOverlayOptions: GroundOverlayOptions? = null

    private var radioGroup: RadioGroup? = null

    private var backView: ImageView? = null

    private var location: ImageView? = null

    private var minWaterSeekView: QjMinWaterSeekView? = null

    private var tempRadio: RadioButton? = null

    private var waterRadio: RadioButton? = null

    private var windRadio: RadioButton? = null

    private var humidityRadio: RadioButton? = null

    private var mClickMarkerOption: MarkerOptions? = null

    private var mClickMarker: Marker? = null

    private var mWaterMarkerOption: MarkerOptions? = null

    private var mWaterMarker: Marker? = null

    private var mLocationMarker: Marker? = null

    private var mLocationLon: Double = 0.toDouble()

    private var mLocationLat = 0.0
    private var ivSeekbarStatus: ImageView? = null
    /**
     * True until the first water response arrives. Later responses are treated as refreshes and
     * show the refresh toast.
     */
    private var firstRefreshFlag = true
    /**
     * 是否是从通知栏进入的
     */
    private var mIsFromNotification = false
    /**
     * This is a var, so setMinutelyShowerImagesData replaces it with each response. The other
     * three data sets are vals whose images list is replaced in place, so a reference held in
     * entity stays current for them.
     */
    private var waterEntity = MinutelyShowerImages()
    private val tempEntity = MinutelyShowerImages()
    private val windEntity = MinutelyShowerImages()
    private val humidityEntity = MinutelyShowerImages()
    private var tvDetailAddress: MarqueeView? = null
    /**
     * Total loop length in milliseconds. Divided by mIndexSize it gives the tick interval: 6000 /
     * 25 = 240 ms.
     */
    private val totalTime = 6000L
    /**
     * Whether the animation should run. showImage and resumeWaterAnim start the timer, and
     * onProgressChanged handles user drags only while this is false.
     */
    private var isPlay = true
    /**
     * 播放间隔时间
     */
    private var intervalTime: Long = 0

    /**
     * 默认是25个索引
     */
    private val mIndexSize = 25
    /**
     * Set when a refresh request starts and cleared by waterRunnable.
     */
    private var mIsRequest = false

    /**
     * Records whether the user last chose play (true) or pause (false) with the button. A seek-bar
     * release and waterRunnable resume playback only when this is true.
     */
    private var preStatus = true
    private val firstRequest = true
    private var mCurLongitude: String? = ""
    private var mCurLatitude: String? = ""

    var currentSelectCityInfo: CityInfo? = null
    private var detailAddress: String? = null
    private var mShowDialog = false
    /**
     * Set when playback is stopped by the button or by a drag. When it is set, pressing play
     * continues from mCurIndex instead of restarting at 0.
     */
    private var isPause: Boolean = false
    /**
     * Set in onResume and cleared in onPause. optionData draws nothing while it is false.
     */
    private var isResume: Boolean = false
    /**
     * Allows the water description marker to be added. closeWaterDescriptionDialog clears it, so a
     * delayed showWaterDescriptionDialog after the marker was closed adds nothing.
     */
    private var canShowWaterMarker: Boolean = false
    private val lat1 = 17.0
    private val lat2 = 53.95
    private val lng1 = 73.0
    private val lng2 = 135.95
    /**
     * Key of the selected data set. It is compared with decoded strings in many places to choose
     * water-specific behaviour: the fixed title, water requests, and the description marker.
     */
    private var checked: String? = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var seekBar: SeekBar? = null


    /**
     * The static handler is bound to the main looper. The three helpers ignore a null runnable, so
     * callers can pass countDownTimer after it has been cleared in onDestroy.
     */
    companion object {
        private val originalZoom:Float = 4.9f
        var lastZoom:Float = 4.9f
        private val STROKE_COLOR = Color.argb(180, 3, 145, 255)
        private val FILL_COLOR = Color.argb(180, 3, 145, 255)
        private val sHandler = Handler(Looper.getMainLooper())
        const val MSG_UPDATE = 456
        fun post(runnable: Runnable?) {
            if (sHandler != null && runnable != null) {
                sHandler.post(runnable)
            }
        }

        fun postDelayed2(runnable: Runnable?, delayTime: Long) {
            if (sHandler != null && runnable != null) {
                sHandler.postDelayed(runnable, delayTime)
            }
        }

        fun removeCallbacks(runnable: Runnable?) {
            if (sHandler != null && runnable != null) {
                sHandler.removeCallbacks(runnable)
            }
        }
    }

    /**
     * Background thread whose looper runs mChildHandler. Frame bitmaps are loaded on it and
     * location starts are posted to it. Both are torn down in onDestroy.
     */
    private var mHandlerThread: HandlerThread? = null
    private var mChildHandler: Handler? = null
    private val WRITE_COARSE_LOCATION_REQUEST_CODE = 5


    /**
     * Routes the clicks of back, refresh, play/pause, zoom in and zoom out. The refresh button
     * reloads the graphic data and also re-requests the water data for the current coordinates.
     */
    override fun onClick(view: View) {
        Tracker.onClick(view)
        val viewId = view.id
        if (viewId == R.id.weather_graphic_back) {
            QjStatisticHelper.backClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            finish()
        } else if (viewId == R.id.weather_graphic_refresh) {
            QjStatisticHelper.minuteClick(detailAddress, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            requestRefreshData(true)
            requestMinuteWater()

        } else if (viewId == R.id.weather_graphic_iv_seekbar_status) {
            // Switching from paused to playing: without an earlier pause the loop restarts at
            // frame 0, otherwise it continues from mCurIndex. showImage starts the timer only if
            // the current data set has images.
            if (!isPlay) {
                ivSeekbarStatus!!.setImageResource(R.mipmap.ic_water_pause)
                isPlay = true
                if(!isPause){
                    mCurIndex = 0
                }
                preStatus = true
                showImage()
            } else {
                // Pausing does nothing after onDestroy has cleared countDownTimer. Otherwise it
                // records the pause in both isPause and preStatus and stops the ticks.
                if (countDownTimer != null) {
                    isPause = true
                    ivSeekbarStatus!!.setImageResource(R.mipmap.ic_water_play)
                    isPlay = false
                    preStatus = false
                    stopTimer()
                }
            }
        } else if (viewId == R.id.weather_graphic_plus) {
            QjStatisticHelper.minuteClick(detailAddress, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            aMap!!.animateCamera(CameraUpdateFactory.zoomIn())
        } else if (viewId == R.id.weather_graphic_minus) {
            QjStatisticHelper.minuteClick(detailAddress, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            aMap!!.animateCamera(CameraUpdateFactory.zoomOut())

        }
    }

    /**
     * The views used here must already be assigned, because each is dereferenced with !!. initData
     * is where they are looked up.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapView!!.onCreate(savedInstanceState)
        tvDetailAddress!!.setSelectColor(true)
        tvDetailAddress!!.setContentGravity(Gravity.CENTER)
        seekBar = minWaterSeekView!!.seekBar
        initListener()
        // 6000 / 25 gives a 240 ms gap between frames. The seek view gets 25 intervals until a
        // data set sets its own count.
        intervalTime = totalTime / mIndexSize
        minWaterSeekView!!.setInterval(mIndexSize)
        // The handler thread must be started before its looper is read on the next lines.
        // Otherwise the child handler could not be built.
        mHandlerThread = NamedHandlerThread(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        BackgroundTask.setThreadName(mHandlerThread!!, StringDecoder.decode(byteArrayOf(), byteArrayOf())).start()
        val looper = mHandlerThread!!.looper
        //在子线程中处理图层绘制消息
        mChildHandler = object : Handler(looper) {
            // Each MSG_UPDATE carries a frame index as an Int, which optionData draws on this
            // background thread.
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == MSG_UPDATE) {
                    optionData(msg.obj as Int)
                }
            }
        }
    }

    /**
     * Binds the views and takes the current city as the initial coordinates and title. It then
     * sets up the map and its click handling, starts the graphic and water requests, and applies
     * any preselected data set from the intent.
     */
    override fun initData(savedInstanceState: Bundle?) {
        mapView = findViewById(R.id.weather_graphic_map)
        radioGroup = findViewById(R.id.weather_graphic_radio_group)
        backView = findViewById(R.id.weather_graphic_back)
        location = findViewById(R.id.weather_graphic_location)
        ivSeekbarStatus = findViewById(R.id.weather_graphic_iv_seekbar_status)
        minWaterSeekView = findViewById(R.id.weather_graphic_min_water_seek_view)
        tvDetailAddress = findViewById(R.id.weather_graphic_title)
        waterRadio = findViewById(R.id.weather_graphic_radio_water)
        tempRadio = findViewById(R.id.weather_graphic_radio_wendu)
        windRadio = findViewById(R.id.weather_graphic_radio_fengsu)
        humidityRadio = findViewById(R.id.weather_graphic_radio_shidu)
        currentSelectCityInfo = WeatherManager.getInstance().getLocation()
        if (currentSelectCityInfo != null) {
            mCurLongitude = currentSelectCityInfo!!.longitude
            mCurLatitude = currentSelectCityInfo!!.latitude
            setTitle(currentSelectCityInfo!!.cityName, false)
        }
        AddressResolver.getInstance().register(this)
        //地图初始化
        initMap()
        //地图点击设置
        setClickListener()
        // requestMinuteWater returns early unless checked matches the water key. Calling
        // initChecked first would let a key from the intent take effect before this request.
        requestRefreshData(true)
        initChecked()
        requestMinuteWater()
    }

    /**
     * Reads a decoded key from the intent extras into checked. If it matches one of four decoded
     * values, the matching radio button is checked and entity is pointed at that data set. With no
     * extras, checked keeps its initial decoded value.
     */
    private fun initChecked() {
        val intent = intent
        if (intent == null || intent.extras == null) {
            return
        } else {
            val extras = intent.extras
            checked = extras!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            when {
                TextUtils.equals(checked, StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                    waterRadio!!.isChecked = true
                    entity = waterEntity
                }
                TextUtils.equals(
                    checked,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ) -> {
                    tempRadio!!.isChecked = true
                    entity = tempEntity

                }
                TextUtils.equals(
                    checked,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ) -> {
                    windRadio!!.isChecked = true
                    entity = windEntity

                }
                TextUtils.equals(
                    checked,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ) -> {
                    humidityRadio!!.isChecked = true
                    entity = humidityEntity

                }
            }
        }
    }


    /**
     * Wires the seek bar and the buttons. Most buttons go through onClick. The location button
     * asks for location permission and starts a location fix only when permission is granted. The
     * fast-click guard drops repeated taps.
     */
    private fun initListener() {
        seekBar!!.setOnSeekBarChangeListener(mSeekBarListener)
        backView!!.setOnClickListener { view ->
            Tracker.onClick(view)
            onClick(view)
        }
        ivSeekbarStatus!!.setOnClickListener { view ->
            Tracker.onClick(view)
            onClick(view)
        }
        findViewById<View>(R.id.weather_graphic_refresh).setOnClickListener { view ->
            Tracker.onClick(view)
            onClick(view)
        }
        findViewById<View>(R.id.weather_graphic_plus).setOnClickListener { view ->
            Tracker.onClick(view)
            onClick(view)
        }
        findViewById<View>(R.id.weather_graphic_minus).setOnClickListener { view ->
            Tracker.onClick(view)
            onClick(view)
        }
        location!!.setOnClickListener { view ->
            Tracker.onClick(view)
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            QjStatisticHelper.minuteClick(detailAddress, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            PermissionDialogHelper.getInstance()
                .requestLocationPermission(this, object : PermissionCallback2 {

                    override fun onGranted() {
                        startLocation()
                    }

                    override fun onPermissionViewShow(view: View?) {}
                })
        }
        // Each branch stores the new key in checked, points entity at the matching data set and
        // resets the seek view's scale. Only the water branch requests new data. The other
        // branches remove the water description marker.
        radioGroup!!.setOnCheckedChangeListener { group, checkedId ->
            Tracker.onCheckedChanged(group, checkedId)
            if (checkedId == R.id.weather_graphic_radio_water) {
                QjStatisticHelper.minuteClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                checked = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                entity = waterEntity
                setWaterSeekView()
                requestMinuteWater()
            } else if (checkedId == R.id.weather_graphic_radio_wendu) {
                QjStatisticHelper.minuteClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                checked = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                entity = tempEntity
                setGraphicSeekView()
                closeWaterDescriptionDialog()

            } else if (checkedId == R.id.weather_graphic_radio_fengsu) {
                QjStatisticHelper.minuteClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                checked = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                entity = windEntity
                setGraphicSeekView()
                closeWaterDescriptionDialog()
            } else if (checkedId == R.id.weather_graphic_radio_shidu) {
                QjStatisticHelper.minuteClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                checked = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                entity = humidityEntity
                setGraphicSeekView()
                closeWaterDescriptionDialog()

            }
            // Applied for every selection: restart playback from the seek view's index, set
            // mCurIndex to 0, and redraw the title, because setTitle shows different text
            // depending on checked.
            resumeWaterAnim()
            mCurIndex = 0
            setTitle(detailAddress, false)
        }
    }

    /**
     * Does nothing before initMap has created aMap. The start itself runs on the background
     * handler after 500 ms, and only if init has already created the location client.
     */
    fun startLocation() {
        if (aMap != null) {
            // Runs on mChildHandler's thread. It is removed in onDestroy together with the
            // handler's other messages.
            mChildHandler!!.postDelayed({
                if (mLocationClient != null) {
                    mLocationClient!!.startLocation()
                }
            }, 500)
        }
    }

    /**
     * A map tap stores the tapped point as the current coordinates, replaces the click marker,
     * centres the camera on it, requests water data for it and reverse-geocodes it. The address
     * listener registered below receives the result and writes it to the title.
     */
    private fun setClickListener() {
        aMap!!.setOnMapClickListener { latLng ->
            QjStatisticHelper.minuteClick(detailAddress, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (latLng == null) {
                return@setOnMapClickListener
            }

            if (aMap == null) {
                return@setOnMapClickListener
            }
            // Lets drawAllOverlay redraw the click marker after a map clear at frame 0.
            showClickMarker = true
            closeWaterDescriptionDialog()
            mCurLongitude = latLng.longitude.toString() + ""
            mCurLatitude = latLng.latitude.toString() + ""
            if (mClickMarker != null) {
                mClickMarker!!.remove()
            }
            setClickMarkerOption(latLng)
            drawClickMarker()
            val cameraUpdate = CameraUpdateFactory.changeLatLng(getCameraLocation(latLng as LatLng))
            aMap!!.animateCamera(cameraUpdate)
            requestMinuteWater()
            getLocationAddress(mCurLongitude, mCurLatitude)
        }

        val addressResolver = AddressResolver.getInstance()
        // Receives reverse-geocode results started by getLocationAddress and stores them as the
        // title through setTitle.
        addressResolver.setAddressListener(this) { address ->
            if (tvDetailAddress != null) {
                setTitle(address, false)
            }
        }
    }


    private var aMap: AMap? = null
    /**
     * Starts the timer only when a data set with images is selected and playback is wanted.
     * onResume calls it to restart ticks stopped in onPause.
     */
    private fun showImage() {
        val entity = entity
        if (entity != null && entity.images != null && isPlay) {
            if (countDownTimer != null) {
                startTimer()
            }

            Logger.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }


    private fun getLocationAddress(longitude: String?, latitude: String?) {
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            val addressResolver = AddressResolver.getInstance()
            addressResolver.reverseGeocode(
                this, longitude!!.toDouble(),
                latitude!!.toDouble()
            )
        }
    }

    /**
     * Runs once: creates the map, applies its settings and records the starting location from the
     * coordinate strings. It then centres the camera on them once the map view has handled the
     * posted runnable. Empty strings skip the centring.
     */
    private fun initMap() {
        if (aMap == null) {
            aMap = mapView!!.getMap()
            aMap?.setTrafficEnabled(false)
            aMap?.showBuildings(false)
            initMapConfig()
            // The rounded start coordinates are the baseline for isRefreshLocation and the
            // position of the location marker until a real fix arrives.
            mLocationLat = RoundingUtil.parseAndRound(mCurLatitude!!)
            mLocationLon = RoundingUtil.parseAndRound(mCurLongitude!!)

            if (!TextUtils.isEmpty(mCurLatitude) && !TextUtils.isEmpty(mCurLongitude)) {
                // Posting delays the camera move until the view's message queue runs this
                // runnable. aMap is checked again because onDestroy may have cleared it in
                // between.
                mapView!!.post {
                    if (aMap != null) {
                        val latitude = mCurLatitude!!.toDouble()
                        val longitude = mCurLongitude!!.toDouble()
                        aMap!!.animateCamera(CameraUpdateFactory.changeLatLng(getCameraLocation(LatLng(latitude, longitude))))
                        aMap!!.moveCamera(CameraUpdateFactory.zoomTo(originalZoom))
                    }
                }
            }
        }
    }
    /**
     * Styles the map's own location indicator: the icon is inflated from a layout, with a 5 px
     * stroke and a fill in the same semi-transparent blue.
     */
    private fun setupLocationStyle() {
        val myLocationStyle = MyLocationStyle()
        val locationIcon = layoutInflater.inflate(R.layout.location_circle_layout, null)

        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromView(locationIcon))
        myLocationStyle.strokeColor(STROKE_COLOR)
        myLocationStyle.strokeWidth(5f)
        myLocationStyle.radiusFillColor(FILL_COLOR)

        aMap!!.setMyLocationStyle(myLocationStyle)
    }
    /**
     * Makes this activity the map's location source, so the map calls activate when location
     * display is enabled. It hides the built-in buttons, which are replaced by custom zoom
     * controls, and sets the zoom to originalZoom.
     */
    private fun initMapConfig() {
        aMap!!.setLocationSource(this)
        aMap!!.uiSettings.isMyLocationButtonEnabled = false
        aMap!!.uiSettings.isZoomControlsEnabled = false
        aMap!!.isMyLocationEnabled = true
        aMap!!.moveCamera(CameraUpdateFactory.zoomTo(originalZoom))
        setupLocationStyle()
        val cameraChangeListener: CameraChangeListener = CameraChangeListener()
        aMap!!.setOnCameraChangeListener(cameraChangeListener)
    }

    /**
     * Called by the map as the location source. It keeps the listener, which onLocationChanged
     * requires to be non-null, and creates the location client.
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
        mListener = onLocationChangedListener
        init()
    }

    override fun deactivate() {

    }

    /**
     * 初始化定位
     */
    private fun init() {
        // Builds the location client once. The privacy calls come before the constructor, and the
        // client asks for a single high-accuracy fix. Fixes are sent to onLocationChanged.
        if (mLocationClient == null) {
            try {
                AMapLocationClient.updatePrivacyShow(this, true, true)
                AMapLocationClient.updatePrivacyAgree(this, true)
                mLocationClient = AMapLocationClient(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            mLocationOption = AMapLocationClientOption()
            mLocationClient!!.setLocationListener(this)

            mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //仅执行一次，加快定位
            mLocationOption!!.isOnceLocationLatest = true
            // The option object is built and configured before it is passed to the client. Values
            // set after this call would not be part of this call.
            mLocationClient!!.setLocationOption(mLocationOption)
        }

    }

    /**
     * Marks the page as resumed so frame drawing is allowed again, restarts the animation, and
     * fetches remote configuration through two config helpers.
     */
    public override fun onResume() {
        super.onResume()
        QjStatistic.onViewPageStart(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        QjPageId.instance.pageId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        mapView!!.onResume()
        isResume = true
        showImage()

        val configManager2: ConfigManager2 = ConfigManager2.getInstance()
        configManager2.fetchConfig(this, ConfigListener())
        //获取配置
        val fetchRequester = ConfigRequester.getInstance()
        fetchRequester.request(this@QjWeatherGraphicActivity, "", ResultListener())
    }

    /**
     * Stopping the timer here, together with isResume being false, keeps frames from being loaded
     * or drawn while the page is in the background.
     */
    public override fun onPause() {
        super.onPause()
        QjStatistic.onViewPageEnd(StringDecoder.decode(byteArrayOf(), byteArrayOf()), QjPageId.instance.lastPageId)
        mapView!!.onPause()
        isResume = false
        stopTimer()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapView!!.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Tears down in this order: map view, background thread and its pending messages, the timer
     * chain, the location client, waterRunnable, and finally the map contents. Clearing aMap makes
     * the null checks in posted blocks return early.
     */
    override fun onDestroy() {
        if (mapView != null) {
            mapView!!.onDestroy()
        }
        super.onDestroy()
        // quitSafely lets messages already due finish and is available only from API 18. Older
        // devices drop the queue with quit.
        if (Build.VERSION.SDK_INT >= 18) {
            mHandlerThread!!.quitSafely()
        } else {
            mHandlerThread!!.quit()
        }
        mHandlerThread = null
        if (mChildHandler != null) {
            mChildHandler!!.removeCallbacksAndMessages(null)
            mChildHandler = null
        }
        // Clearing countDownTimer after removing it means later startTimer and stopTimer calls
        // pass null, and the companion helpers then ignore them.
        if (countDownTimer != null) {
            stopTimer()
            countDownTimer = null
        }
        if (mLocationClient != null) {
            mLocationClient!!.stopLocation()
            mLocationClient = null
        }
        removeCallbacks(waterRunnable)
        markerOption = null
        mListener = null
        mLocationOption = null
        mClickMarkerOption = null
        if (aMap != null) {
            aMap!!.clear()
            aMap = null
        }
    }

    /**
     * Whether the click marker belongs on the map. A map tap sets it, a location fix clears it,
     * and drawLocationMarker and drawAllOverlay read it.
     */
    var showClickMarker = true
    /**
     * Ignores fixes that arrive after the location source has been released or the map has been
     * cleared. An error code of 0 is a usable fix. Any other code stops the client, logs the code
     * and info, and shows the failure toast.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation) {
        if (mListener == null || aMap == null) {
            return
        }
        if (aMapLocation.errorCode == 0) {
            closeWaterDescriptionDialog()
            mClickMarkerOption = null
            // Only one fix is wanted per button press, so updates stop as soon as one arrives.
            mLocationClient!!.stopLocation()
            // The camera is centred only when the fix differs, after rounding, from the last known
            // location. Zoom is reset in either case.
            if (isRefreshLocation(
                    aMapLocation.latitude, aMapLocation.longitude
                    ,mLocationLat, mLocationLon)) {
                val cameraUpdate =
                    CameraUpdateFactory.changeLatLng(getCameraLocation(LatLng(aMapLocation.latitude, aMapLocation.longitude)))
                aMap!!.animateCamera(cameraUpdate)
            }
            aMap!!.moveCamera(CameraUpdateFactory.zoomTo(originalZoom))
            mCurLongitude = "" + aMapLocation.longitude
            mCurLatitude = aMapLocation.latitude.toString() + ""

            mLocationLat = aMapLocation.latitude
            mLocationLon = aMapLocation.longitude

            // Clearing this before drawLocationMarker makes that method remove the click marker,
            // so only the location marker stays.
            showClickMarker = false
            requestMinuteWater()
            drawLocationMarker()
            getLocationAddress(mCurLongitude, mCurLatitude)
        } else {
            mLocationClient!!.stopLocation()
            val errText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + aMapLocation.errorCode +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + aMapLocation.errorInfo
            Log.e(StringDecoder.decode(byteArrayOf(), byteArrayOf()), errText)

            if (resources != null) {
                ToastUtils.showShortToast(resources.getString(R.string.xt_water_location_failed))
            }
        }


    }

    /**
     * Builds the hour labels of the seek view from the first and last image hours. Below 6 images
     * it labels each image with consecutive hours: 3 images starting at 10 give 10, 11, 12. From 6
     * images up it shows five evenly spaced labels.
     */
    fun setGraphicSeekView() {

        val entity = entity
        if (entity == null) {
            return
        }
        val datas = entity.images
        if (datas == null || datas.size == 0) {
            return
        }
        minWaterSeekView!!.setInterval(datas.size)
        var startTime = DateUtils4.getHourOfDay(datas[0].date)
        val showCount = datas.size
        // Labels here are consecutive hours from the first one and are not wrapped at 24: first
        // hour 22 with 4 images gives 22, 23, 24, 25.
        if(showCount<6){
            val dateArr:Array<String> = Array(showCount){""}
            for(i in 0 until showCount){
                dateArr[i]=""
            }
            dateArr[0]=startTime.toString() + ""
            if(showCount>1){
                var i= 1
                while (true){
                    dateArr[i] = (startTime+i).toString() + ""
                    if(i+1>=showCount)
                        break
                    i+=1
                }
            }
            minWaterSeekView!!.setDatas(dateArr)
            return
        }
        // The labels start one hour before the first image, but not below 0. First hour 0 gives a
        // start of 0, not -1.
        startTime = startTime-1
        if (startTime < 0) startTime = 0//从数据第一个小时前的一个小时
        val endDate = DateUtils4.getHourOfDay(datas[datas.size - 1].date)
        // Step between the five labels, with the end capped at 24. For first hour 10 and last hour
        // 21: start 9, ceil(12 / 4.0) = 3, labels 9, 12, 15, 18, 21.
        var calTime = ceil(((if (endDate > 24) 24 else endDate) - startTime) / 4.0).toInt() //截断最大时间为24

        // If four steps would pass 24, the step is reduced by one. For first hour 8 and last hour
        // 24: start 7, ceil(17 / 4.0) = 5, and 27 > 24, so the step becomes 4 and the labels are
        // 7, 11, 15, 19, 23.
        if (calTime * 4 + startTime > 24) {
            calTime -= 1
        }
        // A zero or negative step happens when the last hour is not after the start, for example
        // start 19 and end 2 across midnight. The scale is then cleared.
        if (calTime <= 0) {
            minWaterSeekView!!.clearTimes()//清空刻度
        } else {
            val hour = arrayOf(
                startTime.toString() + "",
                (calTime + startTime).toString() + "",
                (calTime * 2 + startTime).toString() + "",
                (calTime * 3 + startTime).toString() + "",
                (calTime * 4 + startTime).toString() + ""
            )
            minWaterSeekView!!.setDatas(hour)
        }
    }

    private fun getCameraLocation(oldLatLng: LatLng):LatLng{
        return oldLatLng
    }


    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    fun killMyself() {
        finish()
    }

    fun launchActivity(intent: Intent) {

    }

    override fun getActivity(): Activity {
        return this
    }

    override fun getBindingView(bindingView: Bundle?): View {
        return ActivityViewBinder.bind(this, bindingView)


    }

    override fun initView(bundle: Bundle?): Int {
        return R.layout.qj_activity_weather_graphic
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        val builder =
            ComponentFactory.getInstance().appComponent(appComponent)
        builder?.activity(this)?.build()?.inject(this)
    }

    override fun showMessage(message: String) {
        ToastUtils.showShortToast(message)
    }

    override fun setStatusBar() {
        StatusBarUtil2.setStatusBarColorWithAlpha(
            this,
            resources.getColor(R.color.app_theme_bg_color),
            0
        )
        WindowUtils.setStatusBarMode(this, true, isUseFullScreenMode())
    }


    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


    /**
     * Presenter callback for water images. It always dismisses the loading dialog, stores a
     * non-null result as waterEntity, and resets the seek view when the water key is selected. A
     * null result leaves the existing data unchanged.
     */
    override fun setMinutelyShowerImagesData(entity: MinutelyShowerImages?) {
        val resources = resources
        LottieLoadingDialog.dismissCurrent()
        if (entity == null) {
            return
        }
        // Because waterEntity is replaced, entity keeps pointing at the earlier water object
        // unless it is reassigned below or by the radio listener.
        waterEntity = entity
        // Responses after the first count as refreshes: the seek view's times are cleared and a
        // success toast is shown.
        if (!firstRefreshFlag) {
            if (minWaterSeekView != null) {
                minWaterSeekView!!.clearTimes()
                if (resources != null) {
                    ToastUtils.showShortToast(resources.getString(R.string.xt_water_refresh_success))
                }
            }
        }
        firstRefreshFlag = false
        // On the first load, with the water key selected, the new data becomes the animated set
        // and playback starts. The shared first flag keeps setGraphicData from starting playback
        // again.
        if (first&&TextUtils.equals(checked, StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            this.entity = waterEntity
            resumeWaterAnim()
            first = false
        }
        if (TextUtils.equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()), checked)) {
            setWaterSeekView()
        }
    }
    /**
     * Shared by setMinutelyShowerImagesData and setGraphicData. Whichever of them delivers the
     * selected data set first starts playback and clears this.
     */
    var first = true
    /**
     * Converts the three lists of the response into image beans, one bean per time step, all with
     * the response's common bounds. The beans go into the humidity, temperature and wind data
     * sets. Playback is started once and the seek scale is rebuilt when a non-water key is
     * selected.
     */
    override fun setGraphicData(data: TsGraphicBean?) {
        LottieLoadingDialog.dismissCurrent()
        if (data == null){
            return
        }
        val waterDtos = data.rh2mList
        val windDtos = data.windList
        val temperatureDtos = data.t2mList
        val humidityList:MutableList<MinutelyShowerImages.ImagesBean> = ArrayList()
        val temperatureList:MutableList<MinutelyShowerImages.ImagesBean> = ArrayList()
        val windList:MutableList<MinutelyShowerImages.ImagesBean> = ArrayList()
        var timeSpan:String
        var url:String
        for (dto in windDtos) {
            timeSpan = "" + dto.time
            url =dto.url
            windList.add(assembleBean(data,timeSpan, url))
        }
        for ( dto in temperatureDtos) {
            timeSpan = "" + dto.time
            url = dto.url
            temperatureList.add(assembleBean(data ,timeSpan, url))
        }
        for (dto in waterDtos) {
            timeSpan = "" + dto.time
            url = dto.url
            humidityList.add(assembleBean(data,timeSpan,  url))
        }
        // The images lists are replaced inside the existing objects, so an entity already pointing
        // at one of them sees the new frames on the next tick.
        humidityEntity.images = humidityList
        tempEntity.images = temperatureList
        windEntity.images = windList
        if (first&&!TextUtils.equals(checked, StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            resumeWaterAnim()
            first = false
        }
        if (!TextUtils.equals(checked, StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            setGraphicSeekView()
        }
    }

    /**
     * Makes one frame: the bounding corners come from the response, the image URL from the item,
     * and the date from parsing its time text with pattern. lat1/lng1 and lat2/lng2 are later used
     * as two corners of the overlay bounds.
     */
    private fun assembleBean(
        bean: TsGraphicBean,
        startTime: String,
        url: String
    ): MinutelyShowerImages.ImagesBean {
        val imagesBean = MinutelyShowerImages.ImagesBean()
        imagesBean.lat1 = bean.lat1.toDouble()
        imagesBean.lat2 = bean.lat2.toDouble()
        imagesBean.lng1 = bean.lng1.toDouble()
        imagesBean.lng2 = bean.lng2.toDouble()
        imagesBean.url = url
        imagesBean.date = DateUtils4.parseDate(startTime, pattern)
        return imagesBean
    }

    /**
     * Date format used to parse each item's time in assembleBean. The hour of the parsed date
     * feeds the seek labels.
     */
    var pattern: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val isFontSize: Boolean = FontSizeConfig.getInstance().isBigFontMode

    /**
     * The first water request may use the city's area code or its stored coordinates. Every later
     * request uses the current coordinates.
     */
    var firstRequestWater = true

    /**
     * Presenter callback for the water description of a point. With no description or location, a
     * fixed decoded text is shown at the current coordinates if they are set. Otherwise the
     * reply's location becomes the current point, the camera moves there, and the description
     * marker is shown after a short delay.
     */
    override fun setMinWaterData(entity: WaterEntity?, isMapClick: Boolean) {

        // The coordinate check matters because showWaterDescription parses both strings into
        // numbers.
        if (entity == null || TextUtils.isEmpty(entity.description) || entity.location == null) {
            if (!TextUtils.isEmpty(mCurLatitude) && !TextUtils.isEmpty(mCurLongitude)) {
                showWaterDescription(
                    detailAddress,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
            return
        }
        // The reply gives latitude at index 0 and longitude at index 1. They replace the current
        // coordinate strings that initWaterMarkerOption reads.
        val location = entity.location
        mCurLatitude = location[0].toString()
        mCurLongitude = location[1].toString()

        //移动到新的点
        if (aMap != null) {
            val cameraUpdate =
                CameraUpdateFactory.changeLatLng(getCameraLocation(LatLng(location[0], location[1]))
                )
            aMap!!.animateCamera(cameraUpdate)
        }
        // For a map click the click marker is redrawn at the reply's location and the description
        // is titled with the selected city's name. Otherwise it uses the last geocoded address.
        if (isMapClick) {
            showClickMarker = true
            setClickMarkerOption(LatLng(location[0], location[1]))
            drawClickMarker()
            // The 500 ms delay gives the camera animation started above time to run before the
            // marker is added.
            val handler = Handler()
            handler.postDelayed({
                showWaterDescription(currentSelectCityInfo!!.cityName, entity.description)
            }, 500)
        } else {
            val handler = Handler()
            handler.postDelayed({
                showWaterDescription(detailAddress, entity.description)
            }, 500)
        }
    }

    /**
     * Replaces the location marker at mLocationLat and mLocationLon and removes the click marker
     * when showClickMarker is false. The marker options are built once with the location icon and
     * reused after that.
     */
    private fun drawLocationMarker() {
        if (!showClickMarker && mClickMarker != null) {
            mClickMarker!!.remove()
        }
        if (mLocationMarker != null) {
            mLocationMarker!!.remove()
        }
        if (markerOption == null) {
            markerOption = MarkerOptions()
            markerOption!!.draggable(true)
            val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.min_water_current_location_bg)
            markerOption!!.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        }

        markerOption!!.position(LatLng(mLocationLat, mLocationLon))
        mLocationMarker = aMap!!.addMarker(markerOption)
    }


    /**
     * Prepares the description marker from the given view at the current coordinates. The options
     * object is created once and its icon and position are updated on each call. It only takes
     * effect when showWaterDescriptionDialog adds it.
     */
    private fun initWaterMarkerOption(view: View) {
        if (mWaterMarkerOption == null) {
            mWaterMarkerOption = MarkerOptions().draggable(false)
        }
        val options = mWaterMarkerOption!!.icon(BitmapDescriptorFactory.fromView(view))
        val latitude = mCurLatitude!!.toDouble()
        val longitude = mCurLongitude!!.toDouble()
        options.position(LatLng(latitude, longitude))

    }

    /**
     * Creates the click marker options once with the map marker icon, then moves them to latLng.
     * onLocationChanged resets the options to null, so they are rebuilt after each fix.
     */
    private fun setClickMarkerOption(latLng: LatLng?) {
        if (mClickMarkerOption == null) {
            mClickMarkerOption = MarkerOptions()
            mClickMarkerOption!!.draggable(false)
            val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_map_marker)
            mClickMarkerOption!!.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
        }
        mClickMarkerOption!!.position(latLng)
    }

    /**
     * Adds a new marker and does not remove the old one. Callers remove mClickMarker first, or
     * rely on the map clear at frame 0.
     */
    private fun drawClickMarker() {
        if (mClickMarkerOption != null) {
            mClickMarker = aMap!!.addMarker(mClickMarkerOption)
        }
    }

    /**
     * Always stores text as detailAddress, which the statistics calls and the description titles
     * use. When checked matches the decoded key, a fixed decoded text is displayed instead of the
     * address.
     */
    private fun setTitle(text: String?, isFirst: Boolean) {
        detailAddress = text
        if (tvDetailAddress == null) {
            return
        }
        // tvDetailAddress was null-checked above, so the inner checks in this block always pass.
        if (TextUtils.equals(checked, StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            if (tvDetailAddress != null) {
                tvDetailAddress!!.setText2(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isFirst)
            }
        } else {
            if (tvDetailAddress != null) {
                tvDetailAddress!!.setText2(text, isFirst)
            }
        }
        if (tvDetailAddress != null) {
            tvDetailAddress!!.applyTextColor(
                R.color.app_theme_text_color, false
            )
        }
    }

    /**
     * Resets the seek view for the water data. Its interval is set to the number of water images
     * when there are any.
     */
    private fun setWaterSeekView() {
        minWaterSeekView!!.clearTimes()
        val images = waterEntity.images
        if (images != null && images.size > 0) {
            minWaterSeekView!!.setInterval(waterEntity.images.size)
        }
    }

    /**
     * Stops playback and marks it paused. The play icon is set through Glide rather than
     * setImageResource.
     */
    private fun pauseWaterAnim() {
        isPlay = false
        isPause = true

        val glide = Glide.with(activity).load(R.mipmap.ic_water_play)
        glide.into(ivSeekbarStatus!!)
        if (countDownTimer != null) {
            stopTimer()
        }
    }

    /**
     * Does nothing when the current data set has no images. Otherwise it continues from the seek
     * view's current index, shows the pause icon and restarts the tick chain.
     */
    private fun resumeWaterAnim() {
        if (isEmpty) {
            return
        }
        try {

            // Taking the index from the seek view lets playback pick up where the user dragged to.
            mCurIndex = minWaterSeekView!!.progressIndex
            isPlay = true
            ivSeekbarStatus!!.setImageResource(R.mipmap.ic_water_pause)
            if (countDownTimer != null) {
                startTimer()
            }
        } catch (ie: Exception) {
            ie.printStackTrace()
        }
    }

    /**
     * Requests the graphic data and reverse-geocodes the current coordinates. Without a network it
     * shows a decoded message and sends nothing. The loading dialog is dismissed by the data
     * callbacks.
     */
    private fun requestRefreshData(isShowDialog: Boolean) {
        //没网状态不显示刷新框
        if (!QjWeatherGraphicPresenter.isNetworkAvailable(this)) {
            showMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        if (isFinishing || isDestroyed) {
            return
        }

        mShowDialog = isShowDialog
        if (isShowDialog) {
            LottieLoadingDialog.show(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        mIsRequest = true
        val presenter = mPresenter!! as QjWeatherGraphicPresenter
        //请求数据
        presenter.requestGraphicShowerImages()
        //逆地址编码
        getLocationAddress(mCurLongitude, mCurLatitude)
    }

    /**
     * Returns true when the latitudes or the longitudes differ after both are passed through
     * RoundingUtil.roundToOneDecimal. onLocationChanged uses it to skip the camera move for a fix
     * that matches the last location.
     */
    fun isRefreshLocation(latNew: Double, lonNew: Double, latOld: Double, lonOld: Double):Boolean {
        return RoundingUtil.roundToOneDecimal(latNew) != RoundingUtil.roundToOneDecimal(latOld)
                || RoundingUtil.roundToOneDecimal(lonNew) != RoundingUtil.roundToOneDecimal(lonOld)

    }

    /**
     * Requests the water description only when checked matches the decoded key. The first request
     * for a city that is not the location city uses its area code. The location city uses its
     * stored coordinates. Every later request uses mCurLongitude and mCurLatitude.
     */
    private fun requestMinuteWater() {
        if (!TextUtils.equals(checked, StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            return
        }
        // With no current city, even the first request falls through to the else branch and uses
        // the current coordinates.
        if (firstRequestWater && currentSelectCityInfo != null) {//第一次请求，用定位城市的code或经纬度来
            if (currentSelectCityInfo != null && !currentSelectCityInfo!!.locationCity) {//选择的不是定位城市
                val presenter = mPresenter!! as QjWeatherGraphicPresenter
                presenter.requestWaterForM(currentSelectCityInfo!!.areaCode, "", "", 0)
                firstRequestWater = false
                return
            } else {
                val presenter = mPresenter!! as QjWeatherGraphicPresenter
                presenter.requestWaterForM(
                    "",
                    currentSelectCityInfo!!.longitude,
                    currentSelectCityInfo!!.latitude,
                    0
                )
            }
        } else {//不是第一次请求或没有当前城市，用经纬度
            val presenter = mPresenter!! as QjWeatherGraphicPresenter
            presenter.requestWaterForM("", mCurLongitude, mCurLatitude, 0)
        }
        // Reached by both coordinate paths, so every call that sends a request ends the
        // first-request phase.
        firstRequestWater = false
    }

    /**
     * Removes the description marker and blocks the delayed redraw of it until
     * showWaterDescription sets canShowWaterMarker again.
     */
    private fun closeWaterDescriptionDialog() {
        if (mWaterMarker != null) {
            mWaterMarker!!.remove()
        }
        canShowWaterMarker = false
    }

    /**
     * Inflates the description layout with the title and text, enlarges the title to 18dp in
     * large-font mode, turns the view into the marker options, and tries to add the marker.
     */
    private fun showWaterDescription(title: String?, description: String?) {
        canShowWaterMarker = true
        val view = LayoutInflater.from(this)
            .inflate(R.layout.qj_weather_graphic_water_description_layout, null)
        val tvDetailAddress = view.findViewById<TextView>(R.id.water_description_address)
        tvDetailAddress.text = title
        if (isFontSize) {
            tvDetailAddress.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        }
        val tvDetailContext = view.findViewById<TextView>(R.id.water_description_content)
        tvDetailContext.text = description
        initWaterMarkerOption(view)
        showWaterDescriptionDialog()
    }

    /**
     * 在地图上添加文字描述
     */

    private fun showWaterDescriptionDialog() {
        // Adds the marker only when the map exists, options were prepared, the water key is
        // selected and nothing closed the description since. drawAllOverlay calls this after each
        // map clear to restore the marker.
        if (aMap != null && mWaterMarkerOption != null && (TextUtils.equals(checked, StringDecoder.decode(byteArrayOf(), byteArrayOf()))) && canShowWaterMarker) {
            mWaterMarker = aMap!!.addMarker(mWaterMarkerOption)
            if (mWaterMarker != null) {
                mWaterMarker!!.isClickable = false
            }

        }
    }

    /**
     * Removing before posting keeps a single self-reposting chain. Two chains would each advance
     * mCurIndex and double the frame rate.
     */
    private fun startTimer() {
        removeCallbacks(countDownTimer)
        post(countDownTimer)
    }

    /**
     * Removing the posted runnable ends the chain, because countDownTimer reposts itself only
     * while running.
     */
    private fun stopTimer() {
        removeCallbacks(countDownTimer)
    }
    /**
     * True when there is no selected data set or it has no images. Ticks, drags and resumes are
     * skipped in that case.
     */
    private val isEmpty: Boolean
        get() = (entity == null || entity!!.images == null || entity!!.images.isEmpty())


    /**
     * Runs on the background thread. mHandleMarker stays set until drawAllOverlay's main-thread
     * block finishes, so frames are not drawn on top of each other. When the page is not resumed
     * the flag is cleared again and nothing is drawn.
     */
    private fun optionData(index:Int) {//编号
        mHandleMarker = true
        if (!isResume) {
            mHandleMarker = false
            return
        }
        try {
            drawAllOverlay(index)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The seek position follows the drawn frame only while playing. While paused, a drag has
        // already moved it.
        if(isPlay&&minWaterSeekView!=null){

            minWaterSeekView!!.setProgress(index)

            // Clears the pause state once the index reaches mIndexSize (25).
            if (index >= mIndexSize) {
                isPlay = true
                isPause = false
            }
        }
    }

    /**
     * Checks the index against the selected data set and falls back to frame 0. With 25 images,
     * index 25 sends frame 0 and sets mCurIndex to 0, which the timer then increments to 1. The
     * message goes to the background handler and is dropped once onDestroy has cleared that
     * handler.
     */
    private fun sendUpdate(index: Int) {
        var position = index
        if (position < 0 || entity == null || entity!!.images == null || position >= entity!!.images.size) {
            position = 0
            mCurIndex = 0
        }
        if (mChildHandler != null) {
            val msg = Message()
            msg.what = MSG_UPDATE
            msg.obj = position
            mChildHandler!!.sendMessage(msg)
        }

    }


    /**
     * Set while one frame is being loaded and drawn. Ticks and drags skip their send until the
     * main-thread part of drawAllOverlay clears it.
     */
    private var mHandleMarker = false

    /**
     * Clears the request flag and resumes playback if the user had not paused it.
     */
    var waterRunnable: Runnable = Runnable {
        mIsRequest = false
        if (preStatus) {
            resumeWaterAnim()
        }
    }

    /**
     * Timer chain: each run first schedules the next run, so the chain keeps ticking even when it
     * skips a frame because there is no data or a frame is still drawing. It continues until
     * stopTimer removes it.
     */
    private var countDownTimer: Runnable? = object : Runnable {
        override fun run() {
            postDelayed2(this, intervalTime)

            if (isEmpty || mHandleMarker) return
            sendUpdate(mCurIndex)
            mCurIndex++
        }
    }
    /**
     * Handles drags only while playback is stopped. Sending a frame only when the index changes
     * avoids redrawing the same frame for every progress step within one index.
     */
    private val mSeekBarListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (isEmpty) return
            if (!isPlay) {
                if (mHandleMarker) return
                val curIndex = minWaterSeekView!!.progressIndex
                //如果拖动到下一个索引，计算lastIndex
                if (curIndex != mCurIndex) {
                    mCurIndex = curIndex

                    sendUpdate(curIndex)
                }
            }
        }

        // Touching the seek bar stops playback, so ticks and drags do not race for mCurIndex.
        override fun onStartTrackingTouch(seekBar: SeekBar) {
            Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            pauseWaterAnim()
        }

        // Releasing the bar continues playback only if the user had not paused it with the button.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            Tracker.onStopTrackingTouch(seekBar)
            Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (preStatus) {
                resumeWaterAnim()
            }
        }
    }

    /**
     * Runs on the background thread: loads the frame's bitmap and builds overlay options fitted to
     * the frame's two corners. The map change is then posted to the main thread. If the bitmap is
     * null, the options from the previous frame remain and are added again.
     */
    private fun drawAllOverlay(index: Int) {
        if (entity != null && entity!!.images != null && entity!!.images.size > 0 && entity!!.images.size > index && entity!!.images[index] != null) {
            val imagesBean =
                entity!!.images[index]
            var mBitmap: Bitmap? = null
            try {
                mBitmap = BitmapLoader.loadBitmap(
                    this,
                    imagesBean.url + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            } catch (e: Exception) {
                // If loading with the decoded suffix throws, the bare URL is tried once. An
                // exception from this second call reaches the catch in optionData.
                mBitmap = BitmapLoader.loadBitmap(this, imagesBean.url)
            }

            if (mBitmap != null) {
                val bounds = LatLngBounds.Builder()
                    .include(LatLng(imagesBean.lat1, imagesBean.lng1))
                    .include(LatLng(imagesBean.lat2, imagesBean.lng2)).build()
                mGroundOverlayOptions = GroundOverlayOptions()
                mGroundOverlayOptions!!.anchor(0.5f, 0.5f).image(
                    BitmapDescriptorFactory.fromBitmap(mBitmap)
                ).transparency(0f).positionFromBounds(bounds)
            }
        }
        // Map objects are changed only on the main thread. This block also clears mHandleMarker,
        // so the next frame can start only after this one is on the map.
        post {
            try {
                if (aMap != null) {
                    // Frame 0 clears the whole map, which removes the overlay and every marker.
                    // The markers are therefore redrawn below for index 0.
                    if (index == 0) aMap!!.clear()
                    var overlay: GroundOverlay? = null
                    if (mGroundOverlayOptions != null) {
                        overlay = aMap!!.addGroundOverlay(mGroundOverlayOptions)
                    }
                    // The old overlay is removed after the new one has been added, so one frame
                    // replaces the other without a gap.
                    if (lastGroundOverlay != null) {
                        lastGroundOverlay!!.remove()
                        lastGroundOverlay!!.destroy()
                    }
                    if (overlay != null) {
                        lastGroundOverlay = overlay
                    }
                    if (index == 0) {
                        if (showClickMarker) {
                            drawClickMarker()
                        }
                        drawLocationMarker()
                        showWaterDescriptionDialog()
                    }
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
                Log.w(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e2.message)
            }
            // Runs even if the map change threw, so a failed frame cannot block later ticks.
            mHandleMarker = false
        }

    }

    class CameraChangeListener : AMap.OnCameraChangeListener {
        override fun onCameraChange(cameraPosition: CameraPosition?) {
        }

        override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        }
    }

    fun setMapShowerImagesData(datas: List<QjMapImageEntity>) {

    }

}
