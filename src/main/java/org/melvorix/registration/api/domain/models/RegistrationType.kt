/*
 * Maps the server's registration type ids to kinds and back.
 */
package org.melvorix.registration.api.domain.models

/** The kinds of registration the app offers; [id] is the value the server knows the kind by. */
enum class RegistrationType(val id: Int) {
    FULL(1), QUICK(2), ONE_CLICK(3), SOCIAL(4), REGULATOR(5);

    companion object {
        /**
         * An unknown id, for example 9, falls back to FULL instead of failing.
         */
        fun fromId(id: Int): RegistrationType = entries.firstOrNull { it.id == id } ?: FULL
    }
}
