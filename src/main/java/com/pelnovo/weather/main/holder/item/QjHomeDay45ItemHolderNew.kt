/*
 * Binds the newer 45-day card, which asks FortyFiveDaysService for an item view keyed by this
 * holder's hash code and places it in the container. Each bind also shows or hides the like area
 * and sets the container's bottom margin to match, then plays a rain or snow Lottie animation for
 * today's weather. The holder registers with EventBus at construction. A QjCalendarSelectEvent
 * replays the animation for the selected day, and an UpdateZanViewEvent from another hash code
 * triggers a like-view refresh.
 */
package com.pelnovo.weather.main.holder.item

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.comm.common_res.entity.D45WeatherX
import com.comm.common_res.entity.event.UpdateZanViewEvent
import com.comm.common_res.holder.CommItemHolder
import com.component.statistic.helper.QjStatisticHelper
import com.module.fortyfivedays.mvp.entity.QjCalendarSelectEvent
import com.service.fortyfive.FortyFiveDaysService
import com.pelnovo.weather.databinding.QjItemHome45dayWeatherNewBinding
import com.pelnovo.weather.main.bean.item.QjHomeDay45ItemBeanNew
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import unnamed.AppConfig
import unnamed.DensityUtils
import unnamed.LottieController
import unnamed.ServiceLocator
import unnamed.StringDecoder
import unnamed.WeatherIconUtil
import unnamed.ZanManager

class QjHomeDay45ItemHolderNew(private var binding: QjItemHome45dayWeatherNewBinding, fragment: Fragment) :
    CommItemHolder<QjHomeDay45ItemBeanNew>(binding.root, fragment) {

    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Uses the first day flagged isToday; if no day is flagged, it falls back to index 0, so the
     * list needs at least one entry. For example, when index 3 is today, data[3].skycon.all drives
     * the animation.
     */
    fun setTodayAnim(data: List<D45WeatherX>) {
        var isSelect = false
        for (i in data.indices) {
            if (data.get(i).isToday) {
                isSelect = true
                setSelectSnowOrRainAnim(data.get(i).skycon?.all)
                break
            }
        }
        if (!isSelect) {
            setSelectSnowOrRainAnim(data.get(0).skycon?.all)
        }
    }

    override fun bindData(bean: QjHomeDay45ItemBeanNew?, payloads: MutableList<Any>?) {
        super.bindData(bean, payloads)

        //埋点
        QjStatisticHelper.day45Show()
        // Returning here happens before the container is cleared, so the earlier item view stays
        // visible.
        if (bean?.day45List == null) {
            return
        }
        // Clearing first keeps at most one service-provided view in the container.
        binding.container.removeAllViews()
        val service = ServiceLocator.getInstance()
            .getService<FortyFiveDaysService>(FortyFiveDaysService::class.java)

        // The key is hashCode() as a string, the same form that updateDianZanView compares with
        // event.getHashCode().
        val view =
            service?.getOrCreateItemView(context, hashCode().toString() + "", bean?.day45List!!)
        // A missing service or a null view leaves the container empty.
        if (view != null) {
            binding.container.addView(view)
        }

        showZanView()

        setTodayAnim(bean?.day45List!!)

        clock()
    }

    private fun clock() {
    }

    /**
     * 主界面赞的数量
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun updateDianZanView(event: UpdateZanViewEvent) {
        // Events that carry this holder's own key are skipped, so only changes from elsewhere
        // cause a refresh.
        if (!TextUtils.equals(hashCode().toString() + "", event.getHashCode())) {
            //更新赞的UI界面
            setDianZanView()
        }
    }

    private fun setDianZanView() {
    }


    /**
     * 显示或隐藏点赞区域
     */
    private fun showZanView() {
        // The cast assumes the container sits in a parent whose params extend MarginLayoutParams.
        val lp: ViewGroup.MarginLayoutParams =
            binding.container.layoutParams as ViewGroup.MarginLayoutParams
        // The like area appears only when the flag is on and ZanManager holds info; the margin is
        // then 10dp, otherwise both views are hidden and the margin is 25dp.
        if (AppConfig.isAopdkEnabled()) {
            if (ZanManager.instance?.getZanInfo() != null) {
                //显示赞
                binding.bottom.setVisibility(View.VISIBLE)
                binding.zanContainer.setVisibility(View.VISIBLE)
                lp.bottomMargin = DensityUtils.dpToPx(mContext, 10f)
                // Assigning layoutParams again makes the view apply the changed margin.
                binding.container.layoutParams = lp
                setDianZanView()
                return
            }
        }
        binding.zanContainer.setVisibility(View.GONE)
        binding.bottom.setVisibility(View.GONE)
        lp.bottomMargin = DensityUtils.dpToPx(mContext, 25f)
        binding.container.layoutParams = lp
    }

    @Subscriber
    private fun setSnowOrRainAnim(eventXt: QjCalendarSelectEvent) {
        val weather = eventXt.weatherX.skycon
        setSelectSnowOrRainAnim(weather?.all)
    }

    /**
     * 设置下雨下雪动画
     */
    private fun setSelectSnowOrRainAnim(weatherCode: String?) {
        binding!!.lottieView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        //下雨代表性天气动效
        if (WeatherIconUtil.isSevereWeather(weatherCode)) {
            binding.lottieView.setVisibility(View.VISIBLE)
            showLottieAnimation(
                mContext,
                binding.lottieView,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        } else if (WeatherIconUtil.isPrecipitation(weatherCode)) {
            binding.lottieView.setVisibility(View.VISIBLE)
            showLottieAnimation(
                mContext,
                binding.lottieView,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        } else {
            binding.lottieView.setVisibility(View.GONE)
        }
    }

    private fun showLottieAnimation(context: Context, lottieAnimationView: LottieAnimationView, imageHolder:String, assetName:String) {
        val py = LottieController(lottieAnimationView)
        // Passing 0 equals View.VISIBLE while the animation plays, and the view is set to GONE
        // when it ends.
        py.setPlayingVisibility(0)
        py.setEndVisibility(View.GONE)
        // imageHolder is used as the asset folder, and assetName is the animation passed to play.
        py.setAssetFolder(imageHolder)
        py.play(context, null, assetName, true)
    }
}
