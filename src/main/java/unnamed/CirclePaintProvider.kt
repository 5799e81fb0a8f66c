/*
 * Each call returns a new anti-aliased Paint in the chart view's current circleOutColor.
 */
package unnamed

import android.graphics.Paint
import com.pelnovo.weather.business.widget.QjHome15DayChartView

class CirclePaintProvider(private val view:QjHome15DayChartView) : Function0<Paint> {
    override fun invoke(): Paint {
        return Paint().apply {
            setAntiAlias(true)
            setColor(view.circleOutColor)
        }
    }
}
