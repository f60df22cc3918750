package tokens

/** The sign-in tokens' store; the email code step only hands it on. */
interface TokenRepository
