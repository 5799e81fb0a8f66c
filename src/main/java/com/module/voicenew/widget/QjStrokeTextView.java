/*
 * Draws text with an outline by keeping a second, hidden TextView, borderText, whose paint uses
 * the stroke style, and drawing it under this view's own filled text on each frame. All three
 * constructors lead to the three-argument one, which builds borderText from the same attributes
 * before init reads the stroke color and width. The measure, layout, layout-params and setText
 * overrides copy this view's state onto borderText so the two copies of the text stay the same
 * size and in the same place.
 */
package com.module.voicenew.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.caldara.main.app.R;

public class QjStrokeTextView extends AppCompatTextView {

    public TextView borderText;

    private int colors;
    private float width;

    public QjStrokeTextView(Context context) {
        this(context, null);
    }

    public QjStrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QjStrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Built from the same attribute set so it gets the same text size and styling as this
        // view, and it must exist before init configures its paint.
        borderText = new TextView(context, attrs);
        init(attrs);
    }

    public void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        // Index 0 is the stroke color; the default 0xffffff has a zero alpha byte, so without the
        // attribute the outline is fully transparent.
        colors = typedArray.getColor(0, 0xffffff);
        // Index 1 is the stroke width in pixels; 0 means no visible outline.
        width = typedArray.getDimension(1, 0);
        typedArray.recycle();

        TextPaint tp = borderText.getPaint();
        tp.setStrokeWidth(width);
        tp.setStyle(Paint.Style.STROKE);
        borderText.setTextColor(colors);
        borderText.setGravity(getGravity());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The outline is drawn first so the filled text painted by super covers the inner half of
        // each stroke.
        borderText.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Gives borderText the same box as this view so its glyphs line up with the fill.
        borderText.layout(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence cs = borderText.getText();
        // Copies the text again if the two copies differ, and schedules a redraw so the outline
        // catches up.
        if (cs == null || !cs.equals(this.getText())) {
            borderText.setText(this.getText());
            this.postInvalidate();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measured with the same specs as this view so its layout matches the filled text.
        borderText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        borderText.setLayoutParams(params);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // The super constructor can call setText before borderText has been assigned, so the field
        // may still be null here.
        if (borderText != null) {
            borderText.setText(text, type);
        }
    }
}
