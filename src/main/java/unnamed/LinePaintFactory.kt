/*
 * Builds a new anti-aliased stroke Paint on each invocation, reading the chart view's current line
 * colour and width so later changes are picked up.
 */
package unnamed

import android.graphics.Paint
import com.pelnovo.weather.business.widget.QjWeatherIndexChartView

/**
 * 曲线画笔工厂
 * 职责：创建折线画笔，配置抗锯齿、线条样式、线宽
 */
class LinePaintFactory(private val chartView: QjWeatherIndexChartView) : () -> Paint {
    override fun invoke(): Paint {
        return Paint().apply {
            isAntiAlias = true
            color = chartView.lineColor
            style = Paint.Style.STROKE
            strokeWidth = chartView.lineWidth.toFloat()
        }
    }
}
