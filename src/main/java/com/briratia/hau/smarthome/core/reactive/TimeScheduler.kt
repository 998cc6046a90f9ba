/*
 * Hands out the computation scheduler and lets an optional handler replace or wrap it per tag.
 */
package com.briratia.hau.smarthome.core.reactive

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object TimeScheduler {
    @Volatile
    var timeSchedulerHandler: ((Scheduler, String) -> Scheduler)? = null

    fun time(tag: String): Scheduler = timeSchedulerHandler?.invoke(Schedulers.computation(), tag)
        ?: Schedulers.computation()
}
