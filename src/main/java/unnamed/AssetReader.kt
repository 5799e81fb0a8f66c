/*
 * Reads a whole asset file into one string. Line breaks are dropped, because readLine strips them
 * and none are added back. On an IOException it prints the stack trace and returns the text read
 * so far.
 */
package unnamed

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class AssetReader {
    companion object {
        @JvmStatic
        fun readAssetFile(context: Context, fileName: String?): String {
            val sb = StringBuilder()
            try {
                val am = context.resources.assets
                // A null fileName throws here, and that error is not caught.
                val `is` = am.open(fileName!!)
                val isr = InputStreamReader(`is`)
                val br = BufferedReader(isr)
                var line: String?
                while (br.readLine().also { line = it } != null) {
                    sb.append(line)
                }
                br.close()
                isr.close()
                `is`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return sb.toString()
        }
    }
}
