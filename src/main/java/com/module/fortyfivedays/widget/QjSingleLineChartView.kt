/*
 * Draws a horizontally scrollable temperature curve with a gradient fill beneath it, dates along
 * the bottom, and a vertical marker that follows an external scroll offset. setTempDay copies the
 * day list and resizes the coordinate arrays, and updateScroll stores offset and maxOffset and
 * then redraws. onDraw first lays out X at fixed column spacing, then scales Y between the minimum
 * and maximum average temperature. It draws the marker line at getScrollBarX, then hands each day
 * to drawSegment through drawChart. drawSegment leaves the marker dot position and the tooltip
 * text in shared fields, which drawChart paints after all segments. The measured width grows with
 * dayCount.
 */
package com.module.fortyfivedays.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat

import com.comm.common_res.entity.D45RainDayInfo
import com.pelnovo.tianqi.R

import unnamed.DensityUtils
import unnamed.StringDecoder

class QjSingleLineChartView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    companion object{
        /**
         * Log tag, built once from byte arrays through StringDecoder.
         */
        val TAG = StringDecoder.decode(byteArrayOf(72), byteArrayOf(-75))
    }
     var notDouble = false
    // 默认45天的数据
    var dayCount = 45
    /**
     * Tooltip box height in pixels, recomputed from floatHeightDp on every read.
     */
    private val floatHeight: Int
        get() = dpToPx(floatHeightDp)

    /**
     * Horizontal gap between the marker and the tooltip box, and also the vertical lift of the box
     * above the dot; it follows xMargin, which starts at 0.
     */
    private val floatXMargin: Int
        get() = dpToPx(xMargin)

    /**
     * Band reserved for date labels; curves, fill and the marker line all stop at height -
     * bottomMargin.
     */
    val bottomMargin = dpToPx(36)
    val days: MutableList<D45RainDayInfo> = ArrayList(dayCount)
    /**
     * Indexed by day and sized to dayCount; setTempDay reallocates both arrays whenever the day
     * count changes.
     */
    private  var xPositions = FloatArray(dayCount) { 0f } // X 坐标
    private  var yPositions = FloatArray(dayCount) { 0f } // Y 坐标
    private val floatHeightDp = 28
    /**
     * Half the spacing between neighbouring points: day i sits at (2i+1)*columnWidth, so points
     * are 2*columnWidth apart.
     */
    private val columnWidth = dpToPx(25).toFloat()
    private val leftPadding = dpToPx(15)

    private val rightPadding = dpToPx(10)
    private val accentColor = 0x45a8ff

    private var hasData = true
    private var density = 0f   //屏幕密度
    private var textSize = 0f  //字体大小
    private var pointRadius = 0f//圆点半径
    private var spacing = 0f   //坐标距离
    private var padding = 0f   //距离边界的距离
    /**
     * Together with pointRadius, keeps the dot clear of the top and bottom edges of the plot area.
     */
    private var edgeMargin = 0f
    /**
     * Scratch buffer for PathMeasure.getPosTan, which writes x to index 0 and y to index 1;
     * findYOnPath overwrites it on each call.
     */
    private lateinit var posTan: FloatArray
    /**
     * Set by drawSegment when a day lies near the marker, and kept across frames until another day
     * matches.
     */
    private var tempDesc: String? = null
    /**
     * Marker dot position; it changes only when the marker x falls inside a drawn segment, so
     * otherwise it keeps the previous frame's value.
     */
    private var pointX = 0F
    private var pointY = 0F
    private var lineColor = 0 //折线颜色
    private var pointColor = 0 //点颜色
    private var circleColor = 0 //点颜色
    private var viewHeight = 0 //view的高度
    private var xMargin = 0    //坐标弹窗X轴
     /**
      * Scroll state from updateScroll; the ratio offset/maxOffset positions both the marker and
      * the tooltip's flip test.
      */
     var offset = 0
    var maxOffset = 0

    private lateinit var linePaint: Paint
    private lateinit var pointPaint: Paint
    private lateinit var textPaint: Paint
    private lateinit var circlePaint: Paint
    private lateinit var hLinePaint: Paint
    private lateinit var titlePaint: Paint
    private lateinit var boxTextPaint: Paint
    private lateinit var middleLinePaint: Paint

    private lateinit var fillPaint: Paint

    init {


        initPaints()
    }

    /**
     * All sizes come from display density, so 3 * density is 3dp in pixels.
     */
    private fun initPaints() {
        density = resources.displayMetrics.density
        // 12sp in pixels, using scaledDensity so the user's font scale applies.
        textSize = resources.displayMetrics.scaledDensity * 12
        pointRadius = 3 * density
        spacing = 5 * density
        edgeMargin =  3 * density
        padding = 10 * density

        posTan = floatArrayOf(0f, 0f)

        lineColor = resources.getColor(R.color.xt_angling_site_line_color)
        pointColor = resources.getColor(R.color.xt_angling_site_line_color)
        circleColor = resources.getColor(R.color.white)
        val boxTextColor = resources.getColor(R.color.white)

        linePaint = Paint().apply {
            isAntiAlias = true
            strokeWidth = 2 * density + 0.5f
            style = Paint.Style.STROKE
        }
        pointPaint = Paint().apply {
            isAntiAlias = true
        }
        circlePaint = Paint().apply {
            isAntiAlias = true
        }
        titlePaint = Paint().apply {
            isAntiAlias = true
            color = boxTextColor
            textSize = this@QjSingleLineChartView.textSize
            textAlign = Paint.Align.CENTER
        }
        textPaint = Paint().apply {
            isAntiAlias = true
            color = resources.getColor(R.color.xt_angling_txt_color)
            textSize = this@QjSingleLineChartView.textSize
            textAlign = Paint.Align.CENTER
        }
        boxTextPaint = Paint().apply {
            isAntiAlias = true
            color = boxTextColor
            textSize = this@QjSingleLineChartView.textSize
        }
        middleLinePaint = Paint().apply{
                isAntiAlias = true
                color = resources.getColor(R.color.xt_angling_middle_line_color)
                style = Paint.Style.STROKE
                strokeWidth = 1 * density + 0.5f
        }

        hLinePaint =
            Paint().apply {
                isAntiAlias = true
                color = resources.getColor(R.color.xt_angling_h_line_color)
                style = Paint.Style.STROKE
                strokeWidth = 0.5f * density
                // Dashes of 4 px drawn and 4 px skipped.
                pathEffect = DashPathEffect(floatArrayOf(4F, 4F), 0F)
            }


        fillPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            // The gradient runs in canvas coordinates from lineColor at y=0 to transparent at
            // 160dp; with CLAMP, any fill below that depth is fully transparent.
            shader = LinearGradient(0F, 0f, 0f, 1f*  DensityUtils.dip2px(context, 160F), lineColor,
                resources.getColor(R.color.transparent), Shader.TileMode.CLAMP)
        }
    }

    /**
     * 计算 Y 坐标
     */
    private fun updateYPositions() {
        // Needs at least two days; otherwise yPositions keeps its zeros.
        if (days.size < 2) return

        var min =  days[0].getAvgTemp()
        var max =  days[0].getAvgTemp()

        days.forEach {
            if (it.getAvgTemp() < min) min = it.getAvgTemp()
            if (it.getAvgTemp() > max) max = it.getAvgTemp()
        }

        // Plot height remaining after the dot margins above and below, the date band and the
        // tooltip space. Example at density 3 with viewHeight 600: 600 - 2*(9+9) - 108 - 84 = 372.
        val availableHeight = viewHeight - 2 * (edgeMargin+pointRadius) - bottomMargin - floatHeight
        val tempRange = max - min

        // Pixels per degree; with temperatures from 10 to 30 and 372 px available, that is 18.6.
        val yScale = availableHeight / tempRange

        for (i in days.indices) {
                // The minimum temperature maps to the bottom of the plot and the maximum to
                // floatHeight plus the dot margin below the top. Continuing the example: 30 gives
                // 600 - 372 - 18 - 108 = 102, and 10 gives 474.
                yPositions[i] =(
                    viewHeight - (days[i].getAvgTemp() - min).toFloat() * yScale - (edgeMargin + pointRadius) - bottomMargin
                        )
        }
    }

    /**
     * 计算 X 坐标
     */
    private fun initXPositions() {
        // Caches the height for updateYPositions, so this must run before it, as onDraw does.
        this.viewHeight = height
        val width = this.width
        if (dayCount > 0) {

            for (i in 0 until dayCount) {
                // At density 3 columnWidth is 75 px, giving x = 75, 225, 375 and so on.
                xPositions[i] = (i*2  + 1) * columnWidth
            }
        }
    }

    /**
     * @param yAxis       当前绘制分段的纵坐标
     */
    private fun drawChart(
        canvas: Canvas, shadowColor: Int, lineColor: Int,
        pointColor: Int, temp: List<D45RainDayInfo>, yAxis: FloatArray, type: Int
    ) {
        this.linePaint.color = lineColor
        this.pointPaint.color = pointColor
        circlePaint.color = circleColor
        val startp = Point()
        val endp = Point()
        // Each day draws the segment to the next day, together with that day's date and its marker
        // check.
        for (i in 0 until temp.size) {
            drawSegment(i, i, startp, endp, yAxis, canvas, pointColor, temp[i])

            // Draws dashed grid lines for i = 1 to 5 at equal fifths of the height above 44dp, so
            // fewer than six days produce fewer lines.
            if (i!=0&&i<6) {
                val path = Path()
                path.moveTo(0F, ((height - DensityUtils.dp2px(context,44f))/5 * i + DensityUtils.dp2px(context,0f)).toFloat())
                path.lineTo(this.width.toFloat(), ((height - DensityUtils.dp2px(context,44f))/5 * i + DensityUtils.dp2px(context,0f)).toFloat())
                canvas.drawPath(path, hLinePaint)
            }
            // The first day also gets a lead-in curve from the left edge, and the last day gets a
            // trailing curve past its point.
            if (i == 0) drawSegment(-1, i, startp, endp, yAxis, canvas, pointColor, temp[i])
            else if (i == temp.size-1) drawSegment(-2, i, startp, endp, yAxis, canvas, pointColor, temp[i])
        }
        // Drawn after every segment so the tooltip and dot sit on top, using the state the
        // segments just updated; the tooltip is anchored 3dp above the dot.
        this.drawTooltip(canvas, pointX, pointY - dpToPx(3), tempDesc)
        // A ring in circleColor, 3 px wider than the dot, is drawn under the coloured dot.
        canvas.drawCircle(pointX, pointY, pointRadius + 3, circlePaint)
        canvas.drawCircle(pointX, pointY, pointRadius, pointPaint)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        Log.d(TAG,  StringDecoder.decode(byteArrayOf(-123, 51, -126, 80, -99, -37, -3, -97, -24, 112, -25, 120, -35, 25, 106, -19, 27), byteArrayOf(-18, 83)))
    }

    /**
     * index chooses the segment shape: -1 is the lead-in, -2 is the tail, and anything else joins
     * day i to day i+1. i is always the day used for the date and tooltip.
     */
    private fun drawSegment(
        index: Int, i: Int, startp: Point, endp: Point, yAxis: FloatArray, canvas: Canvas, pointColor: Int, temp: D45RainDayInfo
    ) {
        //第一个补上一点
        if (index == -1) {
            // The lead-in starts at leftPadding, 10 px below the first point, and ends on the
            // first point.
            startp.x = leftPadding
            endp.y = yAxis[0].toInt()
            endp.x = xPositions[0].toInt()
            startp.y =
                  yAxis[i].toInt() + 10
        } else if (index == -2) {
            // The tail ends 150 px right of and 30 px below the last point.
            endp.y =
                yAxis[i].toInt() + 30
            endp.x = xPositions[i].toInt() + 150
            startp.x = xPositions[i].toInt()
            startp.y = yAxis[i].toInt()
        } else {
            // The last day has no next point, so the regular call returns before drawing and the
            // -2 call covers that day.
            if (i >= dayCount - 1) return
            startp.y = yAxis[i].toInt()
            startp.x = xPositions[i].toInt()
            endp.y = yAxis[i + 1].toInt()
            endp.x = xPositions[i + 1].toInt()
        }

        // Both control points sit at the horizontal midpoint, one at each endpoint's height, so
        // the tangent at every data point is flat and neighbouring segments join smoothly. For
        // example, (75,474) to (225,102) uses controls (150,474) and (150,102).
        val mx = (startp.x + endp.x) / 2
        val point: Point
        val point1: Point
        val path = Path()
        point = Point()
        point1 = Point()
        point.x = mx
        point.y = startp.y
        point1.x = mx
        point1.y = endp.y
        path.moveTo(startp.x.toFloat(), startp.y.toFloat())
        // 三次曲线（绘制贝塞尔曲线）
        path.cubicTo(
            point.x.toFloat(), point.y.toFloat(),
            point1.x.toFloat(), point1.y.toFloat(),
            endp.x.toFloat(), endp.y.toFloat()
        )
        canvas.drawPath(path, linePaint)
        // Copies the curve and closes it down to the baseline to form the area under this segment
        // for the gradient fill.
        val path2 = Path(path)
        path2.lineTo(endp.x.toFloat(), endp.y.toFloat())
        path2.lineTo(endp.x.toFloat(), (height - bottomMargin).toFloat())
        path2.lineTo(startp.x.toFloat(), (height - bottomMargin).toFloat())
        path2.close()
        canvas.drawPath(path2, fillPaint)
        pointPaint.alpha = 255


        drawDate(canvas, xPositions[i], temp)
        val scrollBarX = getScrollBarX()

        // Neighbouring points are 2*columnWidth apart, so usually one day matches; at an exact tie
        // the later day overwrites the earlier one.
        if (Math.abs(xPositions[i] - scrollBarX) <= columnWidth) {
            tempDesc = temp.getTemperatureDesc()
        }

        // When the marker x lies within this segment's span, the dot's y is read off the curve.
        if (scrollBarX >= startp.x && scrollBarX <= endp.x) {
            val y = findYOnPath(scrollBarX, path)

            pointX = scrollBarX
            pointY = y
        }
    }

    /**
     * Binary search along the path length for the point whose x is within 1 px of the target. It
     * relies on x increasing along the path, which holds for these curves because both control x
     * values lie at the midpoint between the endpoints.
     */
    private fun findYOnPath(i: Float, path: Path?): Float {
        val pathMeasure = PathMeasure(path, false)
        var stop = pathMeasure.length

        var start = 0f
        posTan[0] = 0f
        posTan[1] = 0f
        var middle: Float
        while (start <= stop) {
            middle = (start + stop) / 2
            pathMeasure.getPosTan(middle, posTan, null)
            if (Math.abs(i - posTan[0]) < 1) return posTan[1] else if (posTan[0] > i) {

            } else {
                // The bounds move by 0.1 past the midpoint, so the loop ends once start passes
                // stop.
                start = middle + 0.1f
                continue
            }
            stop = middle - 0.1f
        }
        // This large constant is returned when no point within 1 px is found.
        return 1.0737418E9f
    }

    /**
     * 绘制日期
     *
     * @param canvas 画布
     * @param xAxi   横坐标
     * @param dataBean 日期数据
     */
    private fun drawDate( canvas: Canvas, xAxi: Float, dataBean: D45RainDayInfo?) {
        if (dataBean == null) return
        // The label text is measured with linePaint but drawn with textPaint; the baseline sits
        // 12dp above the bottom minus half the text height.
        val bottomTextHeight = measureText(dataBean.getDateDesc(), linePaint).height()

        canvas.drawText(dataBean.getDateDesc(), leftPadding + xAxi - measureText(dataBean.getDateDesc(), linePaint).width() / 2,(height -dpToPx(12) - bottomTextHeight / 2).toFloat(), textPaint)
    }

    /**
     * Rounds half away from zero; for example 25dp at density 2.625 gives 65.625 + 0.5, which
     * truncates to 66.
     */
    private fun dpToPx( dp: Int): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + if (dp >=0) 0.5f else -0.5f).toInt()
    }

    private fun spToPx(sp: Int): Int {
        val scale = context.resources.displayMetrics.scaledDensity
        return (sp * scale + if (sp >=0) 0.5f else -0.5f).toInt()
    }

    /**
     * The box opens to the right of the marker by default and flips to the left when too little
     * screen width remains.
     */
    private fun  drawTooltip( canvas: Canvas, x: Float, y: Float, text: String?) {
        if (TextUtils.isEmpty(text)) return
        boxTextPaint.textSize = spToPx(12).toFloat()

        val textRect = measureText(text, boxTextPaint)
        val textWidth = textRect.width()
        val textHeight = textRect.height()
        // Adds 10dp of padding on each side of the text.
        val textBoxWidth = textWidth + dpToPx(20)
        var boxLeft = x.toInt() + floatXMargin
        var boxRight = boxLeft + textBoxWidth
        var drawable: Drawable? =
            ContextCompat.getDrawable(context, R.drawable.qj_bg_left_box)

        // The remaining fraction of the screen shrinks as offset approaches maxOffset. Example: a
        // 1080 px screen at 90% scroll leaves 108 px, which is less than textWidth + 135 px at
        // density 3, so the box flips left.
        if (DensityUtils.getScreenWidth(context) * (1- (offset  *   1.0f) / maxOffset ) < ( textWidth + dpToPx(45))) {
            boxRight = x.toInt() - floatXMargin
            boxLeft = boxRight - textBoxWidth
            drawable = ContextCompat.getDrawable(context, R.drawable.qj_bg_right_box)


        }

        // The box is floatHeight tall, with its bottom edge floatXMargin above y.
        val rect = Rect(boxLeft, y.toInt() - floatXMargin - floatHeight, boxRight, y.toInt() - floatXMargin)

        drawable!!.setBounds(rect)
        drawable.draw(canvas)

        boxTextPaint.color = Color.WHITE
        // The box is always textBoxWidth wide, so the text is centred within it.
        val textCenter = if (boxLeft < boxRight) boxLeft + textBoxWidth / 2 else boxRight + textBoxWidth / 2
        canvas.drawText(text!!, (textCenter - textWidth / 2).toFloat(), y - floatXMargin - (floatHeight - textHeight / 2) / 2 + DensityUtils.dp2px(context, 1.2f), boxTextPaint)
    }

    /**
     * Returns the tight glyph bounds of s; both arguments must be non-null.
     */
    private fun measureText(s: String?, p: Paint?): Rect {
        val rect = Rect()
        p!!.getTextBounds(s!!, 0, s.length, rect)
        return rect
    }

    /**
     * n points span (2n-1) columns; for example 45 days gives 89*25dp = 2225dp.
     */
    private fun totalWidth( length: Int) = columnWidth * (length * 2 - 1)



    /**
     * The width depends only on dayCount and the paddings, and widthMeasureSpec is ignored; the
     * height follows the default rules.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
         Log.d(TAG,StringDecoder.decode(byteArrayOf(-17, -116, -79, 76, -113, -58, 29, 85, -70, 120, -12, 100, -87, 74), byteArrayOf(-127, 15)))
        setMeasuredDimension(
            (totalWidth(dayCount) + leftPadding + rightPadding).toInt(),
            View.getDefaultSize(
                suggestedMinimumHeight,
                heightMeasureSpec
            )
        )
        Log.e(StringDecoder.decode(byteArrayOf(-76, -77, 56, -57, -127, 66, 53, 40, -39, 31, -58, 9, -127), byteArrayOf(-52, 0)),StringDecoder.decode(byteArrayOf(14, 8, -5, -24, 65, -107, -70, 81, -29, 83, -82, -44, -120), byteArrayOf(-118, 65)))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.d(TAG, StringDecoder.decode(byteArrayOf(-124, 11, 120, -58, -10, -21, -84, -22, -72, 101, -115), byteArrayOf(-33, 12)) + w + StringDecoder.decode(byteArrayOf(-37, 78, -18, 59, -92, 27, 105, 105, 96, -103, 114), byteArrayOf(22, -3)) + h + StringDecoder.decode(byteArrayOf(102, 118, -92, 24, 10, 2, -64, -74, 101, -122, 16), byteArrayOf(12, -47)) + oldw + StringDecoder.decode(byteArrayOf(21, 54, -50, -89, -67, 29, -49, 116, 127, 91, 106), byteArrayOf(-64, -121)) + oldh)
    }



    /**
     * Draws in a fixed order: X layout, then Y, since Y needs the height that initXPositions
     * caches, then the marker line, then the chart. Any exception is caught and printed so a
     * failed frame does not propagate.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


     Log.d(TAG,  StringDecoder.decode(byteArrayOf(-96, -35, 13, 60, -117, -26, -82, 89, -94, 28, 24, -95, -86, -43, -15, 118, -99, -40, 45, -81), byteArrayOf(-63, -62)))
        try {
            initXPositions()
            updateYPositions()

            val scrollBarX1 = getScrollBarX()
            val scrollBarX2 = getScrollBarX()
            val radio =  (height - bottomMargin).toFloat()
            // The marker runs from the top of the view down to the baseline of the date band.
            canvas.drawLine(scrollBarX1, 0F, scrollBarX2, radio, middleLinePaint)
            Log.d(
                TAG, StringDecoder.decode(byteArrayOf(-17, 83, -65, -73, -53, -30, -29, -55, 25, -25, -88, 67, 91, 49, -86, 78, -76, 19, -9, 111), byteArrayOf(105, -42)) )
            drawChart(
                canvas, R.color.xt_singling_site_shadow_color,
                 lineColor, pointColor, days, yPositions, 0
            )
            Log.d(TAG, StringDecoder.decode(byteArrayOf(-23, -21, -43, -3, 66, 44, -82, -104, -105, -37, -71, 24, -68, -24, 16, 76, 119), byteArrayOf(115, -47)))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Stores the scroll state and requests a redraw; both the marker and the tooltip placement
     * read these values.
     */
    fun updateScroll(offset: Int, maxOffset: Int) {
        Log.e(StringDecoder.decode(byteArrayOf(-23, -54, -11, 55, -102, -49, -23, 62), byteArrayOf(-122, -88)),
            StringDecoder.decode(byteArrayOf(-98, 53, -77, 33, -120, 47, 93), byteArrayOf(-29, 65)) + offset + StringDecoder.decode(byteArrayOf(-6, -81, 105, -98, -14, 77, -122, -87, 83, -47), byteArrayOf(54, -60)) + maxOffset)
        this.offset = offset
        this.maxOffset = maxOffset
        invalidate()
    }

    /**
     * Maps offset/maxOffset onto the span of the points and adds leftPadding, clamping at the
     * right end; it returns 10 when maxOffset is 0. Example: 45 days, columnWidth 75 px,
     * leftPadding 45 px and half scroll give 89*75*0.5 + 45 = 3382.5.
     */
    fun getScrollBarX(): Float {
        if (maxOffset == 0) return 10F
        var pr = ((dayCount * 2) - 1) * columnWidth * offset / maxOffset
        pr += leftPadding
        if (pr >= leftPadding + ((dayCount * 2) - 1) * columnWidth) pr = leftPadding + ((dayCount * 2) - 1) * columnWidth
        Log.e(StringDecoder.decode(byteArrayOf(37, -94, -71, 100, 24, 53, 56, -96), byteArrayOf(101, -63)),
            StringDecoder.decode(byteArrayOf(127, 7, -54, -46, -96, 59, -33, 95, 103, -53), byteArrayOf(-82, 83)) + pr + StringDecoder.decode(byteArrayOf(69, 62, 63, 97, -55, -121, 34, -64), byteArrayOf(-70, 30)) + maxOffset + StringDecoder.decode(byteArrayOf(4, 100, 50, 120, -98), byteArrayOf(126, 9)) + offset)

        return pr.toFloat()
    }

    /**
     * Copies the list and reallocates both coordinate arrays to the new dayCount. It calls neither
     * requestLayout nor invalidate, although the measured width depends on dayCount.
     */
    fun setTempDay( tempDay: MutableList<D45RainDayInfo>) {
        hasData = true
        days.clear()
        days.addAll(tempDay)
        dayCount =   days.size
        xPositions = FloatArray(dayCount) { 0f } // X 坐标
        yPositions = FloatArray(dayCount) { 0f } // Y 坐标
    }




}
