/*
 * Unwraps a flow of deferred values, awaiting each in source order before the downstream collector
 * receives its result.
 */
package com.rentadex.app.read

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AwaitedFlow<T>(
    private val source: Flow<Deferred<T>>,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        source.collect(
            AwaitingCollector(collector),
        )
    }
}
