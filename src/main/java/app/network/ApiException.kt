package app.network

import com.renlavel.gps.tracker.model.ApiErrorModel

/**
 * A failed backend call: the error model built from the server's answer and, for a transport
 * failure, the exception that caused it.
 */
class ApiException @JvmOverloads constructor(
    val errorModel: ApiErrorModel?,
    cause: Throwable? = null
) : Exception(errorModel?.message, cause)
