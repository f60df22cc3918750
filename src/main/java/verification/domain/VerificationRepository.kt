package verification.domain

import org.melvorix.verification.core.api.domain.models.VerificationType

/** Keeps the parameters of a verification in progress, per verification type. */
interface VerificationRepository {
    fun saveParams(verificationType: VerificationType, params: Map<String, String>)
    fun clearVerification(verificationType: VerificationType)
}
