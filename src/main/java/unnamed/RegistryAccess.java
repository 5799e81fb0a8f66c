/*
 * Holds three decoded key constants and exposes PreferenceHelper's shared instance through
 * getRegistry, which adds no behavior of its own.
 */
package unnamed;

public class RegistryAccess {

    public static final String keyRegistryA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyRegistryB = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String keyRegistryC = StringDecoder.decode(new byte[]{},
                                                               new byte[]{});

    public static PreferenceHelper getRegistry() {
        return PreferenceHelper.getInstance();
    }
}
