/*
 * Checks the package's coroutine helpers: channel producers, flow builders and operators, a
 * context scope and its start modes. Each test collects what a helper emits into a list and
 * compares it with the values expected from kotlinx.coroutines. The tests block the JUnit thread
 * with runBlocking.
 */
package lib.page.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.coroutines.Continuation

/**
 * Under Robolectric although nothing here needs Android: kotlinx.coroutines probes android.os.Build
 * when it starts, and outside the sandbox that breaks the Robolectric tests that run later.
 */
@RunWith(RobolectricTestRunner::class)
class CoroutineHelpersTest {
    @Test
    fun produceFeedsItsChannelAndAwaitCloseRunsOnCancel() = runBlocking {
        // toList drains the channel until the producer's block ends and the channel closes.
        assertEquals(listOf(1, 2), produce<Int> { send(1); send(2) }.toList())
        var closed = false
        val channel = produce<Int> { send(1); awaitClose { closed = true } }
        assertEquals(1, channel.receive())
        // Cancelling runs the awaitClose block; join waits for the producer to finish so the flag
        // is set before it is checked.
        channel.cancel()
        (channel as Job).join()
        assertTrue(closed)
        // Calling awaitClose on a producer from outside its own block fails with
        // IllegalStateException.
        val outside = runCatching { (produce<Int> {} as ProducerScope<*>).awaitClose {} }
        assertTrue(outside.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun lazyProduceStillRunsItsBlock() = runBlocking {
        // A lazy producer starts only when receive asks for a value; the 5 s timeout makes a
        // producer that never starts fail instead of hanging.
        val producer = ContextScope(Job()).produce<Int>(start = CoroutineStart.LAZY) { send(7) }
        assertEquals(7, withTimeout(5_000) { producer.receive() })
    }

    @Test
    fun flowHelpersForwardToKotlinx() = runBlocking {
        // mapLatest doubles 1, 2, 3, and with buffer all three results still reach toList.
        assertEquals(listOf(2, 4, 6), flowOf(1, 2, 3).mapLatest { it * 2 }.buffer().toList())
        assertEquals(listOf(1, 2), callbackFlow { emit(1); emit(2) }.toList())
        assertEquals(listOf(5), channelFlow { send(5) }.toList())
        // transform emits each value twice, so one input gives two outputs.
        assertEquals(listOf(1, 1), flowOf(1).transform<Int, Int> { emit(it); emit(it) }.toList())
        assertEquals(3, MutableStateFlow(3).asStateFlow().value)
        val seen = mutableListOf<Int>()
        flowOf(4, 5).collectEach { seen += it }
        val channel = produce<Int> { send(9) }
        // collectEach sees 4 and 5 in order, and emitAll forwards the channel's 9, giving 4, 5, 9.
        assertEquals(listOf(4, 5, 9), seen + flow { emitAll(channel) }.toList())
    }

    @Test
    fun contextScopeKeepsItsContextAndCoroutineStartRunsEachMode() {
        val scope = ContextScope(Dispatchers.Unconfined)
        assertSame(Dispatchers.Unconfined, scope.coroutineContext)
        assertEquals("CoroutineScope(coroutineContext=Dispatchers.Unconfined)", scope.toString())
        val started = mutableListOf<String>()
        val block: suspend String.() -> Unit = { started += this }
        @Suppress("UNCHECKED_CAST") val body = block as ReceiverBlock<String, Continuation<Unit>, Any?>
        // The completion rethrows any failure, so a failing start would fail the test.
        val completion = Continuation<Unit>(EmptyCoroutineContext) { it.getOrThrow() }
        // Each mode starts the block with its own name as receiver. LAZY records nothing, so only
        // three names appear.
        for (start in CoroutineStart.values()) start(body, start.name, completion)
        assertEquals(listOf("DEFAULT", "ATOMIC", "UNDISPATCHED"), started)
        assertTrue(CoroutineStart.LAZY.isLazy && !CoroutineStart.DEFAULT.isLazy)
    }
}
