package mobileservices

/** The device's push and mobile services. Components only hand it on. */
class MobileServicesFeature
