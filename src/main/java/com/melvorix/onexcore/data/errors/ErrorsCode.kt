package com.melvorix.onexcore.data.errors

/** Error codes of the betting servers. */
enum class ErrorsCode(val code: Int) {
    Ok(0), InsufficientFunds(1), BetExistsError(2), GameNotAvailable(3), Unknown(-1)
}
