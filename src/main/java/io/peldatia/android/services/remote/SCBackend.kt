package io.peldatia.android.services.remote

import java.net.URI

/**
 * The back-end setting: the Java system property `peldatia.backend` (e.g. `http://127.0.0.1:8765`,
 * the stand-in back end). When it is set, a shipped URL keeps its path and query and takes that
 * scheme and host; when not, the shipped URL is used as it is.
 */
object SCBackend {
    @JvmStatic
    fun url(shipped: String): String {
        val backend = System.getProperty("peldatia.backend")?.trimEnd('/') ?: return shipped
        val uri = URI(shipped)
        return backend + uri.rawPath.orEmpty() + (uri.rawQuery?.let { "?$it" } ?: "")
    }
}
