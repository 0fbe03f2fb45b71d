/*
 * Supplies RxJava schedulers. composeSchedulers returns a transformer that subscribes upstream on
 * the io pool and observes on the Android main thread, and it is open, so a subclass can return a
 * different transformer.
 */
package io.peldatia.android.utils

import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class SchedulerProvider {
    /** The io pool, for callers that choose their own observing thread. */
    val ioScheduler: Scheduler @JvmName("ioScheduler") get() = getIoScheduler()

    private fun getIoScheduler(): Scheduler {
        return Schedulers.io()
    }

    private fun getMainScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    open fun <T> composeSchedulers(): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream.subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler())
        }
    }
}
