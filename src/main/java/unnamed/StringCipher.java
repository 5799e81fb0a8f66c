package unnamed;

/** Hidden strings, as {@link StringDecoder}: the data was taken out, so each call answers "". */
public final class StringCipher {

    private StringCipher() {
    }

    public static String decode(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
