/*
 * Holds text constants and precompiled patterns, all built from StringDecoder.a when the class
 * loads. It also offers a helper that reports whether a whole text fits a pattern. Only pattern1
 * has a named wrapper; the other patterns are used by passing them to matchesPattern directly.
 * Because every field is static and final, the values are fixed for the life of the process.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能：提供常用的正则匹配工具
 */
public class RegexValidator {
    // 字符串常量
    public static final String text1 = StringDecoder.a(new byte[]{},
            new byte[]{});
    public static final String text2 = StringDecoder.a(new byte[]{},
            new byte[]{});
    public static final String text3 = StringDecoder.a(new byte[]{}, new byte[]{});
    public static final String text4 = StringDecoder.a(new byte[]{},
            new byte[]{});
    public static final String text5 = StringDecoder.a(new byte[]{}, new byte[]{});
    public static final String text6 = StringDecoder.a(new byte[]{}, new byte[]{});
    public static final String text7 = StringDecoder.a(new byte[]{}, new byte[]{});
    public static final String text8 = StringDecoder.a(new byte[]{},
            new byte[]{});
    public static final String text9 = StringDecoder.a(new byte[]{}, new byte[]{});
    public static final String text10 = StringDecoder.a(new byte[]{}, new byte[]{});
    public static final String text11 = StringDecoder.a(new byte[]{}, new byte[]{});
    public static final String text12 = StringDecoder.a(new byte[]{},
            new byte[]{});

    // 预编译正则表达式
    public static final Pattern pattern1 = Pattern.compile(StringDecoder.a(new byte[]{},
            new byte[]{}));
    /**
     * Each pattern is compiled once when the class loads. An invalid expression would throw
     * PatternSyntaxException there, and the whole class would fail to initialize, not just the one
     * field.
     */
    public static final Pattern pattern2 = Pattern.compile(StringDecoder.a(new byte[]{},
            new byte[]{}));
    public static final Pattern pattern3 = Pattern.compile(StringDecoder.a(new byte[]{}, new byte[]{}));
    public static final Pattern pattern4 = Pattern.compile(StringDecoder.a(new byte[]{},
            new byte[]{}));
    public static final Pattern pattern5 = Pattern.compile(StringDecoder.a(new byte[]{},
            new byte[]{}));
    public static final Pattern pattern6 = Pattern.compile(StringDecoder.a(new byte[]{}, new byte[]{}));
    public static final Pattern pattern7 = Pattern.compile(StringDecoder.a(new byte[]{}, new byte[]{}));
    public static final Pattern pattern8 = Pattern.compile(StringDecoder.a(new byte[]{}, new byte[]{}));
    public static final Pattern pattern9 = Pattern.compile(StringDecoder.a(new byte[]{}, new byte[]{}));
    public static final Pattern pattern10 = Pattern.compile(StringDecoder.a(new byte[]{}, new byte[]{}));
    public static final Pattern pattern11 = Pattern.compile(StringDecoder.a(new byte[]{}, new byte[]{}));
    public static final Pattern pattern12 = Pattern.compile(StringDecoder.a(new byte[]{},
            new byte[]{}));

    /**
     * 核心匹配方法：统一处理文本匹配逻辑
     * @param pattern 编译后的正则对象
     * @param text 待匹配文本
     * @return 是否匹配
     */
    public static boolean matchesPattern(Pattern pattern, String text) {
        // Null and empty text both return false before the pattern is consulted. A pattern that
        // would accept an empty string still yields false here.
        if (TextUtils.isEmpty(text)) return false;
        // The pattern must not be null, because it is dereferenced here once the text is
        // non-empty.
        Matcher matcher = pattern.matcher(text);
        // matches() requires the entire input to fit, unlike find(). For example, a digits-only
        // pattern accepts "123" but rejects "123a".
        return matcher.matches();
    }

    // 使用第一个正则进行匹配
    public static boolean matchesPattern1(String text) { return matchesPattern(pattern1, text); }
}
