/*
 * Two sealed pairs tell a first download from an update, for a video address and for its preview,
 * so a when over either must handle both.
 */
package model

/** A background video's address as the rules give it, for the first download or for an update. */
sealed class EncryptedVideoUrn(val urn: String) {
    class Start(urn: String) : EncryptedVideoUrn(urn)
    class Update(urn: String) : EncryptedVideoUrn(urn)
}

/** A background video's preview image address, for the first download or for an update. */
sealed class EncryptedPreviewUrn(val urn: String) {
    class Start(urn: String) : EncryptedPreviewUrn(urn)
    class Update(urn: String) : EncryptedPreviewUrn(urn)
}
