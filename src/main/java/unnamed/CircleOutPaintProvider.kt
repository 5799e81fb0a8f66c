/*
 * Builds a new anti-aliased Paint on each call, colored with the chart view's circleOutColor as
 * read at that moment.
 */
package unnamed

import android.graphics.Paint
import com.pelnovo.weather.business.widget.QjWeatherIndexChartView

class CircleOutPaintProvider(view: QjWeatherIndexChartView) : Function0<Paint> {

    private val view = view


    override fun invoke(): Paint {
        var paint = Paint()
        paint.isAntiAlias = true
        paint.color = view.circleOutColor
        return paint
    }
}
