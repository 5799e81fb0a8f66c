/*
 * FrameLayout that draws a white rounded card with a soft shadow behind its children, inset on
 * every side by the shadow radius. The constructor sets padding equal to that inset so children
 * sit inside the card, and onDraw paints the shadow and the card before the children draw.
 */
package com.comm.common_sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 带圆角阴影的容器：四周留出阴影的空间，内容放在阴影里面的白色圆角底上
 */
public class ShadowLayout extends FrameLayout {

    private final Paint mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mShadowRadius;
    private final float mCornerRadius;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Radii are given in dp and converted to pixels: at density 3 the shadow is 18px and the
        // corners 24px.
        float density = context.getResources().getDisplayMetrics().density;
        mShadowRadius = 6 * density;
        mCornerRadius = 8 * density;
        // ViewGroups skip onDraw by default; turning this off lets the card be painted.
        setWillNotDraw(false);
        // Shadow layers on shapes are not drawn by hardware acceleration on older Android
        // versions, so this view renders on a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mShadowPaint.setColor(Color.WHITE);
        // The shadow colour is black with alpha 0x33 (about 20%), centred with no offset.
        mShadowPaint.setShadowLayer(mShadowRadius, 0, 0, 0x33000000);
        mBgPaint.setColor(Color.WHITE);
        int padding = (int) mShadowRadius;
        // This replaces any padding set in XML, because it runs after the super constructor has
        // read the attributes.
        setPadding(padding, padding, padding, padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The inset keeps the blur inside the view bounds; for example, a 300x200 view at density
        // 3 gets a card from (18,18) to (282,182).
        mRect.set(mShadowRadius, mShadowRadius, getWidth() - mShadowRadius, getHeight() - mShadowRadius);
        canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mShadowPaint);
        canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mBgPaint);
        // Children are drawn after onDraw returns, so they always sit on top of the card.
        super.onDraw(canvas);
    }
}
