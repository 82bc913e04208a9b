package lib.page.core

/**
 * Joins CoreScope and CoreChannel of the same element type E into one type.
 */
interface ResultCollection<E>: CoreScope, CoreChannel<E>
