/*
 * Hosts a weather chart fragment covering minute-level precipitation, temperature, wind and
 * humidity inside a list item, obtaining it from a graphic service found through ServiceLocator.
 * bindData only stores the bean and sets container visibility and margins. The fragment is built
 * in onAttachedToWindow, which bindData calls again when the holder is already attached and gets
 * either a full bind or an ATTACHED payload. isAttachToWindow follows window attachment, and isAdd
 * limits the container replace to a single commit until a failure resets it. Chart clicks go
 * through a rain permission dialog before the chart's own action runs.
 */
package com.pelnovo.weather.main.holder.item

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.comm.common_res.entity.ChartAssembleBean
import com.comm.common_res.holder.CommItemHolder
import com.component.statistic.event.QjMeteorologyItem
import com.component.statistic.helper.QjStatisticHelper
import com.service.graphic.QjWeatherGraphicService
import com.pelnovo.tianqi.R
import com.pelnovo.weather.databinding.QjLayoutItemWeatherChartBinding
import com.pelnovo.weather.main.adapter.QjMultiTypeAdapter
import com.pelnovo.weather.main.bean.item.QjWeatherChartHolderBean
import unnamed.AppConfig
import unnamed.PermissionDialogs
import unnamed.ServiceLocator
import unnamed.StringDecoder

/**
 * 描述：天气折线图 包括 分钟级降水、湿度、气温、风速曲线图
 */
class QjWeatherChartItemHolder(
    val binding: QjLayoutItemWeatherChartBinding,
    val innerFragment: Fragment
) :
    CommItemHolder<Any>(binding.getRoot(), innerFragment) {

    /**
     * Latest bound bean. onAttachedToWindow reads it and does nothing while it is null.
     */
    private var mTopHolderBean: QjWeatherChartHolderBean? = null
    /**
     * Set once the replace transaction is issued. Later attaches still build a fragment and assign
     * weatherFragment, but they skip the transaction.
     */
    private var isAdd: Boolean = false
    /**
     * True from onAttachedToWindow until onDetachFromWindow. bindData builds immediately only
     * while this is true.
     */
    private var isAttachToWindow: Boolean = false

    /**
     * Most recent fragment from the service. The click lambda anchors the rain dialog on it.
     */
    private var weatherFragment: Fragment? = null

    //天气图表
    private val weatherChartService: QjWeatherGraphicService? by lazy {
        // Resolved on first access rather than during construction.
        ServiceLocator.getInstance().getService(QjWeatherGraphicService::class.java) as QjWeatherGraphicService
    }

    /**
     * With no chart data it returns null without touching the service. Otherwise it passes the
     * four series and the description, keyed by this holder's hashCode as a string.
     */
    private fun provideWeatherChartView(
        dataBean: ChartAssembleBean?,
        weatherDesc: String?, onItemClick: ((() -> Unit) -> Unit)
    ): Fragment? {
        if (dataBean == null) {
            return null
        }
        Log.w(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weatherDesc
        )
        return weatherChartService?.getWeatherGraphicFragment(
            "" + hashCode(),
            dataBean.minutesEntity,
            dataBean.tempEntity,
            dataBean.windEntity,
            dataBean.humidityEntity,
            weatherDesc, onItemClick
        )
    }

    /**
     * Routes the untyped adapter call to the typed overload. Non-null data of another type throws
     * ClassCastException here.
     */
    override fun bindData(data: Any?, payloads: List<Any>?) {
        bindData(data as QjWeatherChartHolderBean?, payloads)
    }

    fun bindData(weatherChartHolderBean: QjWeatherChartHolderBean?, payloads: List<Any>?) {
        super.bindData(weatherChartHolderBean, payloads)
        if (weatherChartHolderBean == null) {
            return
        }
        // A missing dataBean hides the container. Present data gets the normal bottom margin.
        if (weatherChartHolderBean.dataBean == null) {
            //没有数据，就不展示
            setHomeViewGone(binding.itemChartFragmentContainer)
        } else {
            setNormalBottomMargin(binding.itemChartFragmentContainer)
        }

        // Decides the final state: normal margin when the flag is on, otherwise the container is
        // shown with the tab margin.
        if (AppConfig.isAohEnabled()) {
            setNormalBottomMargin(binding.itemChartFragmentContainer)
        } else {
            binding.itemChartFragmentContainer.setVisibility(View.VISIBLE)
            setTabBottomMargin(binding.itemChartFragmentContainer)
        }

        Log.w(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + weatherChartHolderBean.weatherDesc
        )
        // Stored before any attach call, because onAttachedToWindow reads this field, not the
        // argument.
        mTopHolderBean = weatherChartHolderBean
        // A full bind (null or empty payloads) rebuilds at once if attached. Otherwise the build
        // waits for the next attach.
        if (payloads.isNullOrEmpty()) {
            //全量加载
            if (isAttachToWindow) {
                this.onAttachedToWindow()
            }
        } else {
            //局部刷新
            try {
                for (i in payloads.indices) {
                    // Only ATTACHED triggers a rebuild. A null entry ends bindData, and a
                    // non-ViewType entry throws ClassCastException, which the catch prints.
                    when (payloads[i] as QjMultiTypeAdapter.ViewType? ?: return) {
                        QjMultiTypeAdapter.ViewType.ATTACHED -> {
                            if (isAttachToWindow) {
                                onAttachedToWindow()
                            }
                        }

                        else -> {

                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onAttachedToWindow() {
        val weatherChartHolderBean = mTopHolderBean ?: return
        try {
            this.isAttachToWindow = true
            Log.w(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        + mTopHolderBean
            )
            Log.w(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        + weatherChartHolderBean.weatherDesc
            )
            val dataBean = weatherChartHolderBean.dataBean
            // The chart hands its own action to this lambda. The lambda shows the rain dialog
            // anchored on weatherFragment and runs the action only from onFinished. If no fragment
            // is stored yet, it does nothing.
            val newFragment =
                provideWeatherChartView(
                    dataBean,
                    weatherChartHolderBean.weatherDesc
                ) { invoke ->
                    val f =
                        weatherFragment ?: return@provideWeatherChartView
                    PermissionDialogs.getInstance().showRainDialog(
                        mContext as FragmentActivity,
                        f,
                        object : PermissionDialogs.PermissionAction() {
                            override fun onFinished() {
                                invoke.invoke()
                            }
                        })
                }
            // Without a fragment (no data or no service), the flags and container stay as they
            // were.
            if (newFragment == null) {
                return
            }
            weatherFragment = newFragment
            // Recorded on every successful build, before the add check.
            QjStatisticHelper.meteorologyShow(QjMeteorologyItem.CHART)
            if (weatherFragment != null && !isAdd) {
                val manager = mFragment.childFragmentManager
                val transaction = manager.beginTransaction()
                transaction.replace(R.id.item_chart_fragment_container, weatherFragment!!)
                isAdd = true
                // Runs synchronously and tolerates the parent's state already being saved, so the
                // chart is in the container when this returns.
                transaction.commitNowAllowingStateLoss()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            // Cleared so the next attach retries the transaction.
            this.isAdd = false
        }
    }

    override fun onDetachFromWindow() {
        // With the flag cleared, later full binds only store the bean until the next attach.
        super.onDetachFromWindow()
        this.isAttachToWindow = false
    }
}
