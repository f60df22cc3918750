/*
 * Writes the social value carried by each SocialField command into the shared registration state
 * and saves it under SOCIAL in the SavedStateHandle. handler() returns a lambda that forwards each
 * command to processAction.
 */
package registration.fields

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import handlers.FieldCommand
import state.RegistrationState

class SocialFieldViewModel(
    @JvmField val savedStateHandle: SavedStateHandle,
    state: MutableStateFlow<RegistrationState>
) : FieldActionViewModel.SocialField(state) {

    override fun handler(): (FieldCommand.SocialField) -> Unit = { action ->
        processAction(action)
    }

    // Handle SocialField action
    private fun processAction(action: FieldCommand.SocialField) {
        // The data and the fields map from generateFieldsValidation for SOCIAL are set in a single
        // state copy, so observers see both together.
        stateFlow.update { state ->
            val data = state.data.copy(
                social = action.field
            )
            savedStateHandle["SOCIAL"] = data.social
            state.copy(
                fields = generateFieldsValidation(RegistrationFieldType.SOCIAL),
                data = data
            )
        }
    }
}
