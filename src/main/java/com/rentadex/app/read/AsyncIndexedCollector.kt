/*
 * Numbers each upstream value from the shared counter after taking a semaphore permit, then starts
 * the action in its own coroutine. The resulting deferred is sent to the producer channel in
 * arrival order, so a consumer that awaits them in turn keeps the original order.
 */
package com.rentadex.app.read

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.Semaphore

internal class AsyncIndexedCollector<T>(
    private val semaphore: Semaphore,
    private val index: Ref.IntRef,
    private val scope: ProducerScope<Deferred<T>>,
    private val action: suspend (index: Int, value: T) -> Unit,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        semaphore.acquire()
        // Post-increment: the first value gets the counter's starting number, and the next emit
        // sees it advanced.
        val itemIndex = index.element++
        // Runs the action concurrently; the deferred yields the original value once it is done.
        val deferred = scope.async {
            action(itemIndex, value)
            value
        }
        scope.send(deferred)
    }
}
