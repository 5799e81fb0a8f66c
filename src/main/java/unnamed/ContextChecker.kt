/*
 * Offers two context checks whose bodies are empty, so calling them has no effect.
 */
package unnamed

import android.content.Context

object ContextChecker {
    fun requireContext(context: Context, sequence: Int) { /* no-op */
    }

    fun requireContextAndTags(context: Context, tags: Set<String>) { /* no-op */
    }
}
