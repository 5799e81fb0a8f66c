/*
 * Shows one life-index entry that arrives as a serialized fragment argument. newInstance stores
 * the item in a Bundle under a decoded key, and initData reads it back under that same key.
 * initData then fills the name, icon, location, update time, weather line, detail text and note.
 * The location pin and the larger big-font text sizes depend on shared singletons. The remaining
 * view callbacks are empty or fall through to the BaseView2 defaults.
 */
package com.module.livinindex.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.comm.common_res.view.FontSizeTextView
import com.comm.common_sdk.base.fragment.AppBaseFragment
import com.comm.widget.marquee.MarqueeTextView
import com.module.livinindex.bean.LifeIndexDetailBeanItem
import com.module.livinindex.presenter.QjLifeIndexDetailFragmentPresenter
import com.pelnovo.tianqi.R
import java.util.Date
import unnamed.AppComponent
import unnamed.BaseView2
import unnamed.ComponentFactory
import unnamed.DateUtils7
import unnamed.FontSizeConfig
import unnamed.LifeIndexPresenter
import unnamed.StringDecoder
import unnamed.WeatherIconUtil
import unnamed.WeatherManager

class QjLifeIndexDetailFragment : AppBaseFragment<QjLifeIndexDetailFragmentPresenter>(), BaseView2 {

    /**
     * Set only by initData from the arguments; it stays null if the fragment was built without
     * newInstance, and then no view is filled.
     */
    var detailBean: LifeIndexDetailBeanItem? = null

    override fun getLayoutId(): Int {
        return R.layout.qj_fragment_life_index_detail
    }

    /**
     * Builds the dependency component and injects this fragment; this is what can make mPresenter
     * non-null for the update-time line in initData.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        ComponentFactory.lifeIndexBuilder()
            .appComponent(appComponent)
            .presenter(
                LifeIndexPresenter(
                    this
                )
            )
            .build().inject(this)
    }

    @SuppressLint("")
    override fun initData(savedInstanceState: Bundle?) {
        // The key here must match the one newInstance writes; a missing or different key yields
        // null and the early return below.
        detailBean = arguments?.getSerializable(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as LifeIndexDetailBeanItem?
        if (detailBean == null) {
            return
        }
        requireView().findViewById<FontSizeTextView>(R.id.li_tv_name).text = detailBean!!.brief
        Glide.with(mContext!!).load(detailBean!!.iconUrl).into(requireView().findViewById<ImageView>(R.id.imageLifeIcon))

        // These fixed dip sizes replace the layout sizes only in big-font mode; nothing resets
        // them when the mode is off.
        if (FontSizeConfig.getInstance().isBigFontMode) {
            requireView().findViewById<MarqueeTextView>(R.id.life_tv_location).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
            requireView().findViewById<MarqueeTextView>(R.id.li_tv_weather).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18F)
        }
        val weatherInfoManager = WeatherManager.getInstance().getLocation()
        if (weatherInfoManager != null && weatherInfoManager.locationCity) {
            // The bounds must be set to the drawable's minimum size because setCompoundDrawables
            // uses the bounds as given; the pin is placed after the text.
            val drawable = mContext?.resources?.getDrawable(R.mipmap.comm_title_location_black)
            val drawableWidth = drawable?.minimumWidth
            val drawableHeight = drawable?.minimumHeight
            if (drawableWidth != null && drawableHeight != null) {
                drawable!!.setBounds(0, 0, drawableWidth, drawableHeight)
                requireView().findViewById<MarqueeTextView>(R.id.life_tv_location).setCompoundDrawables(null, null, drawable, null)
            }
        } else {
            // Clears any pin set earlier, so a location that is not a located city shows plain
            // text.
            requireView().findViewById<MarqueeTextView>(R.id.life_tv_location).setCompoundDrawables(null, null, null, null)
        }
        // Shows empty text when there is no location or the location has no city name.
        requireView().findViewById<MarqueeTextView>(R.id.life_tv_location).text = when {
            weatherInfoManager != null -> weatherInfoManager.cityName ?: ""
            else -> {
                ""
            }
        }
        requireView().findViewById<TextView>(R.id.textUpdateTime).text = DateUtils7.formatDate(
            when {
                // Uses the presenter's system service time in milliseconds when a presenter is
                // injected, otherwise the device clock.
                mPresenter != null -> Date(mPresenter!!.systemServiceTimeLong)
                else -> {
                    Date()
                }
            }
        ) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val start = WeatherIconUtil.getWeatherLabel(detailBean!!.daySkycon)
        val end = WeatherIconUtil.getWeatherLabel(detailBean!!.nightSkycon)

        var showWeather = start
        // If the day and night labels are equal, only one is shown; otherwise the day label is
        // followed directly by the night label.
        if (!TextUtils.equals(start, end)) {
            showWeather = start + "" + end
        }
        // The order is weather, a space, min temperature, a decoded separator, max temperature, a
        // decoded suffix, then wind direction and wind power joined with nothing between them.
        requireView().findViewById<MarqueeTextView>(R.id.li_tv_weather).text = (showWeather.toString() + " " + detailBean!!.minTemperature
                + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + detailBean!!.maxTemperature + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + detailBean!!.windDirection
                + detailBean!!.windPower)
        requireView().findViewById<FontSizeTextView>(R.id.li_tv_remind).text = detailBean!!.details
        requireView().findViewById<TextView>(R.id.life_tv_baike_remind).text = detailBean!!.note
    }

    override fun setupView(view: View?) {

    }

    override fun lazyFetchData() {

    }

    override fun showLoading() {
        super<BaseView2>.showLoading()
    }

    override fun hideLoading() {
        super<BaseView2>.hideLoading()
    }

    override fun showMessage(message: String) {

    }

    override fun launchActivity(intent: Intent) {
        super<BaseView2>.launchActivity(intent)
    }

    override fun killMyself() {
        super<BaseView2>.killMyself()
    }

    override fun updateNetwork(forceUpdate: Boolean, networkStatus: Boolean) {

    }

    companion object {
        /**
         * Creating the fragment through this method, not the bare constructor, is what lets
         * initData find the item in its arguments.
         */
        fun newInstance(detailBean: LifeIndexDetailBeanItem): QjLifeIndexDetailFragment {
            val fragment = QjLifeIndexDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable(StringDecoder.decode(byteArrayOf(), byteArrayOf()), detailBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setData(data: Any?) {

    }
}
