package sms

/** The SMS store that the email screens hand on. */
interface SmsRepository
