/*
 * Keeps a message and a confirmed StateFlow, plus the step whose token is checked. The step passed
 * in is only a fallback. After a resend, the refreshed copy is stored in the SavedStateHandle
 * under KEY_STEP, and currentStep prefers it, so later checks use the newest token. Both actions
 * go through call, which checks connectivity, runs the server work on the IO dispatcher, and turns
 * failures into the request error.
 */
package com.melvorix.security.impl.presentation.email.send_code

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import auth.AuthRepository
import captcha.CaptchaRepository
import com.melvorix.onexuser.data.profile.ProfileRepository
import com.melvorix.onexuser.domain.usecases.CheckSentCodeUseCase
import com.melvorix.onexuser.domain.usecases.GetGeoCountryByIdUseCase
import com.melvorix.onexuser.domain.usecases.SendOrResendCodeUseCase
import com.melvorix.onexuser.domain.usecases.UserUseCase
import com.melvorix.security.impl.domain.restore.usecase.RestoreRepository
import com.melvorix.security.impl.domain.usecases.CheckCodeRestorePasswordUseCase
import com.melvorix.security.impl.domain.usecases.CheckCodeUseCase
import com.melvorix.security.impl.domain.usecases.CheckSmsCodeNotAuthUseCase
import config.ConfigRepository
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkConnection
import org.melvorix.analytics.domain.scenarios.AnalyticsScenario
import org.melvorix.analytics.domain.scope.AnalyticsState
import org.melvorix.client1.R
import org.melvorix.remoteconfig.domain.usecases.RemoteConfigUseCase
import org.melvorix.ui_common.router.ScreenFactory
import org.melvorix.ui_common.utils.UiUtils
import org.melvorix.ui_common.utils.internet.InternetConnection
import phone.PhoneRepository
import resources.ResourceManager
import security.bindtoken.TemporaryTokenStep
import smscode.SmsCodeRepository
import strings.StringsManager
import tokens.TokenRepository

/**
 * Checks the code sent to the step's email, and has a new one sent on request (its token replaces
 * the step's). Once the server accepts the code, [confirmed] holds the server's message (for a
 * registration, the new account's password).
 */
class CheckEmailCodeViewModel(
    private val savedStateHandle: SavedStateHandle,
    step: TemporaryTokenStep,
    stringsManager: StringsManager,
    private val dispatchers: CoroutineDispatchers,
    networkConnection: NetworkConnection,
    private val sendOrResendCodeUseCase: SendOrResendCodeUseCase,
    userUseCase: UserUseCase,
    private val checkSentCodeUseCase: CheckSentCodeUseCase,
    analyticsState: AnalyticsState,
    tokenRepository: TokenRepository,
    profileRepository: ProfileRepository,
    configRepository: ConfigRepository,
    uiUtils: UiUtils,
    analyticsScenario: AnalyticsScenario,
    smsCodeRepository: SmsCodeRepository,
    checkSmsCodeNotAuthUseCase: CheckSmsCodeNotAuthUseCase,
    phoneRepository: PhoneRepository,
    geoCountryByIdUseCase: GetGeoCountryByIdUseCase,
    screenFactory: ScreenFactory,
    getRemoteConfigUseCase: RemoteConfigUseCase,
    authRepository: AuthRepository,
    checkCodeRestorePasswordUseCase: CheckCodeRestorePasswordUseCase,
    checkCodeUseCase: CheckCodeUseCase,
    captchaRepository: CaptchaRepository,
    restoreRepository: RestoreRepository,
    private val internetConnection: InternetConnection,
    private val resourceManager: ResourceManager,
) : ViewModel() {
    /**
     * The step as first opened; it is never replaced, only shadowed by the handle's copy.
     */
    private val sentStep = step
    /**
     * The first message names the address the code went to.
     */
    private val message = MutableStateFlow(resourceManager.getString(R.string.code_sent, step.sendEmailIntention.email))
    /**
     * Null until the server accepts a code.
     */
    private val confirmed = MutableStateFlow<String?>(null)

    fun message(): StateFlow<String> = message
    fun confirmed(): StateFlow<String?> = confirmed

    fun onCheckClicked(code: String) = call {
        // Uses currentStep, so after a resend the new token is checked, not the one from the
        // arguments.
        val result = checkSentCodeUseCase(currentStep().token, code)
        if (result.success) {
            message.value = resourceManager.getString(R.string.code_confirmed)
            // A null server message becomes "", so the fragment still sees a non-null, confirmed
            // value.
            confirmed.value = result.message.orEmpty()
        } else {
            // A rejected code leaves confirmed as it was.
            message.value = resourceManager.getString(R.string.code_wrong)
        }
    }

    fun onResendClicked() = call {
        val email = currentStep().sendEmailIntention.email
        // A new code goes to the same address.
        val (token, seconds) = sendOrResendCodeUseCase(email, "email")
        // copy keeps the intention and other fields and replaces only token and timeInSeconds; for
        // example, a registration step with token A becomes the same step with token B and the new
        // seconds.
        savedStateHandle[KEY_STEP] = when (val step = currentStep()) {
            is TemporaryTokenStep.Registration -> step.copy(token = token, timeInSeconds = seconds)
            is TemporaryTokenStep.RestorePassword -> step.copy(token = token, timeInSeconds = seconds)
            is TemporaryTokenStep.BindEmail -> step.copy(token = token, timeInSeconds = seconds)
        }
        // The message is reset to the sent notice, replacing any earlier error.
        message.value = resourceManager.getString(R.string.code_sent, email)
    }

    /**
     * Before any resend the handle has no step and the original is used; after one, the stored
     * copy is used.
     */
    private fun currentStep(): TemporaryTokenStep = savedStateHandle[KEY_STEP] ?: sentStep

    /** Runs a server call off the main thread; no connection or a failed call shows its error. */
    private fun call(block: suspend () -> Unit) {
        // Offline, the block is never run.
        if (!internetConnection.isConnected()) {
            message.value = resourceManager.getString(R.string.network_error)
            return
        }
        viewModelScope.launch {
            try {
                // Assigning MutableStateFlow values from the IO thread is allowed, since StateFlow
                // is thread-safe.
                withContext(dispatchers.io) { block() }
            } catch (e: Exception) {
                // Every failure inside the block, from either action, shows the same request
                // error.
                message.value = resourceManager.getString(R.string.request_error)
            }
        }
    }

    private companion object {
        const val KEY_STEP = "KEY_STEP"
    }
}
