/*
 * A request outcome: Success holds data, Error holds a CustomException, and Nothing lets Error fit
 * every ResultState<T>.
 */
package cn.syvavan.kuwanapp.http.status

sealed class ResultState<out T> {

    companion object {
        fun <T> onAppSuccess(data: T): ResultState<T> = Success(data)
        fun <T> onAppError(error: CustomException): ResultState<T> = Error(error)
    }

    data class Success<out T>(val data: T) : ResultState<T>()

    data class Error(val error: CustomException) : ResultState<Nothing>()
}
