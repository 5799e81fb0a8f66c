/*
 * Draws one piece of an index line chart, using float values, a vertical band taken from
 * dimensions and an optional dot. updateChart stores the values, band limits, sizes, colors and
 * flags, recolors the three lazily built paints and requests layout. onDraw maps the values to y
 * through the companion valueToY. It draws a cubic Bézier from the horizontal center to the right
 * edge toward the next value, then the dot at the center. The curve is left out when final is set
 * or nextValue is null, and the dot is left out when needDrawCircle is false.
 */
package com.pelnovo.weather.business.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import com.pelnovo.tianqi.R
import unnamed.CircleOutPaintProvider
import unnamed.CirclePaintFactory
import unnamed.LinePaintFactory
import unnamed.StringDecoder
import unnamed.getDimenOffset

/**
 * 提前加载所有数据（最高、最低、当前、明天）
 * 贝塞尔曲线拟合
 */
class QjWeatherIndexChartView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Stays false until updateChart runs, and onDraw returns early while it is false.
     */
    var init = false
    var final = false
    var minValue = 1f
    var maxValue = 9f
    var currentValue = 1f
    /**
     * Null means there is no next point, so onDraw draws no curve.
     */
    var nextValue: Float? = 9f

    /**
     * The top and bottom of the band that values are mapped into. They are fixed offsets taken
     * from dimensions and do not depend on the view's height.
     */
    var startEnableY = this.context.getDimenOffset(R.dimen.dp_12).toFloat()
    var endEnableY = this.context.getDimenOffset(R.dimen.dp_54).toFloat()
    /**
     * When false, onDraw draws only the curve and no dot.
     */
    var needDrawCircle = true

    var circleCenterRadius = this.context.getDimenOffset(R.dimen.dp_3)
    var circleOutRadius = this.context.getDimenOffset(R.dimen.dp_5)
    var lineWidth = this.context.getDimenOffset(R.dimen.dp_2)

    var circleCenterColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    var circleOutColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    var lineColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    val circle1Paint: Paint by lazy(CirclePaintFactory(this))
    val circle2Paint: Paint by lazy(CircleOutPaintProvider(this))
    val linePaint: Paint by lazy(LinePaintFactory(this))

    /**
     * 更新折线图
     *
     * @param minValue 最小值
     * @param maxValue 最大值
     * @param currentValue 当天
     * @param nextValue 明天
     * @param circleCenterRadius 中心圆半径
     */
    fun updateChart(
        minValue: Float, maxValue: Float, currentValue: Float, nextValue: Float?,
        startEnableY: Float = this.startEnableY,
        endEnableY: Float = this.endEnableY,
        needDrawCircle: Boolean = this.needDrawCircle,
        circleCenterRadius: Int = this.circleCenterRadius,
        circleOutRadius: Int = this.circleOutRadius,
        lineWidth: Int = this.lineWidth,
        circleCenterColor: Int = this.circleCenterColor,
        circleOutColor: Int = this.circleOutColor,
        lineColor: Int = this.lineColor,
        finalFlag: Boolean = false
    ) {
        init = true
        this.minValue = minValue
        this.maxValue = maxValue
        this.currentValue = currentValue
        this.nextValue = nextValue

        this.startEnableY = startEnableY
        this.endEnableY = endEnableY
        this.needDrawCircle = needDrawCircle

        this.circleCenterRadius = circleCenterRadius
        this.circleOutRadius = circleOutRadius
        this.lineWidth = lineWidth

        this.circleCenterColor = circleCenterColor
        this.circleOutColor = circleOutColor
        this.lineColor = lineColor
        this.final = finalFlag

        circle1Paint.color = circleCenterColor
        circle2Paint.color = circleOutColor
        linePaint.color = lineColor

        requestLayout()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!init) {
            return
        }

        val height = height.toFloat()
        val width = width.toFloat()

        val startPoint = Point()
        val endPoint = Point()
        val midX = width / 2f
        var nextY: Float

        //当前点Y
        val currentY = ValueMapper.valueToY(currentValue, maxValue, minValue, startEnableY, endEnableY)

        //下一个点不为空时
        if (!this.final && nextValue != null) {
            //明天Y
            nextY = ValueMapper.valueToY(nextValue!!, maxValue, minValue, startEnableY, endEnableY)

            startPoint.y = currentY.toInt()
            startPoint.x = midX.toInt()
            endPoint.y = nextY.toInt()
            endPoint.x = width.toInt()

            // This Int shadows the outer Float midX. Both control points use it, so the curve is
            // horizontal at each end. With width 120, the start x is 60, the end x is 120, and
            // midX is 90.
            val midX = (startPoint.x + endPoint.x) / 2

            val cp1 = Point()
            val cp2 = Point()
            cp1.y = startPoint.y
            cp1.x = midX
            cp2.y = endPoint.y
            cp2.x = midX

            val path = Path()
            path.moveTo(startPoint.x.toFloat(), startPoint.y.toFloat())
            path.cubicTo(
                cp1.x.toFloat(), cp1.y.toFloat(),
                cp2.x.toFloat(), cp2.y.toFloat(),
                endPoint.x.toFloat(), endPoint.y.toFloat()
            )

            canvas.drawPath(path, linePaint)
        }

        //画点
        if (needDrawCircle) {
            // The outer circle is drawn first so the center circle is painted over it.
            canvas.drawCircle(midX, currentY, circleOutRadius.toFloat(), circle2Paint)
            canvas.drawCircle(midX, currentY, circleCenterRadius.toFloat(), circle1Paint)
        }
    }

    /**
     * Holds the value-to-y mapping that onDraw uses; it is reachable through the class name.
     */
    companion object ValueMapper {
        /**
         * 根据值映射到坐标系
         */
        fun valueToY(
            currentValue: Float, maxValue: Float, minValue: Float,
            startEnableY: Float, endEnableY: Float
        ): Float {
            // maxValue maps to startEnableY and minValue maps to endEnableY, with no clamping, so
            // values outside the range fall outside the band. For example, with a band of 12..54,
            // range 1..9 and value 3, this gives 12 + 42 * 6 / 8 = 43.5. When max equals min, the
            // result is the band's middle, 33.
            return if (maxValue != minValue)
                startEnableY + (endEnableY - startEnableY) * (maxValue - currentValue) / (maxValue - minValue)
            else
                (startEnableY + endEnableY) / 2
        }
    }
}
