package lib.page.core

// The entry classes under the names some screens use for them.
typealias ItemDataWord = WordEntry
/**
 * Aliases only: an ItemDataWord is a WordEntry, so casts and instanceof agree.
 */
typealias ItemDataPattern = PatternEntry
typealias ItemDataElementary = ElementEntry
