/*
 * Stores the promo code from each PromoCodeView command in the shared registration state and saves
 * it under PROMO_CODE in the SavedStateHandle. handler() returns a lambda that forwards each
 * command to processAction.
 */
package registration.fields

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import handlers.FieldCommand
import state.RegistrationState

class PromoCodeViewModel(
    @JvmField val savedStateHandle: SavedStateHandle,
    state: MutableStateFlow<RegistrationState>
) : FieldActionViewModel.PromoCode(state) {

    override fun handler(): (FieldCommand.PromoCodeView) -> Unit = { action ->
        processAction(action)
    }

    // Handle PromoCode action
    private fun processAction(action: FieldCommand.PromoCodeView) {
        // The new data and the fields map from generateFieldsValidation for PROMO_CODE are set in
        // one state copy, so observers get both together.
        stateFlow.update { state ->
            val data = state.data.copy(promoCode = action.field)
            savedStateHandle["PROMO_CODE"] = data.promoCode
            state.copy(
                fields = generateFieldsValidation(RegistrationFieldType.PROMO_CODE),
                data = data
            )
        }
    }
}
