package com.rentadex.app.read

import kotlinx.coroutines.flow.FlowCollector

/**
 * If the action throws, the value is never emitted.
 */
internal suspend fun <T> FlowCollector<T>.emitAfterAction(value: T, action: suspend (T) -> Unit) {
    action(value)
    emit(value)
}
