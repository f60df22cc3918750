package org.platform.app

import app.alternative.AlternativeInfoInteractor
import app.alternative.AlternativeInfoRepositoryImpl
import network.ServiceGenerator

/** Area F's part of the DI root: promo games, casino navigation, background video, sale, referral, search. */
class PromoCasinoModule(val serviceGenerator: ServiceGenerator) {
    val alternativeInfoInteractor by lazy { AlternativeInfoInteractor(AlternativeInfoRepositoryImpl(serviceGenerator)) }
}
