/*
 * Records which social type was selected and clears the social value entered for the previous
 * type. Both changes are made in the shared registration state and in the SavedStateHandle, and
 * handler() returns a lambda that forwards each SocialType command to processAction.
 */
package registration.fields

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import handlers.FieldCommand
import state.RegistrationState

class SocialTypeViewModel(
    @JvmField val savedStateHandle: SavedStateHandle,
    state: MutableStateFlow<RegistrationState>
) : FieldActionViewModel.SocialType(state) {

    override fun handler(): (FieldCommand.SocialType) -> Unit = { action ->
        processAction(action)
    }

    // Handle SocialType action
    private fun processAction(action: FieldCommand.SocialType) {
        stateFlow.update { state ->
            val fields = stateFlow.value.fields.toMutableMap()
            // Only the SOCIAL entry is removed and no validation is regenerated, so the cleared
            // field has no entry in fields until it is validated again.
            fields.remove(RegistrationFieldType.SOCIAL)

            val data = state.data.copy(
                socialTypeSelected = action.field,
                social = null
            )
            savedStateHandle["SOCIAL_TYPE_SELECTED"] = data.socialTypeSelected
            // SOCIAL is saved as null, so the handle keeps no value that belonged to the old type.
            savedStateHandle["SOCIAL"] = data.social
            state.copy(
                fields = fields,
                data = data
            )
        }
    }
}
