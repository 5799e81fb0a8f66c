/*
 * Bolds part of a spannable text in place and shows it; the span stays on the caller's builder
 * afterwards.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * 把一段文字的 [start, end) 部分加粗后显示到 TextView
 */
public class SpanTextHelper {

    public static void setSpanText(Context context, SpannableStringBuilder text, int start, int end, TextView textView) {
        if (textView == null || text == null) {
            return;
        }
        // The end is clipped to the text length, so for a length of 5, start 2 and end 10 bolds
        // characters 2 to 5; a start out of range shows the text plain.
        int to = Math.min(end, text.length());
        if (start >= 0 && start < to) {
            text.setSpan(new StyleSpan(Typeface.BOLD), start, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
    }
}
