/*
 * Awaits each deferred before emitting it downstream; a failed deferred rethrows its exception
 * from emit.
 */
package com.rentadex.app.read

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.FlowCollector

internal class AwaitingCollector<T>(
    private val downstream: FlowCollector<T>,
) : FlowCollector<Deferred<T>> {
    override suspend fun emit(value: Deferred<T>) {
        downstream.emit(value.await())
    }
}
