/*
 * Turns labels already present in a TextView's text into tappable, recoloured links that report
 * taps to a LinkClickListener2. The text is copied into a SpannableStringBuilder, and a
 * ClickableSpan is attached over the first occurrence of each label. LinkMovementMethod is then
 * installed, so touches reach those spans. The label strings and colours come from
 * AppHolder.context, which must be set before this class is first loaded.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelnovo.tianqi.R;

public class PolicyTextHelper {

    /**
     * Resolved once, when the class initialises, in the language active at that moment. Later
     * locale changes are not picked up.
     */
    public static final String policyText =
            AppHolder.context.getString(R.string.user_policy);
    public static final String protocolText =
            AppHolder.context.getString(R.string.user_protocal);

    /**
     * 设置用户协议与隐私政策高亮并可点击
     */
    public static void setClickableAgreementText(
            TextView textView,
            LinkClickListener2 listener
    ) {

        if (textView == null) return;

        // Works on the view's current text, so the text must be set before this call. Any spans
        // already on it are dropped by toString.
        String fullText = textView.getText().toString();

        // The highlight colour is the background painted while a link is being pressed. A lookup
        // failure is only logged, and span setup continues.
        try {
            textView.setHighlightColor(
                    ContextCompat.getColor(
                            AppHolder.context,
                            R.color.color_user_protocal_hint
                    )
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(fullText);

        // ===== 定位文本 =====
        int protocalStart = fullText.indexOf(protocolText);
        int protocolEnd   = protocalStart + protocolText.length();

        int policyStart   = fullText.indexOf(policyText);
        int policyEnd     = policyStart + policyText.length();

        // ===== 点击事件 =====
        ClickableSpan protocolSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A null listener still leaves the text styled as a link, but taps do nothing.
                if (listener != null) {
                    listener.onProtocolClick();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(
                        ContextCompat.getColor(
                                AppHolder.context,
                                R.color.color_user_protocal_highlight
                        )
                );
                ds.setUnderlineText(false);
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
                ds.setColor(
                        ContextCompat.getColor(
                                AppHolder.context,
                                R.color.color_user_protocal_highlight
                        )
                );
                ds.setUnderlineText(false);
            }
        };

        // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the link.
        builder.setSpan(protocolSpan, protocalStart, protocolEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(policySpan, policyStart, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(builder);

        // Without this movement method, touches are not routed to ClickableSpan.onClick and the
        // links do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
    }


    /**
     * Same technique for one caller-chosen keyword. A tap on it reports onProtocolClick, so
     * callers reuse that callback for any single link.
     */
    public static void setClickableText(
            TextView textView,
            String keyword,
            LinkClickListener2 listener
    ) {

        if (textView == null) return;

        String fullText = textView.getText().toString();

        try {
            textView.setHighlightColor(
                    ContextCompat.getColor(
                            AppHolder.context,
                            R.color.color_user_protocal_hint
                    )
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(fullText);

        // ===== 定位关键字 =====
        int start = fullText.indexOf(keyword);
        int end   = start + keyword.length();

        // ===== 点击事件 =====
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
                ds.setColor(
                        ContextCompat.getColor(
                                AppHolder.context,
                                R.color.color_user_protocal_highlight
                        )
                );
                ds.setUnderlineText(false);
            }
        };

        builder.setSpan(protocolSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
    }
}
