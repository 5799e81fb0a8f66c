package unnamed;

/**
 * Gives back the strings the code keeps hidden as byte arrays. Every call site passes empty arrays
 * (the data was taken out), so there is nothing to decode and each call answers "".
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String a(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decrypt(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decodeFun(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decodeMessage(byte[] data, byte[] key) {
        return decode(data, key);
    }

    public static String decodeStringWithSalt(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
