/*
 * Two separate checks. The first opens the security settings and then the secret question screen,
 * waits until the server's question "Your first school" is listed, taps it and expects it shown as
 * the flow message. The second calls the verification repository directly: params saved for two
 * types, then one type cleared, must leave only the other type's entry in the "verification"
 * shared preferences.
 */
package security

import android.content.Context
import com.melvorix.security.impl.presentation.secret_question.SecretQuestionFragment
import com.melvorix.security.impl.presentation.settings.SecuritySettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.melvorix.client1.R
import org.melvorix.verification.core.api.domain.models.VerificationType
import org.platform.app.LaunchedAppTest
import org.platform.app.waitFor

/** The secret questions from the server, reached through the security settings, and a verification's params kept per type. */
class SecretQuestionAndVerificationTest : LaunchedAppTest() {

    @Test
    fun theSecuritySettingsListTheServersSecretQuestions() {
        openSecurity()
        tapStep(string(R.string.security_settings))
        waitFor { shownScreen() is SecuritySettingsFragment && shownScreen()!!.isResumed }
        tapStep(string(R.string.security_secret_question))
        // The text is waited for as well as the screen, since the question list comes from the
        // server.
        waitFor { shownScreen() is SecretQuestionFragment && texts(shownScreen()!!.requireView()).contains("Your first school") }
        tapStep("Your first school")
        assertEquals("Your first school", message())
    }

    @Test
    fun verificationParamsAreSavedAndClearedPerType() {
        val module = app.registrationSecurity
        val preferences = app.application.getSharedPreferences("verification", Context.MODE_PRIVATE)
        module.verificationRepository.saveParams(VerificationType.DOCUMENTS, mapOf("number" to "X1"))
        module.verificationRepository.saveParams(VerificationType.SELFIE, mapOf("number" to "S2"))
        module.verificationRepository.clearVerification(VerificationType.DOCUMENTS)
        // Exact equality shows that each param is stored under its type's name, a dot and the
        // param's key, that clearing DOCUMENTS removed "DOCUMENTS.number", and that nothing else
        // is kept in that file.
        assertEquals(mapOf("SELFIE.number" to "S2"), preferences.all)
    }
}
