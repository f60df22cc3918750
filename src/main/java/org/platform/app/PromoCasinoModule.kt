package org.platform.app

import app.alternative.AlternativeInfoInteractor
import app.alternative.AlternativeInfoRepositoryImpl
import casino.navigation.impl.CasinoCiceroneWrapper
import com.github.terrakok.cicerone.Cicerone
import network.ServiceGenerator
import routing.Router

/** Area F's part of the DI root: promo games, casino navigation, background video, sale, referral, search. */
class PromoCasinoModule(val serviceGenerator: ServiceGenerator) {
    /** The casino section's own navigation: its router and the holder its container's navigator sits in. */
    val casinoCicerone by lazy { CasinoCiceroneWrapper(Cicerone.create(Router())) }

    val alternativeInfoInteractor by lazy { AlternativeInfoInteractor(AlternativeInfoRepositoryImpl(serviceGenerator)) }
}
