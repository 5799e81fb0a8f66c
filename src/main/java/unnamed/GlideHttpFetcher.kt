/*
 * Glide DataFetcher that loads a URL as an InputStream through an OkHttp Call.Factory. loadData
 * copies the URL and its headers into a request and enqueues it, with this object as the OkHttp
 * callback. onResponse or onFailure then passes the stream or the error to the stored Glide
 * callback. Glide calls cleanup after it has used the data, which closes the stream and the body,
 * and cancel aborts the pending call.
 */
package unnamed

import android.util.Log
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.util.ContentLengthInputStream
import com.bumptech.glide.util.Preconditions
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

class GlideHttpFetcher(
    private val client: Call.Factory,
    private val url: GlideUrl
) : DataFetcher<InputStream>, Callback {

    private var stream: InputStream? = null
    private var responseBody: ResponseBody? = null
    private var callback: DataFetcher.DataCallback<in InputStream>? = null

    /**
     * Volatile because cancel may run on a different thread from the one that set call in
     * loadData.
     */
    @Volatile
    private var call: Call? = null

    companion object {
        private val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun cancel() {
        call?.cancel()
    }

    override fun cleanup() {
        try {
            stream?.close()
        } catch (_: IOException) {
        }

        responseBody?.close()
        callback = null
    }

    override fun getDataClass(): Class<InputStream> = InputStream::class.java

    override fun getDataSource(): DataSource = DataSource.REMOTE

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
        val requestBuilder = Request.Builder().url(url.toStringUrl())
        for ((key, value) in url.headers) {
            requestBuilder.addHeader(key, value)
        }
        val request: Request = requestBuilder.build()
        this.callback = callback
        call = client.newCall(request)
        // enqueue runs the request on OkHttp's own threads, so the result arrives later in
        // onFailure or onResponse.
        call!!.enqueue(this)
    }

    override fun onFailure(call: Call, e: IOException) {
        if (Log.isLoggable(TAG, 3)) {
            Log.d(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()), e)
        }

        callback!!.onLoadFailed(e)
    }

    override fun onResponse(call: Call, response: Response) {
        // The body is stored even for an unsuccessful status, so cleanup can still close it.
        responseBody = response.body
        if (response.isSuccessful) {
            val contentLength: Long = Preconditions.checkNotNull(responseBody).contentLength()
            // Wrapping the stream with the declared content length lets reads be checked against
            // that length.
            stream = ContentLengthInputStream.obtain(responseBody!!.byteStream(), contentLength)
            callback!!.onDataReady(stream)
        } else {
            callback!!.onLoadFailed(HttpException(response.message, response.code))
        }
    }
}
