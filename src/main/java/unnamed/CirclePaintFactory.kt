/*
 * Builds a new anti-aliased Paint on each call, coloured with the chart view's circle centre
 * colour at that moment.
 */
package unnamed

import android.graphics.Paint
import com.pelnovo.weather.business.widget.QjWeatherIndexChartView

internal class CirclePaintFactory(private val view: QjWeatherIndexChartView) : () -> Paint {
    override fun invoke(): Paint = Paint().apply {
        isAntiAlias = true
        color = view.circleCenterColor
    }
}
