package com.melvorix.onexuser.domain.models

enum class VerificationStatusEnum { NOT_VERIFIED, VERIFICATION_IN_PROGRESS, VERIFICATION_SUCCESSFUL }
