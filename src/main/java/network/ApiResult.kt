package network

/**
 * What a call to the app's backend gave back: the body with its HTTP code, an error, or no answer
 * yet (loading) or ever (cancelled).
 */
sealed class ApiResult<out T>

data class SuccessResult<out T>(val data: T, val code: Int = 200) : ApiResult<T>()

/**
 * A failed call: the exception that ended it, the HTTP code (or the code the caller gives a
 * transport failure) and the server's message and error body, when there are any.
 */
data class ApiError(
    val exception: Throwable? = null,
    val code: Int? = null,
    val message: String? = null,
    val errorBody: String? = null
) : ApiResult<Nothing>()

object ApiResultLoading : ApiResult<Nothing>()

object ApiResultCancelled : ApiResult<Nothing>()
