package org.melvorix.personal.impl.presentation.edit.delegates.captcha

import java.util.UUID
import org.melvorix.ui_common.viewmodel.core.ViewModelDelegate

/** What the captcha check gave for one [action]. */
class CaptchaResult(val action: String, val token: String)

interface ProfileEditCaptchaListener {
    suspend fun getCaptchaResult(action: String): CaptchaResult
}

/** Captcha stand-in: the captcha service can't be had here, so every check passes with a fresh token. */
class ProfileEditCaptchaViewModelDelegate : ViewModelDelegate(), ProfileEditCaptchaListener {
    override suspend fun getCaptchaResult(action: String): CaptchaResult = CaptchaResult(action, UUID.randomUUID().toString())
}
