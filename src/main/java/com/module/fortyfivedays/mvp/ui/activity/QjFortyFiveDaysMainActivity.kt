/*
 * Demo screen that loads the qj_activity_main layout, links a single-line chart to a horizontal
 * scroll view, and fills four labels with fixed sample values. A click handler opens the 45-day
 * forecast screen.
 */
package com.module.fortyfivedays.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.comm.common_sdk.base.activity.BaseBusinessPresenterActivity
import com.module.fortyfivedays.widget.QjIndexHorizontalScrollView
import com.module.fortyfivedays.widget.QjSingleLineChartView
import com.pelnovo.tianqi.R

import unnamed.ActivityViewBinder
import unnamed.AppComponent
import unnamed.ContextFactory
import unnamed.MainDemoPresenter
import unnamed.StringDecoder

class QjFortyFiveDaysMainActivity : BaseBusinessPresenterActivity<MainDemoPresenter>(){
    override fun getBindingView(bundle: Bundle?): View? {
        return ActivityViewBinder.bind(this, bundle);
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.qj_activity_main
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Initialised with the application context before any view setup in this method.
        ContextFactory.init(application)
        //体验45天日历
        val chartView = findViewById<QjSingleLineChartView>(R.id.chartview)
        val scrollView = findViewById<QjIndexHorizontalScrollView>(R.id.scrollView)
        // The chart is handed to the scroll view before the chart is laid out again below.
        scrollView.setTodayChartView(chartView)
        val tv_todayh = findViewById<TextView>(R.id.text_first)
        val tv_minh = findViewById<TextView>(R.id.text_second)
        val tv_mid2 = findViewById<TextView>(R.id.text_third)
        val tv_nexth = findViewById<TextView>(R.id.text_fourth)
        // The first and fourth labels get fixed numbers with a degree sign, "22°" and "9°".
        tv_todayh.text = 22.toString() + "°"
        tv_minh.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tv_mid2.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tv_nexth.text = 9.toString() + "°"
        // Asks for a new layout pass and a redraw so the chart reflects the labels set above.
        chartView.requestLayout()
        chartView.invalidate()

    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    /**
     * Its single View parameter is the signature that a layout onClick attribute requires. The
     * 45-day screen is started without extras, so its source falls back to its default.
     */
    fun turn45Days(view: View) {

        startActivity(Intent(this,QjFortyFiveDaysActivity::class.java))
    }
}
