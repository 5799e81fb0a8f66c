/*
 * Holds one decoded string constant and an empty method that does nothing when called.
 */
package unnamed;

public class NoOpHelper {

    public static final String keyNoOp = StringDecoder.decode(new byte[]{},
                                                           new byte[]{});

    public static void doNothing() {
    }
}
