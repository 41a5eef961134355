/*
 * Runs the action with the next number from the shared counter, then forwards the value unchanged,
 * so each action completes before its value is emitted.
 */
package com.rentadex.app.read

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class IndexedCollector<T>(
    private val action: suspend (index: Int, value: T) -> Unit,
    private val index: Ref.IntRef,
    private val downstream: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        action(index.element++, value)
        downstream.emit(value)
    }
}
