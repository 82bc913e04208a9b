package lib.page.core

/** The outcome of a server request: data, an empty answer, or the error that stopped it. */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Empty(val message: String) : ApiResult<Nothing>()

    data class Error(val exception: Exception) : ApiResult<Nothing>() {
        /**
         * This falls back to toString when the exception has no message, so it is never null.
         */
        val message: String
            get() = exception.message ?: exception.toString()
    }
}
