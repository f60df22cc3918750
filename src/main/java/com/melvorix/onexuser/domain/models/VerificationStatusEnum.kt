package com.melvorix.onexuser.domain.models

/** Where the user's identity verification stands. */
enum class VerificationStatusEnum { NOT_VERIFIED, VERIFICATION_IN_PROGRESS, VERIFICATION_SUCCESSFUL }
