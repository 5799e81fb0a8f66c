/*
 * Shows a line of text that is laid out once its width is known. Short text sits still with the
 * chosen gravity, and text wider than the view becomes a system TextView marquee. onMeasure
 * records the offered width and calls buildText only while text is set and no child exists, so a
 * reused view keeps its content. setSelectColor switches between two colors and recolors the
 * current text.
 */
package com.comm.widget.marqueeview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelnovo.tianqi.R;

import unnamed.DensityUtils;
import unnamed.StringDecoder;

public class HomeMarqueeView extends LinearLayout {

    public String text;
    public boolean bold;
    public int gravity;
    public int duration;
    public int colorRes;
    /**
     * This size is final, unlike the size in MarqueeView, and it goes through
     * DensityUtils.toTextSize before being applied.
     */
    public final float textSize = 18.0f;
    public CustomerLayout scrollLayout;
    public TextView textView;
    public int viewWidth;
    public float minWidth;
    public int textWidth;
    public int iconRes = R.mipmap.comm_title_location_white;
    public int gap = DensityUtils.dpToPx(getContext(), 4F);

    public HomeMarqueeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMarqueeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        duration = 6000;
        colorRes = R.color.widget_white;
        gravity = Gravity.LEFT;
        minWidth = -1;
        setOrientation(HORIZONTAL);
        readStyle(context, attrs);
    }

    /**
     * Reads the first attribute of the MarqueeView_Des styleable as a dimension. When the layout
     * does not set it, minWidth stays -1.
     */
    public final void readStyle(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.caldara.main.app.R.styleable.MarqueeView_Des);
        minWidth = typedArray.getDimension(0, -1);
        typedArray.recycle();
    }

    /**
     * Focus in touch mode is needed because the platform TextView only runs its marquee while
     * selected or focused. A repeat limit of -1 repeats without end.
     */
    public final void applyMarqueeStyle(TextView tv) {
        //要实现跑马灯的效果，需要下面这些属性的设置
        tv.setFocusable(true);//设置能获得焦点
        tv.setFocusableInTouchMode(true);// 设置在触摸模式下能获得焦点
        tv.setSingleLine();// 默认单行显示
        tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);// 设置跑马灯效果
        tv.setMarqueeRepeatLimit(-1);//设置跑马灯 重复次数
    }


    /**
     * Returns early until onMeasure has stored a positive width, then rebuilds from scratch and
     * measures the text at its natural single-line width with measure(0, 0). In a 120-wide view,
     * text 90 wide is added as is under the stored gravity, while text 200 wide is stretched to
     * full width and set to marquee.
     */
    public final void buildText() {
        if (viewWidth <= 0) {
            return;
        }
        if (getChildCount() > 0) {
            removeAllViews();
        }
        if (null != scrollLayout) {
            scrollLayout.stopScroll();
        }
        textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(DensityUtils.toTextSize(getContext(), textSize));
        textView.setSingleLine();
        textView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        textView.measure(0, 0);
        textWidth = textView.getMeasuredWidth();
        //选中加粗显示
        if (bold) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTypeface(Typeface.DEFAULT);
        }
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + textWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + textView.getText().toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewWidth);
        if (textWidth <= viewWidth) {
            setGravity(gravity);
            addView(textView);
        } else {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            addView(textView, params);
            applyMarqueeStyle(textView);
        }
    }

    public ObjectAnimator getCurrentAnimator() {
        if (null != scrollLayout) {
            return scrollLayout.getCurrentAnimator();
        }
        return null;
    }

    public CharSequence getText() {
        return text;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the size of the width spec whatever its mode, so an unspecified spec can give 0
        // and keep buildText from running.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        //如果是复用的,就不需要重新创建了
        if (!TextUtils.isEmpty(text) && getChildCount() == 0) {
            buildText();
        }
    }

    public void setContentGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * true picks color_black_a80 and false picks widget_white. The choice is kept in colorRes for
     * the next buildText and is also forwarded to scrollLayout when one exists.
     */
    public void setSelectColor(boolean select) {
        if (select) {
            colorRes = R.color.color_black_a80;
        } else {
            colorRes = R.color.widget_white;
        }
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
        if (scrollLayout != null) {
            scrollLayout.setSelectColor(select);
        }
    }


}
