/*
 * An alias: the same type as TransferParams, interchangeable with it.
 */
package app.brarimex.params

typealias WebScreenParams = params.TransferParams
