/*
 * Casino categories; RECOMMENDED is the one default, with its categoryId.
 */
package org.melvorix.casino.domain.model

/** Game categories of the casino. */
sealed interface GameCategory {
    enum class Default(val categoryId: Long) : GameCategory { RECOMMENDED(-1L) }
}
