/*
 * Picks a base URL for each outgoing request from a selector header and reads the server clock
 * from some responses. processRequest reads the selector and compares it with five decoded
 * constants. On a match it sets the shared RetrofitHolder base URL to the matching LabelResolver
 * value and rebuilds the headers from RequestParamsBuilder for the request's encoded path.
 * processResponse works on its own, storing a response date into ServerClock.serverTime.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements ChainInterceptor {

    public final Context context;

    public HeaderInterceptor(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Request processRequest(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        //添加请求头参数
        Request newRequest = chain.request();
        Headers headers = newRequest.headers();
        if (headers != null) {
            // The selector is read from the chain's current request; an absent header gives null,
            // which the isEmpty check treats like an empty value, leaving the request unchanged.
            String label = headers.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.e("", StringDecoder.decode(new byte[]{}, new byte[]{}) + label);
            if(!TextUtils.isEmpty(label)) {
                // Branches are tested in order and the first equal constant wins; a value matching
                // none falls through, so the request goes on as it came in.
                if (label.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // setBaseUrl updates the RetrofitHolder singleton, so the choice is held in
                    // state shared across requests rather than on this request.
                    RetrofitHolder.getInstance().setBaseUrl(LabelResolver.getTypeLabel());
                    Logger.e("", StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Request.Builder.headers replaces the whole header set with the one built for
                    // this path, so the original headers, the selector included, survive only if
                    // buildHeaders returns them; addHeader then appends one more header with an
                    // empty value.
                    newRequest = newRequest.newBuilder()
                            .headers(RequestParamsBuilder.getInstance().buildHeaders(StringDecoder.decode(new byte[]{}, new byte[]{}), newRequest.url().encodedPath()))
                            .addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                            .build();
                    // Logs every header name with its value, only in this first branch.
                    Headers headers1 = newRequest.headers();
                    for (String name : headers1.names()) {
                        Log.w(StringDecoder.decode(new byte[]{}, new byte[]{}), name + StringDecoder.decode(new byte[]{}, new byte[]{}) + headers1.get(name));
                    }
                } else if (label.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    RetrofitHolder.getInstance().setBaseUrl(LabelResolver.getFooterLabel());
                    newRequest = newRequest.newBuilder()
                            .headers(RequestParamsBuilder.getInstance().buildHeaders(StringDecoder.decode(new byte[]{}, new byte[]{}), newRequest.url().encodedPath()))
                            .addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                            .build();
                } else if (label.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // This branch and the next two rebuild the headers the same way but add no
                    // extra empty-valued header.
                    RetrofitHolder.getInstance().setBaseUrl(LabelResolver.getShareLabel());
                    newRequest = newRequest.newBuilder()
                            .headers(RequestParamsBuilder.getInstance().buildHeaders(StringDecoder.decode(new byte[]{}, new byte[]{}), newRequest.url().encodedPath()))
                            .build();
                } else if (label.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    RetrofitHolder.getInstance().setBaseUrl(LabelResolver.getAltLabel());
                    newRequest = newRequest.newBuilder()
                            .headers(RequestParamsBuilder.getInstance().buildHeaders(StringDecoder.decode(new byte[]{}, new byte[]{}), newRequest.url().encodedPath()))
                            .build();
                } else if (label.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    RetrofitHolder.getInstance().setBaseUrl(LabelResolver.getSubtitleLabel());
                    newRequest = newRequest.newBuilder()
                            .headers(RequestParamsBuilder.getInstance().buildHeaders(StringDecoder.decode(new byte[]{}, new byte[]{}), newRequest.url().encodedPath()))
                            .build();
                    Logger.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + newRequest.url());
                }
            }
        } else {
            newRequest = null;
        }
        return newRequest;
    }

    @NonNull
    @Override
    public Response processResponse(@Nullable String url, @NonNull Interceptor.Chain chain, @NonNull Response response) {
        Request request = response.request();
        if (request != null) {
            Headers headers = response.headers();
            if (headers != null) {
                String s = String.valueOf(request.url());
                // A plain substring test on the full URL, so any request whose URL contains the
                // subtitle base label counts, whatever its path.
                if (!TextUtils.isEmpty(s) && s.contains(LabelResolver.getSubtitleLabel())) {
                    // getDate returns null when the header is missing or is not a valid HTTP date,
                    // leaving serverTime as it was; otherwise epoch milliseconds are stored.
                    Date serverDate = headers.getDate(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (serverDate != null) {
                        ServerClock.serverTime = serverDate.getTime();
                    }
                }
            }
        }
        // The response is passed on unchanged in every case.
        return response;
    }
}
