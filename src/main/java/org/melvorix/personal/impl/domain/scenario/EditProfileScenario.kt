/*
 * Posts the edited profile, with the captcha action and token in the body and the token from
 * TokenRefresher in the Authorization header. The response counts as a success when its error list
 * is empty. Only then is the profile fetched again. The response is returned either way, so the
 * caller can show the field errors.
 */
package org.melvorix.personal.impl.domain.scenario

import com.melvorix.onexuser.domain.entity.ChangeProfileError
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.profile.ProfileInteractor
import org.melvorix.personal.impl.presentation.edit.delegates.captcha.CaptchaResult
import profile.ProfileInfo
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

class ErrorResponse(val errorResponseList: List<ChangeProfileError>)

class EditProfileResponse(val errorResponse: ErrorResponse)

class EditProfileRequest(val profile: ProfileInfo, val captchaAction: String, val captchaToken: String)

interface EditProfileService {
    @POST("user/profile/edit")
    suspend fun editProfile(@Header("Authorization") token: String, @Body request: EditProfileRequest): EditProfileResponse
}

/** Sends the edited personal data; on success the cached profile is read again. */
class EditProfileScenario(
    private val service: EditProfileService,
    private val tokenRefresher: TokenRefresher,
    private val profileInteractor: ProfileInteractor,
) {
    suspend fun editProfile(model: ProfileInfo, captcha: CaptchaResult): EditProfileResponse {
        // withToken hands the token to the block as it.
        val response = tokenRefresher.withToken { service.editProfile(it, EditProfileRequest(model, captcha.action, captcha.token)) }
        if (response.errorResponse.errorResponseList.isEmpty()) profileInteractor.getProfile(true)
        return response
    }
}
