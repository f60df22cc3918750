/*
 * Forwards a prefix and an encrypted video URN to one of two repositories of the same type, picked
 * by whether the URN is a Start or an Update.
 */
package org.melvorix.background_video.impl.domain.usecases

import model.EncryptedVideoUrn
import repository.BackgroundVideoRepository

class BackgroundVideoUrnUseCase(
    private val backgroundVideoStartRepository: BackgroundVideoRepository,
    private val backgroundVideoUpdateRepository: BackgroundVideoRepository
) {

    fun handleVideoUrn(prefix: String, encryptedVideoUrn: EncryptedVideoUrn) {
        // Only the wrapper's urn is passed on, together with the same prefix; which repository
        // receives it depends only on the subtype.
        when (encryptedVideoUrn) {
            is EncryptedVideoUrn.Start -> {
                backgroundVideoStartRepository.handleVideoUrn(
                    prefix, encryptedVideoUrn.urn
                )
            }

            is EncryptedVideoUrn.Update -> {
                backgroundVideoUpdateRepository.handleVideoUrn(
                    prefix, encryptedVideoUrn.urn
                )
            }
        }
    }

}
