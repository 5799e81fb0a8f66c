/*
 * Supplies a new antialiased Paint on each invoke, colored with the chart view's current
 * circleCenterColor.
 */
package unnamed

import android.graphics.Paint
import com.pelnovo.weather.business.widget.QjHome15DayChartView

class CircleCenterPaintProvider(private val chartView: QjHome15DayChartView) : Function0<Paint> {

    override fun invoke(): Paint {
        return Paint().apply {
            isAntiAlias = true
            color = chartView.circleCenterColor
        }
    }
}
