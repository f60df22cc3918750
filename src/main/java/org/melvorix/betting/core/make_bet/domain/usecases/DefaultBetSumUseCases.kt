/*
 * Reads the user's default bet sum from settings.
 */
package org.melvorix.betting.core.make_bet.domain.usecases

import com.melvorix.onexuser.domain.balance.model.Balance
import usersettings.UserSettingsInteractor

data class DefaultBetSum(val sum: Double)

class HasDefaultBetSumEnabledUseCase(private val settings: UserSettingsInteractor) {
    /**
     * Only a positive stored sum counts as enabled; zero means off.
     */
    operator fun invoke(): Boolean = settings.getDefaultBetSum() > 0.0
}

/** The default sum, but never more than the account holds. */
class GetDefaultBetSumUseCase(private val settings: UserSettingsInteractor) {
    /**
     * A default of 100 with 40 on the account gives 40; with 250 on the account it gives 100.
     */
    operator fun invoke(balance: Balance) = DefaultBetSum(minOf(settings.getDefaultBetSum(), balance.money))
}
