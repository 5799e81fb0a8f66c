/*
 * Builds a new anti-aliased stroke Paint on each invocation, reading the chart view's current
 * lineColor and lineWidth.
 */
package unnamed

import android.graphics.Paint
import com.pelnovo.weather.business.widget.QjHome15DayChartView

class LinePaintFactory2(private val chartView: QjHome15DayChartView) : () -> Paint {
    override fun invoke(): Paint {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = chartView.lineColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = chartView.lineWidth.toFloat()
        return paint
    }
}
