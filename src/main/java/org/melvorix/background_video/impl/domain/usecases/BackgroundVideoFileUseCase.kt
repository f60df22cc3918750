/*
 * Forwards a prefix and an encrypted video URN's file request to one of two repositories of the
 * same type, picked by the URN's subtype.
 */
package org.melvorix.background_video.impl.domain.usecases

import model.EncryptedVideoUrn
import repository.BackgroundVideoRepository

class BackgroundVideoFileUseCase(
    private val backgroundVideoStartRepository: BackgroundVideoRepository,
    private val backgroundVideoUpdateRepository: BackgroundVideoRepository
) {

    fun handleVideoUrnFile(prefix: String, encryptedVideoUrn: EncryptedVideoUrn) {
        // Start URNs go to the start repository and Update URNs to the update one, each with the
        // unwrapped urn and the prefix unchanged.
        when (encryptedVideoUrn) {
            is EncryptedVideoUrn.Start -> {
                backgroundVideoStartRepository.handleVideoUrnFile(
                    prefix, encryptedVideoUrn.urn
                )
            }

            is EncryptedVideoUrn.Update -> {
                backgroundVideoUpdateRepository.handleVideoUrnFile(
                    prefix, encryptedVideoUrn.urn
                )
            }
        }
    }

}
