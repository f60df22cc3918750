/*
 * Forwards a prefix and an encrypted preview URN to one of two repositories of the same type, so
 * that start and update previews are handled apart.
 */
package org.melvorix.background_video.impl.domain.usecases

import model.EncryptedPreviewUrn
import repository.BackgroundVideoRepository

class BackgroundVideoPreviewUseCase(
    private val backgroundVideoStartRepository: BackgroundVideoRepository,
    private val backgroundVideoUpdateRepository: BackgroundVideoRepository
) {

    fun handlePreviewUrn(prefix: String, encryptedPreviewUrn: EncryptedPreviewUrn) {
        // A Start preview goes to the start repository and an Update preview to the update one;
        // each call gets the unwrapped urn and the prefix unchanged.
        when (encryptedPreviewUrn) {
            is EncryptedPreviewUrn.Start -> {
                backgroundVideoStartRepository.handlePreviewUrn(
                    prefix, encryptedPreviewUrn.urn
                )
            }

            is EncryptedPreviewUrn.Update -> {
                backgroundVideoUpdateRepository.handlePreviewUrn(
                    prefix, encryptedPreviewUrn.urn
                )
            }
        }
    }

}
