/*
 * Loads GlideUrl models as InputStreams through an OkHttp Call.Factory. Glide asks the nested
 * Factory for a loader that shares its client, and each request becomes LoadData keyed by the URL,
 * with a GlideHttpFetcher doing the fetch.
 */
package unnamed

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import okhttp3.Call
import java.io.InputStream

class GlideUrlLoader(
    private val client: Call.Factory
) : ModelLoader<GlideUrl, InputStream> {

    /**
     * Claims every GlideUrl; no URL is rejected.
     */
    override fun handles(model: GlideUrl): Boolean = true

    override fun buildLoadData(
        model: GlideUrl,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> =
        ModelLoader.LoadData(model, GlideHttpFetcher(client, model))

    class Factory @JvmOverloads constructor(
        private val client: Call.Factory
    ) : ModelLoaderFactory<GlideUrl, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> =
            GlideUrlLoader(client)

        override fun teardown() { /* No-op */ }

        companion object
    }
}
