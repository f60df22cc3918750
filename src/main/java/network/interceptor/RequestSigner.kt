/*
 * A single-method contract that takes an OkHttp Request plus app and client parameters and returns
 * a Request. Because it is a fun interface, a lambda can implement it.
 */
package network.interceptor

import okhttp3.Request

fun interface RequestSigner {
    fun signRequest(
        request: Request,
        group: Int,
        whence: Int,
        bundleId: String,
        timeDiff: Long,
        appGuid: String,
        ref: Int,
        fCountry: Int,
        applicationVersion: String
    ): Request
}
