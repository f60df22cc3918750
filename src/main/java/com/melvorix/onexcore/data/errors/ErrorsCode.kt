/*
 * Maps the numbers the server sends to named cases; Unknown (0) is ServerException's default code.
 */
package com.melvorix.onexcore.data.errors

/** The server's error codes that the app tells apart; [errorCode] is the number the server sends. */
enum class ErrorsCode(val errorCode: Int) {
    Unknown(0),
    InsufficientFunds(1),
    BetExistsError(2),
}
