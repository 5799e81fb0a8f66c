/*
 * Builds a device description from fixed text, the app version and one JVM system property.
 */
package unnamed;

public class SystemInfo {
    public static String getSystemProperty() {
        // Any failure, or an unset property, leaves null, which the concatenation in getDeviceInfo
        // renders as "null".
        String sysPro = null;
        try {
            sysPro = System.getProperty(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        } catch (Exception e) {
        }

        return sysPro;
    }

    public static String getDeviceInfo() {

        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + AppVersionProvider.getVersion() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + getSystemProperty();
    }
}
