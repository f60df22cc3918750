package auth

/** The sign-in store; the email code step only hands it on. */
interface AuthRepository
