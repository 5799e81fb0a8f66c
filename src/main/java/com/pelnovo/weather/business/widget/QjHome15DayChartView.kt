/*
 * Draws one day's piece of a temperature line chart. updateChart stores the range, today's and the
 * next day's temperatures, sizes, colors and the final flag, recolors the three lazily built
 * paints and requests layout. onDraw then maps both temperatures onto the view's height. It draws
 * a cubic Bézier from the horizontal center to the right edge at the next day's height, then a
 * two-layer dot for today at the center. Nothing is drawn until updateChart has been called at
 * least once.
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
import unnamed.CircleCenterPaintProvider
import unnamed.CirclePaintProvider
import unnamed.LinePaintFactory2
import unnamed.StringDecoder
import unnamed.getDimenOffset

/**
 * 提前加载所有数据（最高、最低、当前、明天）
 * 贝塞尔曲线拟合
 */
class QjHome15DayChartView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Stays false until updateChart runs, and onDraw returns early while it is false, so the
     * default temperatures below are never drawn.
     */
    var init = false
    /**
     * When true, onDraw skips the curve toward the next day and draws only today's dot.
     */
    var final = false
    var minTemp = 6
    var maxTemp = 10
    var currentTemp: Int = 7
    var nextTemp: Int = 10

    var circleCenterRadius = this.context.getDimenOffset(R.dimen.dp_3)
    var circleOutRadius = this.context.getDimenOffset(R.dimen.dp_5)
    var lineWidth = this.context.getDimenOffset(R.dimen.dp_2)

    var circleCenterColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    var circleOutColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    var lineColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

    /**
     * Built on first access; updateChart sets the color of all three paints, so they follow the
     * latest call.
     */
    val circle1Paint: Paint by lazy(CircleCenterPaintProvider(this))
    val circle2Paint: Paint by lazy(CirclePaintProvider(this))
    val linePaint: Paint by lazy(LinePaintFactory2(this))

    /**
     * 更新折线图
     *
     * @param minTemp 最小值
     * @param maxTemp 最大值
     * @param currentTemp 当天
     * @param nextTemp 明天
     * @param circleCenterRadius 中心圆半径
     */
    fun updateChart(
        minTemp: Int, maxTemp: Int, currentTemp: Int, nextTemp: Int,
        circleCenterRadius: Int = this.circleCenterRadius,
        circleOutRadius: Int = this.circleOutRadius,
        lineWidth: Int = this.lineWidth,
        circleCenterColor: Int = this.circleCenterColor,
        circleOutColor: Int = this.circleOutColor,
        lineColor: Int = this.lineColor,
        finalFlag: Boolean = false
    ) {
        init = true
        this.minTemp = minTemp
        this.maxTemp = maxTemp
        this.currentTemp = currentTemp
        this.nextTemp = nextTemp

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

        // Stays at mid-height when maxTemp equals minTemp, which avoids dividing by zero below.
        var currentY = height / 2f
        val nextY: Float
        val startPoint = Point()
        val endPoint = Point()
        val midX = width / 2f
        val midY = height / 2f

        //开始点坐标
        val currentX = midX
        val endX = width

        // 上下各留出外圆半径的边距
        val startEnableY = circleOutRadius.toFloat()
        val endEnableY = (height - startEnableY)

        //当前点Y
        if (maxTemp != minTemp) {
            // Linear map with maxTemp at the top margin and minTemp at the bottom margin. For
            // example, with height 100, outer radius 5, range 6..10 and current 7, this gives 5 +
            // 90 * 3 / 4 = 72.5.
            currentY =
                startEnableY + (endEnableY - startEnableY) * (maxTemp - currentTemp) / (maxTemp - minTemp).toFloat()
        }

        //明天Y
        nextY = if (maxTemp != minTemp) {
            // Same mapping as for today. With the numbers above, a next value of 10 lands on y 5,
            // the top margin.
            startEnableY + (endEnableY - startEnableY) * (maxTemp - nextTemp) / (maxTemp - minTemp).toFloat()
        } else {
            midY
        }

        // 最后一个点不画连线
        if (!this.final) {
            startPoint.y = currentY.toInt()
            startPoint.x = currentX.toInt()
            endPoint.y = nextY.toInt()
            endPoint.x = endX.toInt()

            // Both control points share the x halfway between the two points and keep their own
            // point's y, so the curve leaves and enters horizontally. With start x 50 and end x
            // 100, both control points sit at x 75.
            val midX = (startPoint.x + endPoint.x) / 2

            var cp1 = Point()
            var cp2 = Point()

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
        canvas.drawCircle(currentX, currentY, circleOutRadius.toFloat(), circle2Paint)
        canvas.drawCircle(currentX, currentY, circleCenterRadius.toFloat(), circle1Paint)
    }
}
