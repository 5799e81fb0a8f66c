/*
 * Custom view that draws short vertical tick lines and time labels at precomputed points. Paints
 * and dp-based sizes are set up once in the constructor. onDraw draws ticks first and labels
 * second, each from its own point list. Labels pair with textPoints by index, so only as many are
 * drawn as both lists allow. onSizeChanged stores the new size and paddings in fields and logs
 * them.
 */
package com.pelnovo.weather.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtils;
import unnamed.FontUtils;
import unnamed.StringDecoder;

/**
 * 分钟级降水时间控件
 */
public class QjMinWaterTimeView extends View {
    /**
     * Shared tag for every log call in this view.
     */
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 视图宽
    public int viewWidth;
    // 视图高
    public int viewHeight;

    // 内边距
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    // 最大宽度
    public float maxWidth;
    // 时间填充
    public float spacing;

    // 线长度
    public float lineLength;
    // 文字偏移
    public float textOffset;

    /**
     * Each point marks the top of one tick; the tick runs down from it by lineLength.
     */
    public final List<PointF> linePoints = new ArrayList<>();
    /**
     * Each point is the left end of a label's baseline, matched by index to timeStrings.
     */
    public final List<PointF> textPoints = new ArrayList<>();
    // 线画笔
    public Paint linePaint;
    // 文本画笔
    public Paint textPaint;
    // 时间列表
    public String[] timeStrings;

    // 文字大小
    public float textSize;

    public QjMinWaterTimeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QjMinWaterTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 最大宽度
        maxWidth = 800f;
        // 填充间隔
        spacing = 10f;

        // Paints and lengths must exist before the first onDraw, which uses them without null
        // checks.
        initDimens();
    }

    /**
     * 初始化尺寸
     */
    public final void initDimens() {
        // 初始化画笔
        initLinePaint();
        initTextPaint();

        // 线长
        lineLength = DensityUtils.dp2px(getContext(), 4.0F);
        // 文字偏移量
        textOffset = DensityUtils.dp2px(getContext(), 20.0F);
    }

    /**
     * 画线
     *
     * @param canvas 画布
     */
    public final void drawLines(Canvas canvas) {
        Log.i(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // With no points there is nothing to draw, so the method returns before touching the
        // canvas.
        if (linePoints == null || linePoints.isEmpty()) return;
        for (int i = 0; i < linePoints.size(); i++) {
            // X Y
            PointF point = linePoints.get(i);
            float x = point.x;
            float y = point.y;
            // 绘制
            canvas.drawLine(x, y, x, y + lineLength, linePaint);
        }
    }

    /**
     * 画文字
     *
     * @param canvas 画布
     */
    public final void drawTexts(Canvas canvas) {
        // Labels need both strings and positions; if either is missing nothing is drawn.
        if (timeStrings == null || timeStrings.length == 0) return;
        if (textPoints == null || textPoints.size() == 0) return;
        // 遍历绘制文本
        for (int i = 0; i < textPoints.size(); i++) {
            // 若数据未填充满
            if (i >= timeStrings.length) {
                // Stops once the strings run out, so with five points and three strings only the
                // first three labels appear.
                return;
            }
            // 文本
            String text = timeStrings[i];
            // X/Y
            PointF point = textPoints.get(i);
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + text + StringDecoder.decode(new byte[]{}, new byte[]{}) + point.x + StringDecoder.decode(new byte[]{}, new byte[]{}) + point.y);
            // Empty or null entries are skipped, leaving a gap at that position while later labels
            // are still drawn.
            if (!TextUtils.isEmpty(text)) {
                // 绘制
                canvas.drawText(text, point.x, point.y, textPaint);
            }
        }
    }

    /**
     * 初始化线画笔
     */
    public final void initLinePaint() {
        // 线画笔
        linePaint = new Paint();
        // 颜色
        linePaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // 抗锯齿
        linePaint.setAntiAlias(true);
        // 线宽
        linePaint.setStrokeWidth(3f);
    }

    /**
     * 初始化文本画笔
     */
    public final void initTextPaint() {
        // 初始化文本画笔
        textPaint = new Paint();
        // 颜色
        textPaint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // 字号
        textSize = 9 * getResources().getDisplayMetrics().scaledDensity;
        // 9sp scaled by user font settings; with scaledDensity 3 the size is 27px.
        textPaint.setTextSize(textSize);
        // 抗锯齿
        textPaint.setAntiAlias(true);
        // 字体样式
        FontUtils.setTypeface(textPaint, FontUtils.FontType.Regular);
    }

    /**
     * 获取时间数组
     *
     * @return 时间数组
     */
    public String[] getTimeStrings() {
        return timeStrings;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Ticks are drawn before labels, so a label overlapping a tick is painted on top.
        super.onDraw(canvas);
        // 画线
        drawLines(canvas);
        // 画文本
        drawTexts(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        // Stores width, height and all four paddings in fields; nothing in this view reads them
        // apart from the log calls.
        super.onSizeChanged(w, h, oldW, oldH);
        // 获取视图宽和高
        viewWidth = w;
        viewHeight = h;

        Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + viewWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewHeight);

        // 获取内边距 左上右下
        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();

        Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + paddingLeft + StringDecoder.decode(new byte[]{}, new byte[]{}) + paddingTop + StringDecoder.decode(new byte[]{}, new byte[]{}) + paddingRight + StringDecoder.decode(new byte[]{}, new byte[]{}) + paddingBottom);
    }
}
