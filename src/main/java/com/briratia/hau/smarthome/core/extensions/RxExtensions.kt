/*
 * Adds retry with a linearly growing delay to a Single. Each upstream error is paired with a retry
 * counter, and each retry is timed on the given scheduler.
 */
package com.briratia.hau.smarthome.core.extensions

import com.briratia.hau.smarthome.core.log.Log
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.Pair

const val RETRY_COUNT = 3
const val RETRY_DELAY: Long = 5

fun <T> Single<T>.retryOnError(
    logMessage: String,
    scheduler: Scheduler = Schedulers.computation(),
    retryCount: Int = RETRY_COUNT,
    retryDelay: Long = RETRY_DELAY
): Single<T> {
    // Zipping errors with the range 1..retryCount+1 numbers each failure. With the defaults the
    // waits are 5, 10 and 15 seconds. The fourth error is re-emitted and ends the Single.
    return retryWhen { errors ->
        errors.zipWith(
            Flowable.range(1, retryCount + 1),
            BiFunction { error: Throwable, retry: Int -> Pair(error, retry) }
        ).flatMap { (error, retry) ->
            if (retry <= retryCount) {
                // The delay is in seconds, because the timer below uses TimeUnit.SECONDS.
                val delay = retryDelay * retry
                Log.i("$logMessage, retry #$retry in $delay seconds")
                Flowable.timer(delay, TimeUnit.SECONDS, scheduler)
            } else {
                // Emitting the error from the handler stops the retry loop and passes the last
                // failure downstream.
                Flowable.error(error)
            }
        }
    }
}
