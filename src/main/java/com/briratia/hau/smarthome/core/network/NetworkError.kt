/*
 * Turns throwables from network calls into a closed set of error cases that callers can branch on
 * exhaustively. HTTP 500 becomes ServerError, while other HTTP codes keep their code and raw error
 * body, which getErrorData can parse into a caller-chosen type with Moshi.
 */
package com.briratia.hau.smarthome.core.network

import com.briratia.hau.smarthome.core.extensions.parseJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

sealed class NetworkError : Exception() {
    object NoConnection : NetworkError()
    object Timeout : NetworkError()
    object CommunicationProblem : NetworkError()
    object ServerError : NetworkError()

    /**
     * Generic HTTP error request wrapper.
     * Created for HTTP errors other than 500.
     *
     * @param errorCode -> http error code.
     * @param errorBody -> error body that was returned within the network response object.
     */
    data class HttpError(
        val errorCode: Int,
        val errorBody: String?,
    ) : NetworkError() {
        companion object {
            /**
             * Returns null when there is no error body; a new Moshi instance with Kotlin
             * reflection support is built on every call.
             */
            inline fun <reified T : Any> HttpError.getErrorData(): T? {
                val errorData: T? = errorBody?.let {
                    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    val adapter: JsonAdapter<T> = moshi.adapter(T::class.java)
                    adapter.parseJson(it)
                }
                return errorData
            }
        }
    }

    object Unknown : NetworkError()

    companion object {
        /**
         * Branch order matters: UnknownHostException and SocketTimeoutException are both
         * IOException subclasses, so testing them first keeps them from becoming
         * CommunicationProblem.
         */
        fun mapError(throwable: Throwable): NetworkError = when (throwable) {
            is java.net.UnknownHostException -> {
                NoConnection
            }
            is java.net.SocketTimeoutException -> {
                Timeout
            }
            is java.io.IOException,
            is java.net.SocketException,
            is okhttp3.internal.http2.ConnectionShutdownException,
            -> {
                CommunicationProblem
            }
            is retrofit2.HttpException -> {
                if (throwable.code() == 500) {
                    ServerError
                } else {
                    // Reading the body as a string consumes it; a missing response or error body
                    // leaves errorBody null.
                    HttpError(
                        errorCode = throwable.code(),
                        errorBody = throwable.response()?.errorBody()?.string(),
                    )
                }
            }
            else -> {
                Unknown
            }
        }
    }
}
