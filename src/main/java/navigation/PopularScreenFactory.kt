package navigation

/** The popular section's screen factory as the app holds it; it declares no members. */
interface PopularScreenFactory
