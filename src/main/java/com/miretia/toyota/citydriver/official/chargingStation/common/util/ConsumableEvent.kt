package com.miretia.toyota.citydriver.official.chargingStation.common.util

/**
 * 響應處理完就不會再被處理了
 */
open class ConsumableEvent<out T>(private val content: T) {
    /**
     * This flips from false to true once and never back, so the content is handed out at most
     * once.
     */
    var consumed = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotConsumed(): T? {
        return if (consumed) {
            null
        } else {
            consumed = true
            content
        }
    }

    /**
     * Behaves the same as getContentIfNotConsumed: the first call returns the content and later
     * calls return null.
     */
    fun consume(): T? {
        return if (consumed) {
            null
        } else {
            consumed = true
            content
        }
    }

    /**
     * Returns the content, even if it's already been consumed.
     */
    fun peekContent(): T = content

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ConsumableEvent<*>

        // Equality and hash include the consumed flag, so two events with equal content stop being
        // equal once only one is consumed.
        if (content != other.content) return false
        if (consumed != other.consumed) return false

        return true
    }

    override fun hashCode(): Int {
        var result = content?.hashCode() ?: 0
        result = 31 * result + consumed.hashCode()
        return result
    }
}
