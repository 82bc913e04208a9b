package lib.page.core

import kotlin.random.Random

/**
 * bound must be positive; Random.nextInt throws IllegalArgumentException otherwise.
 */
object RandomUtil {
    /** A number from 0 to bound - 1. */
    @JvmStatic
    fun nextInt(bound: Int): Int = Random.nextInt(bound)
}
