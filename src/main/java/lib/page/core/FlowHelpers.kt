package lib.page.core

// Explicit imports only: the extensions of FlowUtils.kt in this package would win over a star
// import, and each helper would call itself.
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transform

/** The kotlinx.coroutines flow operators behind the extensions of FlowUtils.kt. */
object SharedFlows {
    fun <T> asSharedFlow(flow: MutableSharedFlow<T>) = flow.asSharedFlow()
    fun <T> asStateFlow(flow: MutableStateFlow<T>) = flow.asStateFlow()
}

object FlowBuffering {
    fun <T> buffer(flow: Flow<T>, capacity: Int, onBufferOverflow: BufferOverflow) = flow.buffer(capacity, onBufferOverflow)
}

object FlowBuilders {
    /**
     * The block may send from coroutines it launches, since values pass through a channel.
     */
    fun <T> channelFlow(block: suspend ProducerScope<T>.() -> Unit) = kotlinx.coroutines.flow.channelFlow(block)

    /** A cold flow whose block emits straight to the collector. */
    fun <T> callbackFlow(block: suspend FlowCollector<T>.() -> Unit) = flow(block)
}

object FlowCollecting {
    /**
     * Runs the flow for its effects and drops every value.
     */
    suspend fun collectAll(flow: Flow<*>) = flow.collect()
    suspend fun <T> collectEach(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collect { action(it) }
}

object FlowChannels {
    /**
     * Consumes the channel: it is cancelled once the emitting ends.
     */
    suspend fun <T> emitAll(collector: FlowCollector<T>, channel: ReceiveChannel<T>) = collector.emitAll(channel)
}

object FlowEmitters {
    /** A collector holds nothing to release: its flow ends when the flow's block returns. */
    @Suppress("UNUSED_PARAMETER")
    fun close(collector: FlowCollector<*>) {
    }
}

@OptIn(ExperimentalCoroutinesApi::class)
object FlowTransforms {
    /**
     * A new value cancels the transform still running for the one before it.
     */
    fun <T, R> mapLatest(flow: Flow<T>, transform: suspend (T) -> R) = flow.mapLatest(transform)
    fun <T, R> transform(flow: Flow<T>, action: suspend FlowCollector<R>.(T) -> Unit) = flow.transform(action)
}
