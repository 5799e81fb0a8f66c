/*
 * A text view, built on a custom-font text view, that paints its glyphs with a vertical two-color
 * gradient. The colors start from fixed defaults and can be overridden by XML attributes in init.
 * A new shader is built whenever the view's size changes, and it is attached to the paint again
 * before each draw.
 */
package com.comm.common_res.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrilor.libary.font.TsFontTextView;
import com.pelnovo.tianqi.R;

import unnamed.StringDecoder;

/**
 * 渐变字体
 */
public class GradientTextView extends TsFontTextView {

    private int mStartColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private int mEndColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private LinearGradient mLinearGradient;

    public GradientTextView(@NonNull Context context) {
        super(context);
        init(context,null);
    }

    public GradientTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public GradientTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        if(attrs == null){
            return;
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, com.caldara.main.app.R.styleable.GradientTextView);
        if(ta == null){
            return;
        }
        // Attribute index 1 supplies the start color and index 0 the end color, and each falls
        // back to white when that attribute is absent.
        mStartColor = ta.getColor(1,getResources().getColor(R.color.white));
        mEndColor = ta.getColor(0,getResources().getColor(R.color.white));
        ta.recycle();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs from half the height down to the bottom with CLAMP. For a 40 px tall
        // view, rows 0 to 20 get the start color, and the blend to the end color happens between
        // 20 and 40.
        mLinearGradient = new LinearGradient(0, h / 2, 0, h, mStartColor, mEndColor,Shader.TileMode.CLAMP);
        getPaint().setShader(mLinearGradient);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Attaches the shader before every draw; before the first size change mLinearGradient is
        // null, which clears any shader on the paint.
        getPaint().setShader(mLinearGradient);
        super.onDraw(canvas);
    }
}
