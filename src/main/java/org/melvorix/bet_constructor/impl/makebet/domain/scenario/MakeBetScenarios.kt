/*
 * Covers three parts of betting in the bet constructor: placing the bet, pricing its tax and
 * setting limits for the sum input. MakeBetScenario reads the bet-constructor account, builds a
 * single-game coupon whose name lists the players, and sends it with the bet through
 * MakeBetRepository. GetTaxModelScenario reads the tax status before it calculates.
 * GetMakeBetStepInputConfigScenario builds its limits from the balance alone, with no repository.
 */
package org.melvorix.bet_constructor.impl.makebet.domain.scenario

import com.melvorix.onexuser.domain.balance.ScreenBalanceInteractor
import com.melvorix.onexuser.domain.balance.model.Balance
import com.melvorix.onexuser.domain.balance.model.BalanceType
import org.melvorix.bet_constructor.impl.bets.domain.models.BetModel
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.tax.domain.models.GetTaxModel
import org.melvorix.betting.core.tax.domain.models.TaxMode
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.coupon.impl.make_bet.data.MakeBetRepository
import players.PlayerModel
import stepinput.StepInputConfig
import tax.TaxRepository

data class MakeBetResult(val betId: String, val balanceId: Long, val betSum: Double, val coefficient: Double) {
    /**
     * Uses Double.toString, so 1.5 gives "1.5" and 2.0 gives "2.0".
     */
    val coefficientText: String get() = coefficient.toString()
}

/** Places the bet constructor's bet from the screen's account; the chosen players name the "game". */
class MakeBetScenario(private val screenBalanceInteractor: ScreenBalanceInteractor, private val makeBetRepository: MakeBetRepository) {
    suspend operator fun invoke(
        players: List<PlayerModel>, bet: BetModel, sum: Double, gameId: Long, promoCode: String, autoBet: Boolean, approved: Boolean,
    ): MakeBetResult {
        val account = screenBalanceInteractor.getBalance(BalanceType.BET_CONSTRUCTOR)
        // joinToString separates names with ", ", so players A and B give "A, B". The other coupon
        // fields are zero or empty.
        val game = SingleBetGame(gameId, 0L, "", players.joinToString { it.name }, "")
        val result = makeBetRepository.makeBet(account.id, game, BetInfo(bet.group, bet.betId, bet.param, bet.coef, bet.name), sum, approved)
        // The sum is the one requested; the id, balance and coefficient come from the repository's
        // reply.
        return MakeBetResult(result.betId, result.balanceId, sum, result.coefficient)
    }
}

/** The tax on a bet, from the tax server, in the mode that the tax status gives. */
class GetTaxModelScenario(private val taxRepository: TaxRepository) {
    suspend operator fun invoke(sum: Double, coef: Double): GetTaxModel {
        // Makes two repository calls in order, because the status picks the mode before the tax is
        // computed.
        val mode = if (taxRepository.getTaxStatus().isTaxConditional) TaxMode.CONDITIONAL else TaxMode.STANDARD
        return taxRepository.calculateTax(sum, coef, 0L, 0, mode)
    }
}

/** The sum limits for an account: from [MIN_BET_SUM] to all its money, starting at the minimum. */
class GetMakeBetStepInputConfigScenario {
    operator fun invoke(balance: Balance, betModel: BetModel) = StepInputConfig(
        MIN_BET_SUM, balance.money, MIN_BET_SUM, MIN_BET_SUM, STEP, balance.id, balance.currencySymbol, false, false, false,
    )

    private companion object {
        const val MIN_BET_SUM = 1.0
        const val STEP = 10.0
    }
}
