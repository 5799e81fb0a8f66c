/*
 * URL-decodes text as UTF-8, returning null for null and the input unchanged when decoding fails.
 */
package unnamed;

import java.net.URLDecoder;

/**
 * H5 页面传来的埋点参数是 URL 编码的文本：解码后交给 JSON 解析，解不了的原样返回
 */
public final class TextTransformer {

    private TextTransformer() {
    }

    public static String transform(String text) {
        if (text == null) {
            return null;
        }
        // Text with a broken escape such as "50%" makes decode throw, so it comes back as given.
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
