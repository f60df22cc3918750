package org.platform.app

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.registration.viewmodel.RegistrationViewModel
import config.CommonConfig
import configusecases.GetCommonConfigUseCase
import org.melvorix.registration.impl.domain.scenarios.GetReferralInformationUseCase
import org.melvorix.registration.impl.domain.usecases.GetAppsFlyerIdUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import registrationmodels.RegistrationParams
import remoteconfig.RemoteConfig
import verification.data.VerificationRepositoryImpl
import verification.data.local.VerificationLocalDataSource
import verification.domain.VerificationRepository

/** The registration and security flows' part of the DI root: their factories, features and data. */
class RegistrationSecurityModule(private val app: AppComponent) {
    private val application = app.application
    private val preferences by lazy { application.getSharedPreferences("registration_security", Context.MODE_PRIVATE) }

    val getRemoteConfigUseCase by lazy { GetRemoteConfigUseCase { RemoteConfig() } }
    val getCommonConfigUseCase by lazy { GetCommonConfigUseCase(CommonConfig(emptyList())) }

    val verificationRepository: VerificationRepository by lazy {
        VerificationRepositoryImpl(VerificationLocalDataSource(application.getSharedPreferences("verification", Context.MODE_PRIVATE)))
    }

    fun registrationViewModel(savedStateHandle: SavedStateHandle, params: RegistrationParams) = RegistrationViewModel(
        savedStateHandle,
        params,
        getRemoteConfigUseCase,
        GetAppsFlyerIdUseCase(preferences),
        getCommonConfigUseCase,
        IsBettingDisabledUseCase(getRemoteConfigUseCase),
        GetReferralInformationUseCase(preferences),
    )
}
