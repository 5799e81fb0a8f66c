/*
 * Holds string constants that are computed once, when the class is first initialized, and then
 * stay fixed for the life of the process. The two key parts are single decoded constants. Each
 * header prefix joins a label from LabelResolver with two decoded segments. The first six prefixes
 * use the default label, while the device-id and app-id prefixes use the stored label.
 */
package unnamed;

public class JsActionCodes {
    public static final String primaryKeyPart;
    public static final String secondaryKeyPart;
    public static final String deviceHeaderPrefix;
    public static final String deviceTokenPrefix;
    public static final String serialHeaderPrefix;
    public static final String signedHeaderPrefix;
    public static final String signatureHeaderPrefix;
    public static final String timestampHeaderPrefix;
    public static final String deviceIdHeaderPrefix;
    public static final String appIdHeaderPrefix;

    static {
        primaryKeyPart = StringDecoder.decode(new byte[]{}, new byte[]{});
        secondaryKeyPart = StringDecoder.decode(new byte[]{}, new byte[]{});

        // LabelResolver is called here during class initialization, so the prefixes reflect
        // whatever label it returns at that moment; later reads return the same cached strings.
        deviceHeaderPrefix = LabelResolver.getDefaultLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
        deviceTokenPrefix = LabelResolver.getDefaultLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
        serialHeaderPrefix = LabelResolver.getDefaultLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
        signedHeaderPrefix = LabelResolver.getDefaultLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
        signatureHeaderPrefix = LabelResolver.getDefaultLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
        timestampHeaderPrefix = LabelResolver.getDefaultLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Unlike the prefixes above, these two are built from the stored label rather than the
        // default one.
        deviceIdHeaderPrefix = LabelResolver.getStoredLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
        appIdHeaderPrefix = LabelResolver.getStoredLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
