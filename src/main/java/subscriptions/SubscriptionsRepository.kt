package subscriptions

/** The user's game subscriptions; the screens that hold it only hand it on. */
interface SubscriptionsRepository
