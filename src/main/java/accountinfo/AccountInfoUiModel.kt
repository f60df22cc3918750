/*
 * Turns a balance into the id, name and currency symbol that the make-bet screens show for it.
 */
package accountinfo

import com.melvorix.onexuser.domain.balance.model.Balance

/** The account a bet is made from, as the make-bet screens show it. */
data class AccountInfoUiModel(val id: Long, val name: String, val currencySymbol: String)

fun Balance.toAccountInfoUiModel() = AccountInfoUiModel(id, name, currencySymbol)
