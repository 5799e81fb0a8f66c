package unnamed

import android.graphics.Paint
import com.pelnovo.weather.business.widget.QjWeatherIndexChartView
import kotlin.jvm.functions.Function0

internal class CirclePaintFactory(private val view: QjWeatherIndexChartView) : Function0<Paint> {
    override fun invoke(): Paint = Paint().apply {
        isAntiAlias = true
        color = view.circleCenterColor
    }
}
