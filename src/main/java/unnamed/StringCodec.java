package unnamed;

/** Hidden strings, as {@link StringDecoder}: the data was taken out, so each call answers "". */
public final class StringCodec {

    private StringCodec() {
    }

    public static String propsFilter(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
