/*
 * Binds the home-feed air-quality card: a full bind records an exposure statistic, shows the AQI
 * number, description, detail and leaf icon, fills a three-column grid with six pollutant
 * readings, then shows or hides the bottom zan area. Tapping the card root or any grid cell opens
 * QjAirQualityActivity. The holder registers with EventBus when constructed, and
 * UpdateZanViewEvent posts from other holders make it call setDianZanView again. Binds that carry
 * a payload go through the payload loop instead of rebinding the views.
 */
package com.pelnovo.weather.main.holder.item

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.bytedance.applog.tracker.Tracker
import com.comm.common_res.entity.event.UpdateZanViewEvent
import com.comm.common_res.holder.CommItemHolder
import com.comm.common_sdk.utils.createGridLayoutManager
import com.component.statistic.helper.QjStatisticHelper
import com.service.fortyfive.FortyFiveDaysService
import com.pelnovo.weather.business.airquality.mvp.ui.activity.QjAirQualityActivity
import com.pelnovo.weather.databinding.QjLayoutItemHomeAirQualityBinding
import com.pelnovo.weather.main.adapter.QjHomeAirQualityAdapter
import com.pelnovo.weather.main.adapter.QjMultiTypeAdapter
import com.pelnovo.weather.main.bean.item.QjHomeAirQualityBean
import com.pelnovo.weather.main.bean.item.QjHomeAirQualityListBean
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.AppConfig
import unnamed.DensityUtils
import unnamed.ServiceLocator
import unnamed.StringDecoder
import unnamed.VideoCardCallback
import unnamed.WeatherIconUtil
import unnamed.ZanManager
import unnamed.setDebouncedClickListener

//空气质量
class QjHomeAirQualityHolder(
    val binding: QjLayoutItemHomeAirQualityBinding,
    val fragment: Fragment,
    val callback: VideoCardCallback
) :
    CommItemHolder<QjHomeAirQualityBean>(binding.root, fragment) {
    /**
     * Registration happens once per holder instance, so each constructed holder keeps receiving
     * UpdateZanViewEvent until it is unregistered.
     */
    init {
        EventBus.getDefault().register(this)
    }
    @SuppressLint("SetTextI18n")
    private fun showAirQuality(bean: QjHomeAirQualityBean) {
        val realAqiBean = bean.realAqiBean
        // With no realAqiBean only the grid is hidden; the texts, icon and root click listener
        // keep whatever an earlier bind of this recycled holder set.
        if (realAqiBean == null) {
            binding.rvAirQuality.isVisible = false
        } else {
            binding.rvAirQuality.isVisible = true
            binding.root.setDebouncedClickListener { view ->
                Tracker.onClick(view)
                QjStatisticHelper.airQualityClick(null)
                toDetailActivity()
            }
            // The icon is picked from the raw airAqi value, while the text below truncates it, so
            // 57.8 shows "57".
            binding.ivLeaf.setImageResource(WeatherIconUtil.getLeafIcon(realAqiBean.airAqi))
            binding.tvAirAqi.text = realAqiBean.airAqi.toInt().toString()
            binding.tvAirAqiDesc.text = "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${realAqiBean.airAqiDesc}"
            binding.tvAirAqiDetail.text = realAqiBean.airAqiDetail
            //添加空气质量数据
            val dataList = ArrayList<QjHomeAirQualityListBean>()

            // Values are added in the order airPm25, airPm10, airO3, airCo, airSo2, airNo2, which
            // fixes their cell positions in the grid.
            dataList.add(
                QjHomeAirQualityListBean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    "",
                    realAqiBean.airPm25.toInt().toString()
                )
            )
            dataList.add(
                QjHomeAirQualityListBean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    "",
                    realAqiBean.airPm10.toInt().toString()
                )
            )
            dataList.add(
                QjHomeAirQualityListBean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    realAqiBean.airO3.toInt().toString()
                )
            )
            // Unlike the other readings, airCo keeps its fraction, so 0.6 shows "0.6" rather than
            // "0".
            dataList.add(
                QjHomeAirQualityListBean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    "",
                    realAqiBean.airCo.toString()
                )
            )
            dataList.add(
                QjHomeAirQualityListBean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    realAqiBean.airSo2.toInt().toString()
                )
            )
            dataList.add(
                QjHomeAirQualityListBean(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    realAqiBean.airNo2.toInt().toString()
                )
            )

            // Three spans with six entries lay the readings out as two rows of three.
            binding.rvAirQuality.createGridLayoutManager(3)
            // A new adapter is built on every full bind; cell taps open the detail screen without
            // the airQualityClick statistic that the root tap sends.
            binding.rvAirQuality.adapter =
                QjHomeAirQualityAdapter(dataList) { view ->
                    Tracker.onClick(view)
                    toDetailActivity()
                }
        }
    }

    private fun toDetailActivity() {
        QjAirQualityActivity.launch(context)
    }

    private fun clock(){
    }

    private fun showZanView(){
        val container = binding.rvAirQuality
        val containerParams: ViewGroup.LayoutParams? = container.getLayoutParams()
        // The cast requires rvAirQuality's layout params to be MarginLayoutParams; a null or other
        // type throws here.
        val containerMarginParams = containerParams as ViewGroup.MarginLayoutParams
        // The zan area appears only when the flag is on, ZanManager has an instance and it returns
        // info; every other case falls through to the hiding branch.
        if (AppConfig.isAopdkEnabled()){
            val zanInfo = ZanManager.instance?.getZanInfo()
            if(zanInfo != null){
                binding.bottom.isVisible = true
                binding.zanContainer.isVisible = true
                // A zero bottom margin puts the grid right against the zan area, while the hidden
                // case uses 10dp.
                containerMarginParams.bottomMargin = DensityUtils.dp(mContext,0f)
                container.setLayoutParams(containerMarginParams)
                setDianZanView()
                return
            }
        }
        binding.bottom.isVisible = false
        binding.zanContainer.isVisible = false
        containerMarginParams.bottomMargin = DensityUtils.dp(mContext,10f)
        container.setLayoutParams(containerMarginParams)
    }

    private fun setDianZanView(){
    }

    private fun turnToFortyFiveDaysPage(context: Context) {
        // The service is looked up on each call; if none is registered, nothing opens.
        val fortyFiveDaysService = ServiceLocator.getInstance()
            .get(FortyFiveDaysService::class.java)
        if (fortyFiveDaysService != null) {
            fortyFiveDaysService.openFortyFiveActivity(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    @Subscriber(mode = ThreadMode.MAIN)
    fun updateDianZanView(event: UpdateZanViewEvent) {
        // The event carries a hash string; when it equals this holder's own hashCode, the event
        // came from this holder, so only the other holders refresh.
        if (TextUtils.equals(hashCode().toString(), event.hashCode)) {
            return
        }
        setDianZanView()
    }

    public override fun bindData(bean: QjHomeAirQualityBean?, payload: List<Any?>?) {
        bean?.let {
            // A null or empty payload means a full bind.
            if (payload == null || payload.isEmpty()) {
                QjStatisticHelper.airqualityShowShow(null)
                showAirQuality(it)
                showZanView()
            } else {
                try {
                    for (payloadItem in payload) {
                        // Each payload item is cast to ViewType; a non-ViewType item throws, the
                        // catch below logs it, and the remaining items are skipped.
                        when (payloadItem as QjMultiTypeAdapter.ViewType) {
                            QjMultiTypeAdapter.ViewType.UPDATE -> {
                            }
                            else -> {
                            }
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
            // clock runs after both full and payload binds, but not when bean is null, because the
            // whole let block is skipped then.
            clock()
        }
    }
}
