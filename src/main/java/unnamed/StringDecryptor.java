package unnamed;

/** Hidden strings, as {@link StringDecoder}: the data was taken out, so each call answers "". */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String decrypt(byte[] data, byte[] key) {
        return StringDecoder.decode(data, key);
    }
}
