/*
 * Turns network failures into a toast. handleResponseError logs the message and starts from a
 * default text. It replaces that text according to the exception type: unknown host, socket
 * timeout, HTTP error, or one of four parse exceptions. It then shows the chosen text. HTTP errors
 * go through describeHttpError, which maps status codes 500, 404, 403, 401 and 307 to decoded
 * texts and falls back to the response message for any other code.
 */
package unnamed;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Http异常统一处理类
 */
public class HttpErrorHandler implements ResponseErrorListener {

        public final String describeHttpError(HttpException t) {
            // Example: code 502 matches none of the listed codes, so the HttpException's own
            // message is returned.
            return t.code() == 500 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : t.code() == 404 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : t.code() == 403 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : t.code() == 401 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : t.code() == 307 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : t.message();
        }

        @Override
        public void handleResponseError(Context context, Throwable t) {
            Logger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), t.getMessage());

            // 默认提示，下面按异常类型覆盖
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (t instanceof UnknownHostException) {
                errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (t instanceof SocketTimeoutException) {
                errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (t instanceof HttpException) {
                HttpException exception = (HttpException) t;
                errorMessage = describeHttpError(exception);
            } else if (t instanceof JsonParseException
                    || t instanceof ParseException
                    || t instanceof JSONException
                    || t instanceof JsonIOException) {
                errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // Any throwable outside the listed types, such as a plain IOException, reaches this
            // line with the default text.
            ToastUtils.show(errorMessage);
        }
}
