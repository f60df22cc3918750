/*
 * Implements the verification repository by passing each call straight to the local data source,
 * keyed by verification type, with no remote step or extra logic between.
 */
package verification.data

import org.melvorix.verification.core.api.domain.models.VerificationType
import verification.data.local.VerificationLocalDataSource
import verification.domain.VerificationRepository

class VerificationRepositoryImpl(
    private val verificationLocalDataSource: VerificationLocalDataSource,
) : VerificationRepository {

    /**
     * The expression body returns whatever the local source's saveParams returns.
     */
    override fun saveParams(verificationType: VerificationType, params: Map<String, String>) =
        verificationLocalDataSource.saveParams(verificationType, params)

    override fun clearVerification(verificationType: VerificationType) =
        verificationLocalDataSource.clearVerification(verificationType)
}
