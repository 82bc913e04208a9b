package lib.page.core

import java.io.File

/** The okio and okhttp types of the I/O helpers of this package. */
typealias Timeout = okio.Timeout
typealias Protocol = okhttp3.Protocol
typealias RealConnectionPool = okhttp3.internal.connection.RealConnectionPool
typealias TaskRunner = okhttp3.internal.concurrent.TaskRunner

/** A message encoding that a [CompressorRegistry] can look up by name. */
interface Decompressor {
    val name: String
}

object Compressors {
    class GzipCompressor : Decompressor {
        override val name = "gzip"
    }

    /** The encoding of messages that are not compressed. */
    object NoneCompressor : Decompressor {
        /**
         * "identity" is the HTTP name for content with no encoding.
         */
        override val name = "identity"
    }
}

/** Where the app keeps its files; the application sets [baseDir] when it starts. */
object AppStorage {
    /**
     * Reading it before the application sets it throws UninitializedPropertyAccessException.
     */
    @JvmStatic
    lateinit var baseDir: File
}
