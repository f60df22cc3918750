/*
 * Turns a PickerState and its PickerParams into the header model shown for a picker. titleFor and
 * hintFor each map every params subtype to one string resource, and hasFlag is true only for Phone
 * params with the prefix enabled. toPickerState combines these with the state's enabled, manual,
 * error, placeholder and read-only data.
 */
package picker.mapping

import pickerparams.PickerParams
import resources.StringResources
import pickerstate.PickerState
import resources.ResourceManager
import org.melvorix.picker.impl.presentation.PickerStateUiModel

/**
 * The when covers every subtype without an else, so adding a PickerParams subtype needs a branch
 * here and in hintFor.
 */
fun PickerParams.titleFor(resourceManager: ResourceManager): String {
    return when (this) {
        is PickerParams.Nationality -> resourceManager.getString(StringResources.nationality)
        is PickerParams.City -> resourceManager.getString(StringResources.city_title)
        is PickerParams.Country -> resourceManager.getString(StringResources.country_title)
        is PickerParams.Currency -> resourceManager.getString(StringResources.currency)
        is PickerParams.DocumentType -> resourceManager.getString(StringResources.document_type)
        is PickerParams.Phone -> resourceManager.getString(StringResources.auth_picker_phone_hint)
        is PickerParams.Region -> resourceManager.getString(StringResources.reg_region_vivat_be)
    }
}

fun PickerParams.hintFor(resourceManager: ResourceManager): String {
    return when (this) {
        is PickerParams.Nationality -> resourceManager.getString(StringResources.auth_picker_citizenship_title)
        is PickerParams.City -> resourceManager.getString(StringResources.auth_picker_city_title)
        is PickerParams.Country -> resourceManager.getString(StringResources.auth_picker_country_title)
        is PickerParams.Currency -> resourceManager.getString(StringResources.auth_picker_currency_title)
        is PickerParams.DocumentType -> resourceManager.getString(StringResources.auth_picker_document_title)
        is PickerParams.Phone -> resourceManager.getString(StringResources.auth_picker_phone_title)
        is PickerParams.Region -> resourceManager.getString(StringResources.auth_picker_region_title)
    }
}

/**
 * Only Phone params can enable the flag or choose options in toPickerState; every other subtype
 * yields false.
 */
private fun PickerParams.hasFlag(): Boolean {
    return when (this) {
        is PickerParams.Phone -> this.isPrefixEnabled()
        else -> false
    }
}

internal fun PickerState.toPickerState(resourceManager: ResourceManager, pickerParams: PickerParams): PickerStateUiModel {
    val pickerItemText = pickerParams.titleFor(resourceManager)
    val hint = pickerParams.hintFor(resourceManager)

    // withFlag and allowChoose both need an enabled state and hasFlag, then split on isManual, so
    // they are never both true; e.g. enabled Phone with prefix on and manual input gives
    // allowChoose true and withFlag false, while a disabled state makes both false.
    val withFlag = this.isEnabled() && pickerParams.hasFlag() && !this.isManual()

    val allowChoose = this.isEnabled() && pickerParams.hasFlag() && this.isManual()
    val enteredValue = this.text()
    // Any non-null error becomes the same fixed resource message whatever its content; a null
    // error stays null here.
    val errorText = this.error()?.let {
        resourceManager.getString(StringResources.add_code_manually_error)
    }
    // error is never null in the model: a missing error becomes an empty string.
    return PickerStateUiModel(
        text = pickerItemText,
        hint = hint,
        withFlag = withFlag,
        allowChoose = allowChoose,
        enteredValue = enteredValue,
        error = errorText.orEmpty(),
        placeholder = this.placeholder(),
        readOnly = this.isReadOnly() || this.type() == 3
    )
}
