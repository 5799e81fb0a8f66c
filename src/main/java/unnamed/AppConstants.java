/*
 * Public static strings for the app's agreement and policy pages, a storage key, in-app routes and
 * browser links, each produced by StringDecoder.decode from two byte arrays. Because each value is
 * a method result and not a compile-time constant, each is computed once, in declaration order,
 * when the class initializes.
 */
package unnamed;

/**
 * Page addresses and routes the app opens: protocol / policy pages, in-app routes and browser links.
 */
public class AppConstants {

    public static final String USER_AGREEMENT_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PRIVACY_POLICY_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHILDREN_PRIVACY_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String THIRD_PARTY_SHARING_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String USER_AGREEMENT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEST_SOFT_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ROUTE_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ROUTE_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * These fields copy the field above them during static initialization, so they must stay
     * declared after their sources; declared earlier, they would read null.
     */
    public static final String userAgreementUrl = USER_AGREEMENT_URL;
    public static final String privacyPolicyUrl = PRIVACY_POLICY_URL;
    public static final String redPacketRoute = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String routeUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String routeBaseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String browserUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String altBrowserUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
}
