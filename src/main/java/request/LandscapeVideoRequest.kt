/*
 * Gives the landscape video result type a second name; no conversion is involved.
 */
package request

typealias LandscapeVideoRequest = videoresult.LandscapeVideoResult
