/*
 * Loads an image through Glide with full disk caching and decodes the downloaded file into a
 * Bitmap.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import kotlin.jvm.JvmStatic

class BitmapLoader
{
    companion object
    {
        @JvmStatic
        fun <T> loadBitmap(context: Context?, path: T): Bitmap?
        {
            val options: RequestOptions = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
            try
            {
                // Glide's get() blocks until the file is ready, so callers run this off the main
                // thread; a null context fails at !! and, like any other Exception or Error,
                // yields null.
                val bitmap: Bitmap = BitmapFactory.decodeFile(Glide.with(context!!).load(path).apply(options).downloadOnly(500, 500).get().absolutePath)
                return bitmap
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }
            catch (e: Error)
            {
                e.printStackTrace()
            }
            return null
        }
    }
}
