/*
 * Shows a line of text that fits the view as a still TextView, and runs longer text through a
 * CustomerLayout loop whose duration grows with the text length. updateText and setText2 store new
 * text and rebuild right away, but buildText waits until onMeasure has recorded a positive width.
 * onMeasure then builds only when text is set and the view has no children. applyTextColor and
 * setSelectColor change the colors of the built views, and getCurrentAnimator exposes the loop's
 * animator once a CustomerLayout has been created.
 */
package com.comm.widget.marqueeview;

import android.animation.AnimatorSet;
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
import unnamed.FontSizeConfig;
import unnamed.StringDecoder;

public class MarqueeView extends LinearLayout {

    public String text;
    public boolean selected;
    public boolean bold;
    public int gravity;
    public int duration;
    public int colorRes;
    public float textSize = 18.0f;
    public CustomerLayout scrollLayout;
    public TextView textView;
    public int viewWidth;
    public float minWidth;
    public int textWidth;
    public int iconRes = R.mipmap.comm_title_location_black;
    public int gap = DensityUtils.dpToPx(getContext(), 4F);
    public AnimatorSet animatorSet;

    public MarqueeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        duration = 6000;
        colorRes = R.color.widget_white;
        gravity = Gravity.LEFT;
        minWidth = -1;
        setOrientation(HORIZONTAL);
        readStyle(context, attrs);
    }

    public final void readStyle(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.caldara.main.app.R.styleable.MarqueeView_Des);
        minWidth = typedArray.getDimension(0, -1);
        typedArray.recycle();
    }


    /**
     * Passes -1 and 0 so the current iconRes and gap stay, and passes no shared animator set.
     */
    public void setText2(String text, boolean bold) {
        updateText(text, bold, -1, 0, null);
    }

    /**
     * bold is stored on every call, but nothing rebuilds unless the text is non-empty and differs
     * from the current one, so repeating the same text keeps a running scroll going. The duration
     * is recomputed from the new text before buildText uses it.
     */
    public void updateText(String text, boolean bold, int iconRes, int gap, AnimatorSet animatorSet) {
        this.bold = bold;
        if (!TextUtils.equals(this.text, text) && !TextUtils.isEmpty(text)) {
            this.duration = durationFor(text);
            this.text = text;
            if (iconRes > 0)
                this.iconRes = iconRes;
            if (gap > 0)
                this.gap = gap;
            this.animatorSet = animatorSet;
            buildText();
        }
    }

    /**
     * Only the static textView is recolored here. selected takes effect on the next buildText,
     * where it picks the bold typeface.
     */
    public void applyTextColor(int colorRes, boolean selected) {
        this.colorRes = colorRes;
        this.selected = selected;
        if (null != textView) {
            textView.setTextColor(ContextCompat.getColor(getContext(), this.colorRes));
        }
    }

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
        // Once big font mode is seen, textSize stays 24 for later builds because nothing sets it
        // back.
        if (FontSizeConfig.Companion.getInstance().isBigFontMode()) {
            textSize = 24.0f;
        }
        textView.setTextSize(DensityUtils.toTextSize(getContext(), textSize));
        textView.setSingleLine();
        textView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        textView.measure(0, 0);
        textWidth = textView.getMeasuredWidth();
        //选中加粗显示
        if (selected) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            textView.setTypeface(Typeface.DEFAULT);
        }
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + textWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + textView.getText().toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + viewWidth);
        // Compares the natural text width with the width from onMeasure. The scroll layout gets
        // the same duration, color and converted size, so both of its copies match the static
        // look.
        if (textWidth <= viewWidth) {
            setGravity(gravity);
            addView(textView);
        } else {
            scrollLayout = new CustomerLayout(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            scrollLayout.configure(text, duration, DensityUtils.toTextSize(getContext(), textSize), colorRes, animatorSet);
            addView(scrollLayout, params);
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

    // 滚动时长随文本长度增加
    public int durationFor(String txt) {
        // Integer math gives 600 ms per character, so 5 characters give 3000 and 20 give 12000.
        // Very short text therefore loops faster than the 6000 default used for empty text.
        if (TextUtils.isEmpty(txt)) {
            return 6 * 1000;
        } else {
            return (txt.length() * 6000 / 10);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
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
     * The select flag only affects the scroll layout's copies. The static textView always gets
     * app_theme_text_color, and that color is also kept for the next buildText.
     */
    public void setSelectColor(boolean select) {
        colorRes = R.color.app_theme_text_color;
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        }
        if (scrollLayout != null) {
            scrollLayout.setSelectColor(select);
        }
    }


}
