/*
 * Web bridge action that reads a callback name and a ciphertext from the page's JSON and decodes
 * the ciphertext through the app's JS action service. It parses the result as JSON and sends it
 * back to the named callback, wrapped under a "target" key.
 */
package unnamed

import android.text.TextUtils
import android.util.Log

import com.common.webviewservice.OsAppJsActionService
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class JsDecryptBridge : WebAction {

    override fun execute(
        data: JsonObject?,
        webCallback: WebCallback?
    ) {
        var jsBack : String? = ""
        var data1 : String? = ""
        // data!! throws if execute is called with null data.
        if (data!!.has("callbackMethod"))
        {
            var jscalback = data!!.get("callbackMethod")
            jsBack = jscalback!!.getAsString()
        }
        if (data!!.has("ciphertext"))
        {
            var datainfo = data!!.get("ciphertext")
            data1 = datainfo!!!!.asString
        }
        // Both fields must be non-empty; otherwise the page gets no callback at all.
        if (!TextUtils.isEmpty(data1) && !TextUtils.isEmpty(jsBack))
        {
            var itf = ServiceLocator.getInstance().build(
                "/AppMou/webPage/AppJsActionService"
            ).navigation()
            // The cast is outside the try block, so a missing or differently typed service throws
            // to the caller.
            var jsAction = itf as OsAppJsActionService
            try {
                var action = jsAction.decodeParam(data1)
                if (!TextUtils.isEmpty(action))
                {
                    // The decoded text must be JSON; a parse failure is caught below and only
                    // logged, with no callback.
                    var jsonObj = JsonParser().parse(action)
                    var json = JsonObject()
                    json.add(
                        "target",jsonObj
                    )
                    // For example, a decoded {"a":1} is sent as {"target":{"a":1}}.
                    webCallback?.jsCallback(jsBack,JsonUtils.toJson(json))

                }

            }catch (ex : Exception)
            {
                ex.printStackTrace()
                Log.w(
                    ""
                    ,""
                )
            }
        }
    }
}
