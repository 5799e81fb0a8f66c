/*
 * Configures the shared NetworkClient in one static call: footer label, debug off, the header
 * interceptor, then fixed and LabelResolver-derived params committed by apply(). It matches
 * AppInitializer.initRequestConfig except that it adds no getHeaderLabel param. Exceptions are
 * printed and swallowed.
 */
package unnamed;

public class RequestConfigurator {

    public static void configureRequests() {
        try {
            NetworkClient.getInstance().config()
                    .setLabel(LabelResolver.getFooterLabel())
                    .setDebug(false)
                    .setInterceptor(RequestHeaderInterceptor.getInstance())
                    .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                    .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                    .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), LabelResolver.getFooterLabel())
                    .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), LabelResolver.getShareLabel())
                    .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), LabelResolver.getAltLabel())
                    .addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), LabelResolver.getTypeLabel())
                    .apply();
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }
}
