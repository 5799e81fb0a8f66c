/*
 * Implements the RC4 stream cipher with the static rc4Key. Each crypt call rebuilds the key
 * schedule with initState and XORs the input against a fresh keystream, so one call both encrypts
 * and decrypts and calls share no cipher state.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public class Rc4Cipher {

    public static String rc4Key = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static byte[] crypt(byte[] bytes) {
        int i = 0;
        int j = 0;
        byte[] initState = initState(rc4Key);
        byte[] output = new byte[bytes.length];
        // For each byte: advance i, add the state byte to j, swap the two entries, and XOR the
        // input with the byte at their summed index. Every index is masked with 255 because Java
        // bytes are signed.
        for (int index = 0; index < bytes.length; index++) {
            i = (i + 1) & 255;
            j = ((initState[i] & 255) + j) & 255;
            byte b = initState[i];
            initState[i] = initState[j];
            initState[j] = b;
            output[index] = (byte) (initState[(((initState[i] & 255) + (initState[j] & 255)) & 255)] ^ bytes[index]);
        }
        return output;
    }

    public static String decryptToString(byte[] bytesToBeEncrypted) {
        if (bytesToBeEncrypted == null)
            return null;
        return new String(Rc4Cipher.crypt(bytesToBeEncrypted));
    }

    public static byte[] initState(String key) {
        byte[] bytesKey = key.getBytes(StandardCharsets.UTF_8);
        byte[] state = new byte[256];
        for (int n = 0; n < 256; n++) {
            state[n] = (byte) n;
        }
        if (bytesKey.length == 0)
            return null;
        int j = 0;
        int keyIndex = 0;
        // The key index wraps at the key length so a short key repeats; a 5-byte key is used 51
        // full times plus one more byte.
        for (int i = 0; i < 256; keyIndex %= bytesKey.length, i++) {
            j = (((bytesKey[keyIndex] & 255) + (state[i] & 255)) + j) & 255;
            byte b = state[i];
            state[i] = state[j];
            state[j] = b;
            keyIndex++;
        }
        return state;
    }
}
