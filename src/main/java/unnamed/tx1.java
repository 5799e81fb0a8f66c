package unnamed;

/**
 * 隐藏字符串的解码入口（与 {@link StringDecoder#decode} 同一件事）
 */
public final class tx1 {

    public static String a(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
