/*
 * Holds two StateFlows: message, which starts as the flow's email address, and sent, the next step
 * to open. onSendClicked checks connectivity, requests a code on the IO dispatcher, and wraps the
 * returned token and seconds in the TemporaryTokenStep variant matching the params variant. A
 * failure only replaces the message. The fragment resets sent through onStepOpened after it
 * navigates.
 */
package com.melvorix.security.impl.presentation.email.confirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvorix.onexuser.domain.repositories.GeoIpInfoRepository
import com.melvorix.onexuser.domain.usecases.SendOrResendCodeUseCase
import com.melvorix.onexuser.domain.usecases.UserUseCase
import com.melvorix.onexuser.domain.user.UserInteractor
import com.melvorix.security.impl.domain.usecases.CheckCodeUseCase
import config.ConfigRepository
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkConnection
import org.melvorix.analytics.domain.scope.AnalyticsScope
import org.melvorix.analytics.domain.scope.AnalyticsState
import org.melvorix.client1.R
import org.melvorix.security.api.navigation.SecurityNavigationScreen
import org.melvorix.ui_common.utils.UiUtils
import org.melvorix.ui_common.utils.internet.InternetConnection
import priviria.EmailFlowParams
import resources.ResourceManager
import security.bindtoken.TemporaryTokenStep
import session.SessionRepository
import sms.SmsRepository
import strings.StringsManager

/** Sends the confirmation code to the flow's email; once sent, the step that checks it. */
class ConfirmSendEmailViewModel(
    private val savedStateHandle: SavedStateHandle,
    stringsManager: StringsManager,
    private val params: EmailFlowParams,
    private val dispatchers: CoroutineDispatchers,
    configRepository: ConfigRepository,
    networkConnection: NetworkConnection,
    analyticsState: AnalyticsState,
    sessionRepository: SessionRepository,
    userInteractor: UserInteractor,
    analyticsScope: AnalyticsScope,
    geoIpInfoRepository: GeoIpInfoRepository,
    smsRepository: SmsRepository,
    private val sendOrResendCodeUseCase: SendOrResendCodeUseCase,
    userUseCase: UserUseCase,
    uiUtils: UiUtils,
    checkCodeUseCase: CheckCodeUseCase,
    private val internetConnection: InternetConnection,
    private val resourceManager: ResourceManager,
) : ViewModel() {
    /**
     * Null means there is nothing to open; each successful send sets a new step.
     */
    private val sent = MutableStateFlow<TemporaryTokenStep?>(null)
    /**
     * Before any request, the address the code will go to is shown.
     */
    private val message = MutableStateFlow(params.sendEmailIntention.email)

    fun sent(): StateFlow<TemporaryTokenStep?> = sent
    fun message(): StateFlow<String> = message

    fun onSendClicked() {
        // Offline, no request is made and the message becomes the network error.
        if (!internetConnection.isConnected()) {
            message.value = resourceManager.getString(R.string.network_error)
            return
        }
        viewModelScope.launch {
            try {
                val intention = params.sendEmailIntention
                // The use case result is destructured into token and seconds; the "email" argument
                // selects the channel for the code.
                val (token, seconds) = withContext(dispatchers.io) { sendOrResendCodeUseCase(intention.email, "email") }
                // As an expression without else, this when must cover every EmailFlowParams
                // variant, so adding one fails compilation until it gets a branch here; only the
                // bind-email step names the security screen to return to.
                sent.value = when (params) {
                    is EmailFlowParams.Registration -> TemporaryTokenStep.Registration(token, seconds, intention)
                    is EmailFlowParams.RestorePassword -> TemporaryTokenStep.RestorePassword(token, seconds, intention)
                    is EmailFlowParams.BindEmail -> TemporaryTokenStep.BindEmail(token, seconds, intention, SecurityNavigationScreen.SECURITY)
                }
            } catch (e: Exception) {
                // Any failing send, whatever its exception, shows the generic request error and
                // leaves sent unchanged.
                message.value = resourceManager.getString(R.string.request_error)
            }
        }
    }

    /** The step is opened once. */
    fun onStepOpened() {
        // A later successful send sets a fresh step again.
        sent.value = null
    }
}
