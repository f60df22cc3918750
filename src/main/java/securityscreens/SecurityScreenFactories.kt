/*
 * Gives the phone and email screen interfaces the names PhoneScreenFactory and EmailScreenFactory.
 */
package securityscreens

// The app-wide screen provider's names of the security screen factories.
typealias PhoneScreenFactory = securityapi.PhoneNumberScreensApi
typealias EmailScreenFactory = securityapi.EmailScreensApi
