/*
 * Sends a request, reads the response body as text and parses it as a BaseResponse. On code 1110
 * it rebuilds the request with a timestamp taken from the response's Date header and a freshly
 * computed signature header, then sends it once more. retryCount is shared state on the single
 * static instance.
 */
package unnamed;

import android.text.TextUtils;

import com.comm.common_sdk.base.response.BaseResponse;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

// 重试拦截器
public class RetryInterceptor {
    public int retryCount;
    public static RetryInterceptor instance = new RetryInterceptor();

    public static RetryInterceptor getInstance() {
        return instance;
    }

    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response = proceedWithRetry(request, chain);
        return response;
    }

    public Response proceedWithRetry(Request request, Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(request);
        // peekBody copies the body, so the caller can still read the original response body
        // afterwards.
        String respStr = readBody(response.peekBody(Integer.MAX_VALUE));
        // Empty bodies, missing bodies and content types that MediaTypeUtil does not accept as
        // readable are returned unchanged, and the retry counter is reset.
        if (TextUtils.isEmpty(respStr) || response.body() == null || !MediaTypeUtil.isReadable(response.body().contentType())) {
            retryCount = 0;
            return response;
        }
        try {
            BaseResponse baseResponse = JsonUtils.fromJson(respStr, BaseResponse.class);
            // 返回码1110时最多重试两次，用响应头中的时间重新签名
            if (baseResponse.getCode() == 1110 && retryCount < 2) {
                retryCount++;
                // If the response has no parseable date header, the original request is resent
                // without a new timestamp or signature.
                Date dateMsg = response.headers().getDate(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String appId = request.headers().get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Request.Builder builder = request.newBuilder();
                if (dateMsg != null) {
                    builder.removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    builder.removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    String currentTimestamp = String.valueOf(dateMsg.getTime());
                    builder.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimestamp);
                    String encryptContent = request.url().encodedPath();
                    String sign = SignHelper.getInstance().getSign(AppContext.getContext());
                    // The signature is a hash over decoded literals interleaved with the app id
                    // from the request, the server-derived timestamp, the value from SignHelper,
                    // and the request's encoded path.
                    String signatureText = HashUtil.hash(StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}) + sign + StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptContent);
                    builder.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), signatureText);
                }
                // The retried response is returned without being parsed again, and retryCount is
                // not reset on this path. The limit of two therefore counts retries across
                // successive calls until a response returns through the non-retry path.
                return chain.proceed(builder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for non-1110 codes, for code 1110 once the limit is reached, and after any parse
        // exception.
        retryCount = 0;
        return response;
    }

    public final String readBody(ResponseBody body) {
        if (body == null) {
            return "";
        }
        String bodyStr = "";
        try {
            long contentLength = body.contentLength();
            BufferedSource source = body.source(); // 获取资源
            // Asking for Long.MAX_VALUE bytes buffers the whole body.
            source.request(Long.MAX_VALUE); // 请求全部数据
            Buffer buffer = source.getBuffer(); // 获取Buffer
            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(StandardCharsets.UTF_8); // 获取字符集
            }
            // Reading from a clone leaves the buffered bytes in place. A content length of 0 gives
            // an empty string, but an unknown length (-1) is still read. Any exception also yields
            // an empty string.
            bodyStr = contentLength == 0 ? "" : buffer.clone().readString(charset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bodyStr;
    }


}
