/*
 * Lists the three verification kinds: documents, selfie and address.
 */
package org.melvorix.verification.core.api.domain.models

/** A kind of identity verification that the user goes through. */
enum class VerificationType {
    DOCUMENTS, SELFIE, ADDRESS
}
