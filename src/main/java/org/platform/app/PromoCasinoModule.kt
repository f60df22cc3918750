package org.platform.app

import app.alternative.AlternativeInfoInteractor
import app.alternative.AlternativeInfoRepositoryImpl
import casino.navigation.impl.CasinoCiceroneWrapper
import com.github.terrakok.cicerone.Cicerone
import dependencies.ReferralDependencies
import network.ServiceGenerator
import referral.api.ReferralApi
import referral.datasource.ReferralConfig
import referral.di.ReferralComponents
import referral.di.ReferralsFilterComponent
import routing.Router

/** Area F's part of the DI root: promo games, casino navigation, background video, sale, referral, search. */
class PromoCasinoModule(val app: AppComponent) : ReferralDependencies {
    private val serviceGenerator: ServiceGenerator get() = app.serviceGenerator

    /** The referral filter screen's graph; the partner is the app's own (ref 1). */
    val referralComponent: ReferralsFilterComponent by lazy {
        ReferralComponents.builder().create(this, app.resourceManager, serviceGenerator.getService(ReferralApi::class), serviceGenerator, ReferralConfig(1))
    }

    /** The casino section's own navigation: its router and the holder its container's navigator sits in. */
    val casinoCicerone by lazy { CasinoCiceroneWrapper(Cicerone.create(Router())) }

    val alternativeInfoInteractor by lazy { AlternativeInfoInteractor(AlternativeInfoRepositoryImpl(serviceGenerator)) }
}
