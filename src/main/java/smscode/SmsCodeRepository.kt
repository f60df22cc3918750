package smscode

/** The SMS codes' store; the email code step only hands it on. */
interface SmsCodeRepository
