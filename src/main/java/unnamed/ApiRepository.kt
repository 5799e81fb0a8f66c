/*
 * Fetches zones, a single zone and commodities from a Retrofit service on AppCoroutineScope and
 * passes each result to a caller callback on the main dispatcher. All three loaders follow one
 * path: call SuspendCallable, throw on an unsuccessful response, decode the data string with
 * CodecUtil into text, parse it into a list with JsonUtils, then switch to
 * DispatcherProvider.main() to invoke the block.
 */
package unnamed

import android.text.TextUtils
import com.google.gson.Gson
import com.service.user.bean.QjCommodityBean
import com.service.user.bean.QjZonePojo
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ApiRepository
{
	companion object
	{
		fun loadZones(block: (List<QjZonePojo>?) -> Unit)
		{
			AppCoroutineScope.scope.launch {
				try
				{
					coroutineScope {
						val response = RetrofitHolder.getInstance().getRetrofit()!!.create(SuspendCallable::class.java)
								.getZones()
						// A null response ends the coroutine here, so the block is not invoked at
						// all in this case.
						response ?: return@coroutineScope
						if (!response.isSuccess())
						{
							// This exception is caught by the catch below, which reports null to
							// the block.
							throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
						}
						// A null or empty data string yields block(null) rather than an empty
						// list.
						val base64Str = response.data as String?
						if (!TextUtils.isEmpty(base64Str))
						{
							val jsonStr = CodecUtil.asText(CodecUtil.decode(base64Str))
							val data = JsonUtils.parseList(jsonStr, QjZonePojo::class.java)
							withContext(DispatcherProvider.main()) {
								block(data)
							}
						}
						else
						{
							withContext(DispatcherProvider.main()) {
								block(null)
							}
						}
					}
				}
				catch (e: Exception)
				{
					// Any exception lands here and reaches the block as null on the main
					// dispatcher, including a null Retrofit hitting the !! or a parse failure.
					e.printStackTrace()
					withContext(DispatcherProvider.main()) {
						block(null)
					}
				}
			}
		}

		fun loadCommodities(block: (List<QjCommodityBean>?) -> Unit)
		{
			AppCoroutineScope.scope.launch {
				try
				{
					coroutineScope {
						// The single entry is serialized by gson and sent as the request body with
						// the jsonMediaType string as its media type.
						val params: HashMap<String, String> = HashMap()
						params[StringDecoder.decode(byteArrayOf(), byteArrayOf())] =
								StringDecoder.decode(byteArrayOf(), byteArrayOf())
						val response = RetrofitHolder.getInstance().getRetrofit()!!.create(SuspendCallable::class.java)
								.getCommodities(
								gson.toJson(params).toRequestBody(jsonMediaType.toMediaTypeOrNull()))
						response ?: return@coroutineScope
						if (!response.isSuccess())
						{
							throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
						}
						val base64Str = response.data as String?
						if (!TextUtils.isEmpty(base64Str))
						{
							val jsonStr = CodecUtil.asText(CodecUtil.decode(base64Str))
							val data = JsonUtils.parseList(jsonStr, QjCommodityBean::class.java)
							withContext(DispatcherProvider.main()) {
								block(data)
							}
						}
						else
						{
							withContext(DispatcherProvider.main()) {
								block(null)
							}
						}
					}
				}
				catch (e: Exception)
				{
					e.printStackTrace()
					withContext(DispatcherProvider.main()) {
						block(null)
					}
				}
			}
		}

		// The zoneId is passed to getZone unchanged, even when it is null.
		fun loadZone(block: (QjZonePojo?) -> Unit, zoneId: Int?)
		{
			AppCoroutineScope.scope.launch {
				try
				{
					coroutineScope {
						val response = RetrofitHolder.getInstance().getRetrofit()!!.create(SuspendCallable::class.java)
								.getZone(zoneId)
						response ?: return@coroutineScope
						if (!response.isSuccess())
						{
							throw RuntimeException(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
						}
						val base64Str = response.data as String?
						if (!TextUtils.isEmpty(base64Str))
						{
							val jsonStr = CodecUtil.asText(CodecUtil.decode(base64Str))
							val data = JsonUtils.parseList(jsonStr, QjZonePojo::class.java)
							withContext(DispatcherProvider.main()) {
								// The payload is parsed as a list; its first element is the
								// result, and an empty list gives null.
								block(if (data.isNotEmpty()) data[0] else null)
							}
						}
						else
						{
							withContext(DispatcherProvider.main()) {
								block(null)
							}
						}
					}
				}
				catch (e: Exception)
				{
					e.printStackTrace()
					withContext(DispatcherProvider.main()) {
						block(null)
					}
				}
			}
		}

		private val gson: Gson = Gson()

		// This string is decoded once, when the companion object is initialized.
		private val jsonMediaType = StringDecoder.decode(byteArrayOf(), byteArrayOf())
	}
}
