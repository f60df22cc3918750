package phone

/** The user's phone store; the email code step only hands it on. */
interface PhoneRepository
