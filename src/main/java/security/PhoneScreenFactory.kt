package security

/** The registration router's name of the phone screens of the security section. */
typealias PhoneScreenFactory = securityapi.PhoneNumberScreensApi
