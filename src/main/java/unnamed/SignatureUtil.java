package unnamed;

/** Signs a request: the hex digest ({@link HashUtil}) of the two secret-led parts joined. */
public final class SignatureUtil {

    private SignatureUtil() {
    }

    public static String sign(String first, String second) {
        return HashUtil.hash(first + second);
    }
}
