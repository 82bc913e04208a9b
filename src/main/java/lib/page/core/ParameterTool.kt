/*
 * Wraps a JSON string as an OkHttp request body with the media type application/json and UTF-8
 * charset.
 */
package lib.page.core

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object ParameterTool {
    /** A JSON request body. */
    fun toRequestBody(json: String): RequestBody = json.toRequestBody("application/json; charset=utf-8".toMediaType())
}
