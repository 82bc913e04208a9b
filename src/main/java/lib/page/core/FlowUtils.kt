/*
 * Top-level extension and builder functions that pass each call unchanged to the SharedFlows,
 * FlowBuffering, FlowBuilders, FlowCollecting, FlowChannels, FlowEmitters and FlowTransforms
 * objects. Callers get these flow operations through a single package. None of the functions keeps
 * state or adds logic, so their behaviour is whatever those objects implement.
 */
package lib.page.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

fun <T> MutableSharedFlow<T>.asSharedFlow(): SharedFlow<T> =
    SharedFlows.asSharedFlow(this)
fun <T> MutableStateFlow<T>.asStateFlow(): StateFlow<T> =
    SharedFlows.asStateFlow(this)

/**
 * The defaults are Channel.BUFFERED capacity and suspending on overflow, and both are passed on as
 * given.
 */
fun <T> Flow<T>.buffer(
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): Flow<T> =
    FlowBuffering.buffer(this, capacity, onBufferOverflow)
fun <T> channelFlow(
    block: suspend ProducerScope<T>.() -> Unit
): Flow<T> = FlowBuilders.channelFlow(block)

suspend fun Flow<*>.collectAll() =
    FlowCollecting.collectAll(this)
suspend fun <T> Flow<T>.collectEach(action: suspend (T) -> Unit) =
    FlowCollecting.collectEach(this, action)

suspend fun <T> FlowCollector<T>.emitAll(channel: ReceiveChannel<T>) =
    FlowChannels.emitAll(this, channel)
fun FlowCollector<*>.close() =
    FlowEmitters.close(this)

/**
 * Unlike channelFlow above, the block runs on a FlowCollector instead of a ProducerScope.
 */
fun <T> callbackFlow(
    @BuilderInference block: suspend FlowCollector<T>.() -> Unit
): Flow<T> = FlowBuilders.callbackFlow(block)
fun <T, R> Flow<T>.mapLatest(
    @BuilderInference transform: suspend (value: T) -> R
): Flow<R> = FlowTransforms.mapLatest(this, transform)
fun <T, R> Flow<T>.transform(
    @BuilderInference transform: suspend FlowCollector<R>.(value: T) -> Unit
): Flow<R> = FlowTransforms.transform(this, transform)
