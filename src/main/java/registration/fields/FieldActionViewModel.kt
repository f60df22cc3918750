/*
 * Base for the registration field view models, each bound to one FieldCommand kind and all reading
 * the same MutableStateFlow of RegistrationState. A command enters through actionHandler, which
 * asks the subclass for its handler and runs it. generateFieldsValidation builds a new map and
 * leaves the state as it is: with results for fields A and B, passing A yields only B's.
 */
package registration.fields

import fields.RegistrationFieldErrorModel
import handlers.FieldCommand
import kotlinx.coroutines.flow.MutableStateFlow
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import state.RegistrationState

/** The field view models that RegistrationViewModel hands a [FieldCommand] of one kind. */
sealed class FieldActionViewModel<C : FieldCommand>(protected val stateFlow: MutableStateFlow<RegistrationState>) {

    abstract fun handler(): (C) -> Unit

    /**
     * handler() is called anew for every command, so a subclass may return a different lambda each
     * time.
     */
    fun actionHandler(command: C) = handler()(command)

    /** The validation results with the edited field's old result dropped, as its value has just changed. */
    fun generateFieldsValidation(type: RegistrationFieldType): Map<RegistrationFieldType, RegistrationFieldErrorModel> =
        stateFlow.value.fields - type

    abstract class SelectField(state: MutableStateFlow<RegistrationState>) : FieldActionViewModel<FieldCommand.FieldSelection>(state)
    abstract class PromoCode(state: MutableStateFlow<RegistrationState>) : FieldActionViewModel<FieldCommand.PromoCodeView>(state)
    abstract class SocialField(state: MutableStateFlow<RegistrationState>) : FieldActionViewModel<FieldCommand.SocialField>(state)
    abstract class SocialType(state: MutableStateFlow<RegistrationState>) : FieldActionViewModel<FieldCommand.SocialType>(state)
}
