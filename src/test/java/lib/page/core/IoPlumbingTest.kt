/*
 * Runs plain JVM tests on small I/O and helper classes. They cover a timeout that forwards to a
 * swappable delegate, a length-limited input stream, sinks that feed a hasher, a compressor
 * registry, stream directory paths and color gradient interpolation. Each test builds its own
 * objects, except the path test, which sets the shared AppStorage.baseDir.
 */
package lib.page.core

import com.google.common.hash.Hashing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.File
import java.util.concurrent.TimeUnit

class IoPlumbingTest {
    @Test
    fun forwardingTimeoutActsOnItsCurrentDelegate() {
        val first = Timeout()
        val second = Timeout()
        val forwarding = ForwardingTimeout(first)
        forwarding.timeout(5, TimeUnit.SECONDS)
        // 5 seconds reaches the first delegate as 5_000_000_000 ns.
        assertEquals(5_000_000_000L, first.timeoutNanos())
        // setDelegate returns the forwarding timeout, so the chained deadline lands on the second
        // delegate only, and reads go through to it.
        forwarding.setDelegate(second).deadlineNanoTime(42L)
        assertTrue(second.hasDeadline() && !first.hasDeadline())
        assertEquals(42L, forwarding.deadlineNanoTime())
    }

    @Test
    fun limitedInputStreamReportsItsLimitAndPassesReadsThrough() {
        val stream = LimitedInputStream(ByteArrayInputStream(byteArrayOf(1, 2, 3)), 42)
        assertEquals(1, stream.read())
        // One of the three bytes is already read, so a 4-byte read returns 2. available() reports
        // the limit of 42, not the bytes left.
        assertEquals(2, stream.read(ByteArray(4)))
        assertEquals(42, stream.available())
    }

    @Test
    fun hasherSinksFeedTheHasher() {
        val hasher = Hashing.sha256().newHasher()
        HasherSinks.putInt(hasher, 7)
        HasherSinks.putString(hasher, "a", Charsets.UTF_8)
        assertEquals(Hashing.sha256().newHasher().putInt(7).putString("a", Charsets.UTF_8).hash(), hasher.hash())
    }

    @Test
    fun compressorRegistryAdvertisesGzipOnlyAndCopiesOnAdd() {
        val registry = CompressorRegistry.getDefault()
        // encodedNames are US-ASCII bytes. Only gzip is advertised, although an identity
        // decompressor is registered.
        assertEquals("gzip", String(registry.encodedNames, Charsets.US_ASCII))
        assertEquals("identity", registry.getDecompressor("identity").name)
        assertNull(registry.getDecompressor("br"))
        // withDecompressor returns a new registry and leaves the default one unchanged.
        val both = registry.withDecompressor(Compressors.NoneCompressor, true)
        assertEquals(setOf("gzip", "identity"), both.advertisedNames)
        assertEquals(setOf("gzip"), registry.advertisedNames)
        assertThrows(IllegalArgumentException::class.java) {
            // A name containing a comma is rejected.
            registry.withDecompressor(object : Decompressor { override val name = "a,b" }, true)
        }
    }

    @Test
    fun streamPathsSitUnderTheBaseDir() {
        AppStorage.baseDir = File("/data/app")
        // Each path is baseDir + "/.fstreaming/" + the directory name.
        assertEquals("/data/app/.fstreaming/fInProgress", StreamPaths.getInProgressDir())
        assertEquals("/data/app/.fstreaming/fCompleted", StreamPaths.getCompletedDir())
    }

    @Test
    fun colorGradientInterpolatesPositionsAndColors() {
        val result = ColorGradient(FloatArray(1), IntArray(1))
        // Positions 0 and 0.5 at fraction 0.5 give 0.25. Black and white give channels of 0xBC
        // rather than the plain midpoint 0x7F or 0x80, so the stored color values are not simply
        // averaged; alpha stays 0xFF.
        result.interpolate(ColorGradient(floatArrayOf(0f), intArrayOf(0xFF000000.toInt())), ColorGradient(floatArrayOf(0.5f), intArrayOf(-1)), 0.5f)
        assertEquals(0.25f, result.positions[0], 1e-6f)
        assertEquals(0xFFBCBCBC.toInt(), result.colors[0])
        assertThrows(IllegalArgumentException::class.java) {
            // Gradients of different lengths (1 and 2) are rejected.
            result.interpolate(result, ColorGradient(FloatArray(2), IntArray(2)), 0f)
        }
    }
}
