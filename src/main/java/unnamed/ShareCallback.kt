/*
 * Handles share events. Only errors have an effect: if the error message contains a decoded
 * marker, a toast is shown whose middle text depends on which platform failed. Start, result and
 * cancel events are ignored.
 */
package unnamed

import android.text.TextUtils

/**
 * 分享回调函数
 */
class ShareCallback : ShareListener {
    override fun onStart(platform: Int) {

    }

    override fun onResult(platform: Int) {
    }

    override fun onError(platform: Int, t: Throwable?) {
        // A null throwable or an empty message shows nothing.
        if (t == null || TextUtils.isEmpty(t.message))
            return
        val message = t.message
        var n: String
        // The match is case-sensitive because ignoreCase is false.
        if (message!!.contains(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                false
            )
        ) {
            // This is the default middle text. It is replaced only when the platform's decimal
            // string equals one of the decoded values compared below.
            n = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (TextUtils.equals(platform.toString(), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                || TextUtils.equals(
                    platform.toString(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ) {
                n = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else if (TextUtils.equals(
                    platform.toString(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            ) {
                n = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            ToastUtils.show(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        n +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }

    override fun onCancel(platform: Int) {
    }
}
