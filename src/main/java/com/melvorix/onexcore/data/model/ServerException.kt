package com.melvorix.onexcore.data.model

import com.melvorix.onexcore.data.errors.ErrorsCode

/** An error that the server answered with: its code and its message for the user. */
class ServerException(
    val errorCode: ErrorsCode = ErrorsCode.Unknown,
    message: String? = null,
) : Exception(message)
