/*
 * Relative-layout tip row with a scrolling text, an icon and a separate background view. The
 * setters forward to those three children, and clicks are reported to the Tracker.
 */
package com.pelnovo.weather.comm;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.pelnovo.weather.main.view.QjMarqueeTextView;

import unnamed.FontUtils;
import unnamed.StringDecoder;

public class QjCommTipsViewBak extends RelativeLayout implements View.OnClickListener {
    /**
     * None of the three child fields is assigned here, so they must be set before any setter runs.
     */
    public QjMarqueeTextView textView;
    public ImageView iconView;
    /**
     * Receives the resource from setBackgroud, so the row's own background is left unchanged.
     */
    public View backgroundView;

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getTextView(){
        return textView;
    }

    public void setBackgroud(int resId) {
        backgroundView.setBackgroundResource(resId);
    }

    /**
     * 设置描述内容
     */
    public void setDesc(String text) {
        textView.setText(text);
    }

    public void setDescSize(int dp) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        // Logs the pixel size that results from the dp value; 16 dp at density 2 gives 32.0.
        Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + textView.getTextSize());
    }

    public void setFont(FontUtils.FontType fontType) {
        FontUtils.setFont(textView, fontType);
    }

    public void setIcon(Drawable icon) {
        iconView.setImageDrawable(icon);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
    }

    public void setIconVisible(int visible) {
        // Accepts View.VISIBLE, View.INVISIBLE or View.GONE.
        iconView.setVisibility(visible);
    }

    @Override
    public void onClick(View v) {
        // Forwards the clicked view to the Tracker and does nothing else.
        Tracker.onClick(v);
    }

    protected QjCommTipsViewBak() {
        super(null);
    }
}
