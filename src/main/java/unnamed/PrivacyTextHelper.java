/*
 * Turns a TextView's existing plain text into styled spans. setPrivacyClick makes the protocol and
 * policy phrases into clickable links that call back a listener. highlightWords colors the whole
 * text and the first occurrence of given keywords. Both copy the current text into a
 * SpannableStringBuilder, attach ClickableSpans with no underline, set a press highlight color and
 * install LinkMovementMethod so the spans react to touches. The two phrases are read from string
 * resources when the class is first loaded, so AppConfig must be ready by then.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelnovo.tianqi.R;

/**
 * 隐私政策富文本
 */
public class PrivacyTextHelper {
    public static final String policyText = AppConfig.getInstance().getString(R.string.regular_policy);
    public static final String protocolText = AppConfig.getInstance().getString(R.string.regular_protocal);

    // 为协议与隐私政策文字设置可点击样式
    public static void setPrivacyClick(TextView textView, final OnPrivacyClickListener listener) {
        if (textView == null) return;
        String text = textView.getText().toString();

        try {
            // 高亮颜色
            textView.setHighlightColor(ContextCompat.getColor(AppConfig.getInstance().getContext(), R.color.regular_highlight_hint));
        } catch (Exception e) {
            e.printStackTrace();
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(text);

        // Only the first occurrence of each phrase is linked; for the text "Read A and B" with
        // protocolText "A", start is 5 and end is 6.
        int protocolStart = text.indexOf(protocolText);
        int protocolEnd = protocolText.length() + protocolStart;
        int policyStart = text.indexOf(policyText);
        int policyEnd = policyText.length() + policyStart;

        ClickableSpan protocolSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onProtocolClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(AppConfig.getInstance().getLinkColor());
                ds.setUnderlineText(false);// 不添加下划线
            }
        };
        ClickableSpan policySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onPolicyClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(AppConfig.getInstance().getLinkColor());
                ds.setUnderlineText(false);// 不添加下划线
            }
        };
        // Exclusive on both ends, so text inserted at a span's edge does not join the link.
        spannableStringBuilder.setSpan(protocolSpan, protocolStart, protocolEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(policySpan, policyStart, policyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(spannableStringBuilder);
        // LinkMovementMethod routes taps to the ClickableSpans; without it, onClick never fires.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder);
    }

    public static void highlightWords(final TextView textView, final int textColor, final int clickColor, final String... keywords) {
        if (textView == null) return;
        final String text = textView.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        try {
            // 高亮颜色
            textView.setHighlightColor(ContextCompat.getColor(AppConfig.getInstance().getContext(), R.color.regular_highlight_hint));
        } catch (Exception e) {
            e.printStackTrace();
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(text);

        // 整体文本高亮设置
        if (clickColor != 0) {
            try {
                spannableStringBuilder.setSpan(new ClickableSpan() {

                    // The click handler does nothing, so this span only changes the text color.
                    @Override
                    public void onClick(@NonNull View widget) {

                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ContextCompat.getColor(AppConfig.getInstance().getContext(), clickColor));
                        ds.setUnderlineText(false);// 不添加下划线
                    }
                }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 关键词特别高亮设置
        for (String keyword : keywords) {
            int textStart = text.indexOf(keyword);
            int textEnd = textStart + keyword.length();// 有关键字起始index与结束index。
            // Stops at the first keyword that is not found, so keywords after it are skipped even
            // if they are present.
            if (textStart == -1) {
                break;
            }
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // A textColor of 0 falls back to the app-wide highlight color.
                    ds.setColor(textColor != 0 ? textColor : AppConfig.getInstance().getHighlightColor());
                    ds.setUnderlineText(false);// 不添加下划线
                }
            }, textStart, textEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableStringBuilder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder);
    }

    /**
     * Uses the default highlight color for the keywords and applies no whole-text color.
     */
    public static void highlightDefault(final TextView textView, final String... keywords) {
        highlightWords(textView, 0, 0, keywords);
    }
}
