/*
 * Builds a registration field's title, with an asterisk when the field is required, and the
 * message text for its validation result.
 */
package registration.mappers

import fields.RegistrationFieldErrorModel
import resources.ResourceManager
import resources.StringResources

/** A required field's title is marked with an asterisk. */
fun label(required: Boolean, text: String): String = if (required) "$text *" else text

/** The message under a field: none while it has no error. */
fun errorText(error: RegistrationFieldErrorModel?, resourceManager: ResourceManager): String = when (error) {
    // The when covers every error value and null, so a new error kind will not compile until it
    // gets a branch here.
    RegistrationFieldErrorModel.Empty -> resourceManager.getString(StringResources.reg_field_empty)
    RegistrationFieldErrorModel.Wrong -> resourceManager.getString(StringResources.reg_field_wrong)
    RegistrationFieldErrorModel.None, null -> ""
}
