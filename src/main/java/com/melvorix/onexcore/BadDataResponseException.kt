package com.melvorix.onexcore

/** The server answered, but without the data that the call needs. */
class BadDataResponseException : RuntimeException("bad data response")
