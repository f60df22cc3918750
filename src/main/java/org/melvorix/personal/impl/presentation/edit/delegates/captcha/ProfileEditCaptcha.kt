/*
 * Gets a captcha token for an action and pairs it with that action, so the caller sends both
 * together, as EditProfileScenario does.
 */
package org.melvorix.personal.impl.presentation.edit.delegates.captcha

import captcha.CaptchaService
import org.melvorix.ui_common.viewmodel.core.ViewModelDelegate

/** What the captcha check gave for one [action]. */
class CaptchaResult(val action: String, val token: String)

interface ProfileEditCaptchaListener {
    suspend fun getCaptchaResult(action: String): CaptchaResult
}

/** The captcha check of the profile editor: the captcha service's token for the action. */
class ProfileEditCaptchaViewModelDelegate : ViewModelDelegate(), ProfileEditCaptchaListener {
    /**
     * A new token is fetched on every call; nothing is cached here.
     */
    override suspend fun getCaptchaResult(action: String): CaptchaResult = CaptchaResult(action, CaptchaService.token(action))
}
