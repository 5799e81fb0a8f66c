/*
 * Shows a 45-day weather forecast as a RecyclerView of row beans. The presenter is asked for data
 * at start-up, on every resume (after an ad-config request), on status-view retries and on
 * ad-update events. Results come back through setWeatherData, which rebuilds the whole row list
 * and hands it to the adapter, or through setNoWeatherData, which switches the status view to its
 * error state. EventBus registration lasts from initData to onDestroy. The isResume flag is set
 * between onResume and onPause and limits ad-update reloads to a page that is in the foreground.
 */
package com.module.fortyfivedays.mvp.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.comm.common_res.entity.CommItemADBean
import com.comm.common_res.entity.CommItemBean
import com.comm.common_res.event.CommItemAdEvent
import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.comm.common_sdk.event.UpdateAdEvent
import com.component.statistic.QjPageId
import com.component.statistic.base.QjStatistic
import com.component.statistic.helper.QjStatisticHelper
import com.module.fortyfivedays.databinding.QjFortyfiveActivityMainBinding
import com.module.fortyfivedays.mvp.adapter.QjWeather45DaysAdapter
import com.module.fortyfivedays.mvp.entity.QjCalendarSelectEvent
import com.module.fortyfivedays.mvp.entity.QjD45AllWeather
import com.module.fortyfivedays.mvp.entity.TsWeatherHolderBottomBean
import com.module.fortyfivedays.mvp.entity.TsWeatherHolderCalendarBean
import com.module.fortyfivedays.mvp.entity.TsWeatherHolderRainBean
import com.module.fortyfivedays.mvp.entity.TsWeatherHolderTemperatureBean
import com.module.fortyfivedays.mvp.presenter.QjMainPresenter
import com.pelnovo.tianqi.R

import unnamed.AdConfigCallback
import unnamed.AppComponent
import unnamed.ConfigCallback
import unnamed.ConfigManager2
import unnamed.ConfigRequester
import unnamed.D45WeatherConverter
import unnamed.DaggerMainComponent
import unnamed.DensityUtils
import unnamed.EmptyStateHelper
import unnamed.MainPresenter
import unnamed.MainView
import unnamed.StatusBarUtil2
import unnamed.RetryClickListener
import unnamed.StringDecoder
import unnamed.UiHelper
import unnamed.WeatherManager
import unnamed.WindowUtils
import unnamed.getColorCompat
import unnamed.getDrawableCompat
import unnamed.setDebouncedClickListener

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 45天预报
 */
class QjFortyFiveDaysActivity : BaseBusinessPresenterActivity<QjMainPresenter>(),
MainView {


    override fun showMessage(message: String) {
        UiHelper.showToast(this, message)

    }

    override fun getActivity(): Activity {
        return this;
    }



    /**
     * Stays null until getBindingView inflates it; every use goes through a safe call, so code
     * that runs earlier does nothing.
     */
    private var bindingView: QjFortyfiveActivityMainBinding? = null

    /**
     * Read by updateAd, so ad-update events reload data only while the page is resumed.
     */
    var isResume: Boolean = false

    /**
     * The default of 640 is replaced in initData with 530dp converted to pixels for the current
     * screen density.
     */
    private var height = 640
    private var overallXScroll = 0



    /**
     * 页面来源
     */
    private var source: String? = null
    /**
     * A new list is assigned on every setWeatherData call, so rows from an earlier load are never
     * carried into the next one.
     */
    private var dataList: java.util.ArrayList<CommItemBean> = arrayListOf()
    /**
     * Built on first access, which happens in initAdapter, and tied to this activity's lifecycle.
     */
    private val adapter: QjWeather45DaysAdapter by lazy {
        QjWeather45DaysAdapter(this@QjFortyFiveDaysActivity.lifecycle)
    }

    private fun initAdapter() {
        bindingView?.run {
            this.weatherRecyclerview.initLayoutManager(this@QjFortyFiveDaysActivity, );
            // Keeps up to five off-screen rows ready for reuse before they go to the shared
            // recycled pool.
            this.weatherRecyclerview.setItemViewCacheSize(5)
            this.weatherRecyclerview.adapter = adapter;
            this.weatherRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Each scroll-state change is posted on the default EventBus as a
                    // CommItemAdEvent, so subscribers elsewhere learn whether the list is idle,
                    // being dragged or settling.
                    EventBus.getDefault().post(CommItemAdEvent(newState))
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
    }

    private fun initListener() {
        // Both the error retry and the empty retry run the same full reload through the presenter.
        EmptyStateHelper.getInstance().bindStatusView(this, bindingView?.jkStatusView,
            object : RetryClickListener {
                override fun clickErrorRetry() {
                    mPresenter?.getWeather45Days()
                }

                override fun clickEmptyRetry() {
                    mPresenter?.getWeather45Days()
                }

            })
    }
    private fun setTitleLayoutAlpha(dy: Int) {
    }
    private fun setShowWeatherData() {
        // Clears the error state so the list content shows instead of the status view.
        EmptyStateHelper.getInstance().setErrorState(false, bindingView?.jkStatusView)
    }


    override fun setNoWeatherData() {
        EmptyStateHelper.getInstance().setErrorState(true, bindingView?.jkStatusView)
    }

    override fun getBindingView(savedInstanceState: Bundle?): View? {
        bindingView = QjFortyfiveActivityMainBinding.inflate(
            layoutInflater
        )
        // Falls back to an empty View so that the method always returns a non-null view.
        return bindingView?.root ?: View(this)
    }

    override fun initView(bundle: Bundle?): Int = 0



    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerMainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mainPresenter(MainPresenter(this))
                .build()
                .inject(this)
    }


    override fun initData(bundle: Bundle?) {
        // Registers before the first load so that ad-update events posted during loading already
        // reach updateAd.
        EventBus.getDefault().register(this@QjFortyFiveDaysActivity)
        setStatusBar()
        height = DensityUtils.dp2px(this@QjFortyFiveDaysActivity, 530f)
        bindingView?.run {
            this.imageBack.setDebouncedClickListener {

                // Records a back-click statistic before the page closes.
                QjStatisticHelper.backClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                finish()
            }
        }

        // If the intent carries no source extra, a default value is used. That value is later
        // passed to the page-end statistic in onPause.
        source = intent.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())


        val cityInfo = WeatherManager.getInstance().getLocation()
        // Without a known location, the title keeps its text from the layout.
        if (cityInfo != null) {
            bindingView?.tvTitle?.text = cityInfo.cityName.toString()
            bindingView?.tvTitle?.let {
                // The location icon appears only for the located city; the other branch clears the
                // drawables so that no icon is left over.
                if (cityInfo.locationCity){
                    it.setCompoundDrawablesWithIntrinsicBounds(
                        getDrawableCompat(R.mipmap.comm_title_location_white), null, null, null
                    )
                }else{
                    it.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
        }

        initListener()
        initAdapter()
        // Runs after initListener, so a failed first load already has a bound status view to show
        // its error.
        mPresenter?.getWeather45Days()


    }

    override fun killMyself() {
        finish()
    }

    override fun launchActivity(intent: Intent) {
        UiHelper.startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initData; without it, this finished activity would keep
        // receiving events.
        EventBus.getDefault().unregister(this@QjFortyFiveDaysActivity)
    }

    override fun onPause() {
        super.onPause()
        isResume = false

        // Ends page timing with the source captured in initData.
        QjStatistic.onViewPageEnd(StringDecoder.decode(byteArrayOf(), byteArrayOf()), source)
    }

    override fun hideLoading() {

    }

    override fun showLoading() {

    }

    override fun onResume() {
        super.onResume()
        isResume = true

        QjStatistic.onViewPageStart(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        QjPageId.instance
            .pageId = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        ConfigManager2.getInstance().fetchConfig(this, object : ConfigCallback {
            override fun onConfigSuccess() {}
            override fun onConfigFailed(code: Int) {}
        })
        // Both the success and the failure callback reload the weather, so each resume requests
        // fresh data whatever the ad-config result is.
        ConfigRequester.getInstance().requestConfig(this, "", object : AdConfigCallback {
            override fun onSuccess() {
                mPresenter?.getWeather45Days()
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                mPresenter?.getWeather45Days()
            }
        })
    }


    /**
     * Row order with every part present is calendar, first ad, rain, second ad, temperature,
     * bottom, which is six rows. If the converted calendar is empty and both lists are null, it is
     * first ad, second ad, bottom, which is three rows. When the 45-day weather is null, the
     * adapter is not touched at all.
     */
    override fun setWeatherData(t: QjD45AllWeather) {

        dataList = arrayListOf()

        if (t.getD45Weather() == null) {
            setNoWeatherData()
        } else {
            setShowWeatherData()
            val dataSouce = D45WeatherConverter.convert(t.getD45Weather())

            // The calendar row is added only when the conversion yields at least one item.
            if (dataSouce.isNotEmpty()) {
                val weatherDaysBean = TsWeatherHolderCalendarBean(dataSouce)
                dataList.add(weatherDaysBean)
            }

            dataList.add(
                CommItemADBean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    CommItemADBean.TYPE_AD_FIRST
                )
            )

            if (t.getRainDataList() != null) {
                val rainDayBean = TsWeatherHolderRainBean(t.getRainDataList())
                dataList.add(rainDayBean)
            }

            dataList.add(
                CommItemADBean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    CommItemADBean.TYPE_AD_SECOND
                )
            )

            if (t.getTempTrendList() != null) {
                val tempBean = TsWeatherHolderTemperatureBean(t.getTempTrendList()!!)
                dataList.add(tempBean)
            }

            // The bottom row is added in every non-error case and always comes last.
            dataList.add(TsWeatherHolderBottomBean())

            adapter.replace(dataList)
        }
    }

    @Subscriber
    fun getSelectEvent(eventXt: QjCalendarSelectEvent) {
    }

    /**
     * Runs on the main thread because it may start a reload that updates views.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun updateAd(event: UpdateAdEvent?) {
        if (isResume) {
            mPresenter?.getWeather45Days()
        }
    }

    /**
     * 设置状态栏的颜色及模式
     */
    override fun setStatusBar() {
        // Sets the status bar colour with the alpha argument set to 0.
        StatusBarUtil2.setStatusBarColorWithAlpha(this, getColorCompat(R.color.color_2c8fff_def), 0)
        WindowUtils.setStatusBarMode(this, true, false)
    }
}
