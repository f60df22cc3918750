/*
 * Whether subscribing is offered. Available, a plain class, carries the flag and compares by
 * identity.
 */
package app.favorites

sealed interface SubscriptionStatus {
    data object NotAvailable : SubscriptionStatus

    class Available(val subscribe: Boolean) : SubscriptionStatus
}
