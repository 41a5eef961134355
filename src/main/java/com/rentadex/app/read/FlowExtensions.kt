/*
 * Runs a suspend transform on each flow element, at most concurrency at once, and emits results in
 * input order by awaiting queued deferreds one after another.
 */
package com.rentadex.app.read

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Semaphore

internal fun <T> Flow<Deferred<T>>.mapAsync(): Flow<T> = map { it.await() }

fun <T : Any, R : Any?> Flow<T>.mapAsyncIndexed(
    concurrency: Int,
    transform: suspend (index: Int, T) -> R
): Flow<R> {
    return channelFlow {
        // Limits how many transforms run at the same time.
        val semaphore = Semaphore(concurrency)
        var index = 0
        // Suspends collection while concurrency transforms are unfinished; the completion handler
        // frees a permit even when a transform fails.
        collect { value ->
            semaphore.acquire()
            val currentIndex = index++
            val deferred = async { transform(currentIndex, value) }
            deferred.invokeOnCompletion { semaphore.release() }
            send(deferred)
        }
    }.mapAsync()
}

/**
 * If action throws, value is not emitted.
 */
internal suspend fun <T> FlowCollector<T>.emitAfterAction(value: T, action: suspend (T) -> Unit) {
    action(value)
    emit(value)
}
