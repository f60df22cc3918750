// Stand-in for the captcha service, which can't be had here: it gives a token for an action with no
// challenge to solve, and checks a token for the backend as the service's own check does.
package captcha

import java.security.MessageDigest
import java.util.UUID

object CaptchaService {
    private val secret = UUID.randomUUID().toString()

    /** A token that passes [verify] for [action] only. */
    fun token(action: String): String {
        val nonce = UUID.randomUUID().toString()
        return "$nonce.${sign(action, nonce)}"
    }

    fun verify(action: String, token: String): Boolean {
        val nonce = token.substringBefore('.')
        return token == "$nonce.${sign(action, nonce)}"
    }

    private fun sign(action: String, nonce: String): String =
        MessageDigest.getInstance("SHA-256").digest("$secret/$action/$nonce".toByteArray()).joinToString("") { "%02x".format(it) }
}
