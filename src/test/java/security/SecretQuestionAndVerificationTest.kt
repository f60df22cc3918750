package security

import android.content.Context
import android.widget.Button
import com.melvorix.security.impl.presentation.secret_question.SecretQuestionFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.melvorix.client1.R
import org.melvorix.verification.core.api.domain.models.VerificationType
import org.platform.app.waitFor
import registration.FlowTest

/** Jobs B9 and B12: the secret questions from the server, and a verification's params kept per type. */
class SecretQuestionAndVerificationTest : FlowTest() {

    @Test
    fun theSecurityScreenListsTheServersSecretQuestions() {
        show(module.securitySettingsScreens.securityScreen())
        click(string(R.string.security_secret_question))
        waitFor { current is SecretQuestionFragment && views().filterIsInstance<Button>().size > 1 }
        click("Your first school")
        assertEquals("Your first school", message())
    }

    @Test
    fun verificationParamsAreSavedAndClearedPerType() {
        val preferences = activity.getSharedPreferences("verification", Context.MODE_PRIVATE)
        module.verificationRepository.saveParams(VerificationType.DOCUMENTS, mapOf("number" to "X1"))
        module.verificationRepository.saveParams(VerificationType.SELFIE, mapOf("number" to "S2"))
        module.verificationRepository.clearVerification(VerificationType.DOCUMENTS)
        assertEquals(mapOf("SELFIE.number" to "S2"), preferences.all)
    }
}
