package hu.peltafen.onkormanyzatom.data.model

/**
 * A loaded value with the error that came with it, so a screen can keep showing old data while it
 * reports the failure. fromRemote tells that the value came from the server.
 */
data class ResultInfo<T>(
    val result: T? = null,
    val fromRemote: Boolean = true,
    val error: Throwable? = null
) {
    fun exceptionOrNull(): Throwable? = error

    fun onSuccess(action: (T) -> Unit): ResultInfo<T> {
        if (error == null && result != null) action(result)
        return this
    }

    companion object {
        fun <T> success(result: T): ResultInfo<T> = ResultInfo(result, true, null)

        fun <T> failure(result: T, error: Throwable): ResultInfo<T> = ResultInfo(result, false, error)
    }
}

/**
 * Keeps the result already loaded and attaches the error.
 */
operator fun <T> ResultInfo<T>?.plus(error: Throwable): ResultInfo<T> =
    ResultInfo(this?.result, false, error)
