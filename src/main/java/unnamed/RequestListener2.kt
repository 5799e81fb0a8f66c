package unnamed

import okhttp3.MediaType
import okhttp3.Request

/** Told of each HTTP exchange the client makes: the request, its body, and the response or failure. */
interface RequestListener2 {

    fun onRequest(request: Request)

    fun onRequestBody(request: Request, bodyString: String)

    fun onResponse(
        chainMs: Long,
        isSuccessful: Boolean,
        code: Int,
        headers: String,
        contentType: MediaType?,
        bodyString: String?,
        segments: List<String>,
        message: String,
        responseUrl: String
    )

    fun onFailure(
        chainMs: Long,
        isSuccessful: Boolean,
        code: Int,
        headers: String,
        segments: List<String>,
        message: String,
        responseUrl: String
    )
}
