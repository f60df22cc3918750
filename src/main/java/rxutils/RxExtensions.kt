/*
 * RxJava helpers for Single. One moves the work onto io threads and delivers results on the
 * Android main thread. The other resubscribes after an error, following a fixed pause.
 */
package rxutils

import io.reactivex.Flowable
import io.reactivex.Single
import android.os.Handler
import android.os.Looper
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Each task is posted to the main looper's queue, so even a result emitted on the main thread
 * arrives in a later message.
 */
private val mainThread = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }

/** Works on the io threads and answers on the main thread. */
fun <T> Single<T>.applySchedulers(): Single<T> = subscribeOn(Schedulers.io()).observeOn(mainThread)

/** Retries up to [retries] times, [delaySec] apart, except on the errors of [noRetry]. */
fun <T> Single<T>.retryWithDelay(
    tag: String,
    retries: Int,
    delaySec: Long,
    noRetry: List<Class<out Throwable>>,
): Single<T> = retryWhen { errors ->
    errors.zipWith(Flowable.range(1, retries + 1)) { error, attempt -> error to attempt }
        .flatMap { (error, attempt) ->
            if (attempt > retries || noRetry.any { it.isInstance(error) }) {
                // Attempts count from 1. With retries 2, errors 1 and 2 each wait delaySec and
                // resubscribe, and error 3 is passed on, giving at most three subscriptions.
                // isInstance also stops retries for subclasses of the listed errors.
                Flowable.error(error)
            } else {
                Flowable.timer(delaySec, TimeUnit.SECONDS)
            }
        }
}
