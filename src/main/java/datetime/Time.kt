/*
 * Describes a point in time by its kind; the only kind is epoch milliseconds.
 */
package datetime

/** A point in time, by the kind of value that gives it. */
class Time {
    sealed class Kind {
        /** Epoch milliseconds. */
        data class Timestamp(val value: Long) : Kind()
    }
}
