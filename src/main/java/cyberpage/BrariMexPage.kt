/*
 * Makes the BrariMex page and section types reachable from the cyberpage package.
 */
package cyberpage

typealias BrariMexPage = brarimex.BrariMexPage
typealias BrariMexSection = brarimex.BrariMexSection
