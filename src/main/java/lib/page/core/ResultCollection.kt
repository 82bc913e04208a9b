package lib.page.core

import kotlinx.coroutines.channels.SendChannel

/**
 * Joins CoroutineScope and SendChannel of the same element type E into one type.
 */
interface ResultCollection<E>: CoroutineScope, SendChannel<E>
