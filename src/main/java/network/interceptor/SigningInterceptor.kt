/*
 * Signs outgoing requests. SigningInterceptor reads fresh RequestSignParams for each request,
 * passes them to a RequestSigner and proceeds with the request it returns. RequestSignerImpl adds
 * each parameter as a header, plus an X-Sign header holding a SHA-256 over them.
 */
package network.interceptor

import java.security.MessageDigest
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/** What the app's requests are signed with. */
class RequestSignParams(
    val group: Int,
    val whence: Int,
    val bundleId: String,
    val timeDiff: Long,
    val appGuid: String,
    val ref: Int,
    val fCountry: Int,
    val applicationVersion: String,
)

/**
 * Puts the sign parameters in the request's headers, and as X-Sign the SHA-256 of the method, the
 * URL and those parameters, so that the server can tell a changed request.
 */
class RequestSignerImpl : RequestSigner {
    override fun signRequest(
        request: Request,
        group: Int,
        whence: Int,
        bundleId: String,
        timeDiff: Long,
        appGuid: String,
        ref: Int,
        fCountry: Int,
        applicationVersion: String,
    ): Request {
        // Insertion order fixes the order of values in the signed string, so the server must join
        // them in this same order.
        val headers = linkedMapOf(
            "X-Group" to group.toString(),
            "X-Whence" to whence.toString(),
            "X-Bundle-Id" to bundleId,
            "X-Time-Diff" to timeDiff.toString(),
            "X-App-Guid" to appGuid,
            "X-Ref" to ref.toString(),
            "X-F-Country" to fCountry.toString(),
            "X-App-Version" to applicationVersion,
        )
        // For a GET with group 1 and whence 2, the string starts GET|<url>|1|2| and goes on with
        // the other six values.
        val signed = (listOf(request.method, request.url.toString()) + headers.values).joinToString("|")
        // Each of the 32 digest bytes becomes two lowercase hex digits, so the sign is 64
        // characters long.
        val sign = MessageDigest.getInstance("SHA-256").digest(signed.toByteArray()).joinToString("") { "%02x".format(it) }
        return request.newBuilder().apply { headers.forEach { (name, value) -> header(name, value) } }.header("X-Sign", sign).build()
    }
}

/** Signs every request of the app's client with the current [params]. */
class SigningInterceptor(private val signer: RequestSigner, private val params: () -> RequestSignParams) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Read once per request, so a change in the params lambda's source applies to the next
        // request without rebuilding the client.
        val p = params()
        return chain.proceed(
            signer.signRequest(chain.request(), p.group, p.whence, p.bundleId, p.timeDiff, p.appGuid, p.ref, p.fCountry, p.applicationVersion),
        )
    }
}
