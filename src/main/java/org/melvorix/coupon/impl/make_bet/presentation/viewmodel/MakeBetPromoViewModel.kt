/*
 * Places a promo bet in viewModelScope and turns the outcome into one display string in
 * promoResult. On success that is the done text with the bet id; on failure it is the error's
 * message, or the generic error string when there is none.
 */
package org.melvorix.coupon.impl.make_bet.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.melvorix.betting.core.coupon.models.SingleBetGame
import org.melvorix.betting.core.zip.model.bet.BetInfo
import org.melvorix.client1.R
import org.melvorix.coupon.impl.make_bet.data.MakeBetRepository
import resources.ResourceManager

/** The promo bet: a promo code pays the stake instead of the account; each code is spent once. */
class MakeBetPromoViewModel(
    private val game: SingleBetGame,
    private val bet: BetInfo,
    private val makeBetRepository: MakeBetRepository,
    private val resourceManager: ResourceManager,
) : ViewModel() {
    private val result = MutableStateFlow("")
    val promoResult: StateFlow<String> = result

    fun onMakeBetClicked(promoCode: String) {
        viewModelScope.launch {
            // Surrounding spaces are trimmed before sending. Each click starts its own request,
            // and whichever finishes last sets the text.
            result.value = runCatching { makeBetRepository.makePromoBet(promoCode.trim(), game, bet) }
                .fold({ resourceManager.getString(R.string.promo_bet_done, it.betId) }, { it.message ?: resourceManager.getString(R.string.error) })
        }
    }
}
