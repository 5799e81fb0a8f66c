/*
 * OkHttp interceptor that reads a marker header from each request and maps it to one of eight
 * branches. Each branch sets a value on RetrofitHolder and rebuilds the request with headers made
 * by RequestParamsBuilder for the URL's encoded path. The request then goes through
 * RetryInterceptor. For URLs that contain the subtitle label, the response's date header is kept
 * as server time, both in the static ServerClock.serverTime and in preferences under
 * serverDateKey. One instance is shared through getInstance.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Date;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestHeaderInterceptor implements Interceptor {
    public static volatile RequestHeaderInterceptor instance;
    /**
     * Preference key under which the server time is persisted, in milliseconds since the epoch.
     */
    public static final String serverDateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Double-checked locking on a volatile field, the same as the other singletons.
     */
    public static RequestHeaderInterceptor getInstance() {
        if (instance == null) {
            synchronized (RequestHeaderInterceptor.class) {
                if (instance == null) {
                    instance = new RequestHeaderInterceptor();
                }
            }
        }
        return instance;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        String headerValue = request.headers().get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.e("", StringDecoder.decode(new byte[]{}, new byte[]{}) + headerValue);
        // A missing or empty marker header skips the rewrite, and the request is sent unchanged.
        if (!TextUtils.isEmpty(headerValue)) {
            // map the header value to its branch by hash first, then by equality
            int headerType = -1;
            // The equals check inside each case guards against two different strings that share a
            // hash. Any value that matches no case leaves headerType at -1, and the request goes
            // out as it arrived.
            switch (headerValue.hashCode()) {
                case -2069650917:
                    if (headerValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        headerType = 4;
                    }
                    break;
                case -1958251941:
                    if (headerValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        headerType = 6;
                    }
                    break;
                case -730787198:
                    if (headerValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        headerType = 3;
                    }
                    break;
                case -399901757:
                    if (headerValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        headerType = 5;
                    }
                    break;
                case 3599307:
                    if (headerValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        headerType = 0;
                    }
                    break;
                case 114981001:
                    if (headerValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        headerType = 2;
                    }
                    break;
                case 1223440372:
                    if (headerValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        headerType = 1;
                    }
                    break;
                case 1968600364:
                    if (headerValue.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        headerType = 7;
                    }
                    break;
                default:
                    break;
            }
            switch (headerType) {
                case 0:
                    // The holder value is set before the headers are rebuilt, so whatever
                    // RequestParamsBuilder reads from it sees this branch's value.
                    RetrofitHolder.getInstance().setHeaderValue(LabelResolver.getTypeLabel());
                    // headers() replaces every existing header, the marker header included, so
                    // only the built set goes to the server.
                    request = request.newBuilder().headers(RequestParamsBuilder.getInstance().buildHeaders(StringDecoder.decode(new byte[]{}, new byte[]{}), request.url().encodedPath())).build();
                    break;
                case 1:
                    Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + LabelResolver.getFooterLabel());
                    Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url().encodedPath());
                    RetrofitHolder.getInstance().setHeaderValue(LabelResolver.getFooterLabel());
                    request = request.newBuilder().headers(RequestParamsBuilder.getInstance().buildHeaders(StringDecoder.decode(new byte[]{}, new byte[]{}), request.url().encodedPath())).build();
                    break;
                case 2:
                    // Read from the original URL before the rebuild, because the value is added as
                    // a header afterwards.
                    String timeUnit = httpUrl.queryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    RetrofitHolder.getInstance().setHeaderValue(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The two addHeader calls come after headers() on purpose; placed before it,
                    // they would be wiped by the replacement.
                    request = request.newBuilder()
                            .headers(RequestParamsBuilder.getInstance().buildHeaders(StringDecoder.decode(new byte[]{}, new byte[]{}), request.url().encodedPath()))
                            .addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                            .addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), timeUnit).build();
                    break;
                case 3:
                    // Branches 3 and 4 differ only in the key passed to buildHeaders. Both clear
                    // the holder value.
                    RetrofitHolder.getInstance().setHeaderValue("");
                    request = request.newBuilder().headers(RequestParamsBuilder.getInstance().buildHeaders(StringDecoder.decode(new byte[]{}, new byte[]{}), request.url().encodedPath())).build();
                    break;
                case 4:
                    RetrofitHolder.getInstance().setHeaderValue("");
                    request = request.newBuilder().headers(RequestParamsBuilder.getInstance().buildHeaders(StringDecoder.decode(new byte[]{}, new byte[]{}), request.url().encodedPath())).build();
                    break;
                case 5:
                    RetrofitHolder.getInstance().setHeaderValue(LabelResolver.getShareLabel());
                    request = request.newBuilder().headers(RequestParamsBuilder.getInstance().buildHeaders(StringDecoder.decode(new byte[]{}, new byte[]{}), request.url().encodedPath())).build();
                    break;
                case 6:
                    RetrofitHolder.getInstance().setHeaderValue(LabelResolver.getAltLabel());
                    request = request.newBuilder().headers(RequestParamsBuilder.getInstance().buildHeaders(StringDecoder.decode(new byte[]{}, new byte[]{}), request.url().encodedPath())).build();
                    break;
                case 7:
                    RetrofitHolder.getInstance().setHeaderValue(LabelResolver.getHeaderLabel());
                    request = request.newBuilder().headers(RequestParamsBuilder.getInstance().buildHeaders(StringDecoder.decode(new byte[]{}, new byte[]{}), request.url().encodedPath())).build();
                    // Logs the full URL of the rewritten request.
                    Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url());
                    break;
                default:
                    break;
            }
        }
        if (request == null) {
            throw new IOException();
        }
        // The rewritten request is sent through RetryInterceptor together with the original chain,
        // and its response is returned as is.
        Response response = RetryInterceptor.getInstance().proceedWithRetry(request, chain);
        if (response != null) {
            Headers headers = response.headers();
            String url = String.valueOf(request.url());
            // Only responses for URLs that contain the subtitle label update the server clock.
            if (headers != null && !TextUtils.isEmpty(url) && url.contains(LabelResolver.getSubtitleLabel())) {
                // OkHttp's getDate returns null when the header is missing or cannot be parsed, so
                // the stored time is left as it was.
                Date date = headers.getDate(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (date != null) {
                    ServerClock.serverTime = date.getTime();
                    PreferenceHelper.getInstance().putLong(serverDateKey, date.getTime());
                }
            }
        }
        return response;
    }
}
