/*
 * Turns the API's packed data field back into JSON text and hands back unchanged any input it
 * cannot unpack. The other public methods all call decode, which checks the prefix,
 * Base64-decodes, inflates the GZIP stream and reads the result as UTF-8.
 */
package unnamed;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * 接口返回的 data 字段：JSON 文本经 GZIP 压缩后再做 Base64 编码。
 * 各步骤方法都接受编码后或已解码的文本，已解码的文本原样返回，因此先后调用的次序不影响结果。
 */
public final class DataCodec {

    /** GZIP 头（1f 8b 08）经 Base64 编码后的前缀 */
    private static final String PACKED_PREFIX = "H4sI";

    private DataCodec() {
    }

    /** Base64 解码并解压，得到 UTF-8 文本 */
    public static String decode(String text) {
        // Null or unprefixed text is taken as already decoded and returned as is, which makes a
        // second call harmless.
        if (text == null || !text.startsWith(PACKED_PREFIX)) {
            return text;
        }
        try {
            byte[] packed = Base64.decode(text, Base64.DEFAULT);
            GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(packed));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies in 4096-byte chunks because the inflated length is not known up front.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException | IllegalArgumentException e) {
            return text;
        }
    }

    public static String decrypt(String text) {
        return decode(text);
    }

    public static String unzip(String text) {
        return decode(text);
    }

    public static String unpack(String text) {
        return decode(text);
    }

    public static String decodeToString(String text) {
        return decode(text);
    }

    public static String decodeText(String text) {
        return decode(text);
    }

    public static String toText(String text) {
        return decode(text);
    }

    public static String encode(String text) {
        return decode(text);
    }
}
