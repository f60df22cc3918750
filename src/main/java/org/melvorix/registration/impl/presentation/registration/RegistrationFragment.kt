package org.melvorix.registration.impl.presentation.registration

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.registration.viewmodel.RegistrationViewModel
import com.melvorix.security.impl.data.ChoiceResponse
import com.melvorix.security.impl.data.RegistrationRequest
import com.melvorix.security.impl.presentation.FlowStepFragment
import fieldmodels.BonusModel
import handlers.FieldCommand
import java.util.Calendar
import kotlinx.coroutines.launch
import org.melvorix.client1.R
import org.melvorix.picker.impl.presentation.PickerDialog
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import org.melvorix.registration.impl.domain.models.RegistrationFieldType.*
import registration.choice.ChoiceItem
import registration.choice.PhoneMask
import registrationmodels.RegistrationParams
import registrationmodels.RegistrationSuccessParams
import ui.RegistrationFieldModel

/**
 * The registration form: email and password, and the choice fields that the registration type
 * asks for, each edited through the RegistrationViewModel's commands, then sent to the server.
 */
class RegistrationFragment : FlowStepFragment() {
    override val titleRes = R.string.registration_title
    override val actionRes = R.string.registration_send

    /** Keeps the form's SavedStateHandle, and the view model over it, across recreation. */
    class Holder(val savedStateHandle: SavedStateHandle) : ViewModel() {
        var registration: RegistrationViewModel? = null
    }

    private val holder: Holder by viewModels()
    private lateinit var rows: LinearLayout

    val viewModel: RegistrationViewModel
        get() = holder.registration ?: module.registrationViewModel(
            holder.savedStateHandle,
            BundleCompat.getParcelable(requireArguments(), KEY_PARAMS, RegistrationParams::class.java)!!
        ).also { holder.registration = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = view.requireViewById<LinearLayout>(R.id.flowItems)
        val state = viewModel.getRegistrationFieldsState
        items.addView(textInput(R.string.email_hint, state.email, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) { viewModel.onCommand(FieldCommand.Email(it)) })
        items.addView(textInput(R.string.password_new, state.password, InputType.TYPE_TEXT_VARIATION_PASSWORD) { viewModel.onCommand(FieldCommand.Password(it)) })
        items.addView(textInput(R.string.phone_hint, state.phone?.number.orEmpty(), InputType.TYPE_CLASS_PHONE) { viewModel.onCommand(FieldCommand.Phone(it)) })
        rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        items.addView(rows)
        viewLifecycleOwner.lifecycleScope.launch { viewModel.stateFlow.collect { render(viewModel.fieldModels) } }
    }

    private fun textInput(hint: Int, text: String, type: Int, onChange: (String) -> Unit) = EditText(requireContext()).apply {
        setHint(hint)
        setText(text)
        inputType = InputType.TYPE_CLASS_TEXT or type
        doAfterTextChanged { onChange(it.toString()) }
    }

    private fun render(fields: List<RegistrationFieldModel>) {
        rows.removeAllViews()
        fields.forEach { field ->
            rows.addView(Button(requireContext()).apply {
                text = listOf(field.title.value, field.text.value, field.error.value).filter { it.isNotEmpty() }.joinToString("\n")
                isEnabled = field.enabled.value
                setOnClickListener { pick(field.type) }
            })
        }
    }

    private fun pick(type: RegistrationFieldType) {
        when (type) {
            DATE, PASSPORT_DATE_ISSUE, PASSPORT_DATE_EXPIRE -> pickDate(type)
            else -> request {
                val parent = when (type) {
                    REGION -> viewModel.selectedCountry?.id
                    CITY -> viewModel.selectedRegionId
                    DOCUMENT_TYPE -> viewModel.selectedCitizenshipId
                    BONUS -> viewModel.selectedCurrency?.id
                    else -> null
                } ?: 0
                val choices = module.securityService.choices(type.name, parent)
                val kind = PICKER_KINDS[type]
                if (kind == null) AlertDialog.Builder(requireContext())
                    .setItems(choices.map { it.name }.toTypedArray()) { _, index -> viewModel.onCommand(command(type, choices[index])) }
                    .show()
                else {
                    childFragmentManager.setFragmentResultListener(PICKER_KEY, viewLifecycleOwner) { _, result ->
                        viewModel.onCommand(command(type, choices.first { it.id == result.getInt(PickerDialog.ID) }))
                    }
                    PickerDialog.newInstance(kind, parent, 0, PICKER_KEY, choices.associate { it.id to it.name })
                        .show(childFragmentManager, PickerDialog::class.java.simpleName)
                }
            }
        }
    }

    private fun command(type: RegistrationFieldType, choice: ChoiceResponse): FieldCommand = when (type) {
        BONUS -> FieldCommand.Bonus(BonusModel(choice.id, choice.name))
        SOCIAL -> FieldCommand.SocialType(choice.id)
        else -> FieldCommand.FieldSelection(
            when (type) {
                COUNTRY -> ChoiceItem.PhoneItem(choice.id, choice.name, choice.code.orEmpty(), choice.phoneCode.orEmpty(), PhoneMask(""))
                REGION -> ChoiceItem.RegionItem(choice.id, choice.name)
                CITY -> ChoiceItem.CityItem(choice.id, choice.name)
                CURRENCY -> ChoiceItem.CurrencyItem(choice.id, choice.name, choice.code.orEmpty())
                DOCUMENT_TYPE -> ChoiceItem.DocumentTypeItem(choice.id, choice.name)
                else -> ChoiceItem.CountryItem(choice.id, choice.name)
            }
        )
    }

    private fun pickDate(type: RegistrationFieldType) {
        val calendar = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val date = Calendar.getInstance().apply { clear(); set(year, month, day) }.timeInMillis
            viewModel.onCommand(
                if (type == DATE) FieldCommand.PersonalInfo(DATE, date = date) else FieldCommand.Document(type, date = date)
            )
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun onAction(input: String) {
        val viewModel = viewModel
        val state = viewModel.getRegistrationFieldsState
        viewModel.onCommand(FieldCommand.Email(state.email))
        viewModel.onCommand(FieldCommand.Password(state.password))
        val missing = viewModel.firstErrorFieldType
            ?: viewModel.fieldModels.firstOrNull { it.title.value.endsWith("*") && it.text.value.isEmpty() }?.type
        if (missing != null) {
            messageView.text = getString(R.string.reg_field_empty) + ": " + missing.name
            return
        }
        val fields = buildMap {
            put("email", state.email)
            put("password", state.password)
            state.country?.let { put("countryId", it.id.toString()) }
            state.currency?.let { put("currencyId", it.id.toString()) }
            state.bonus?.let { put("bonusId", it.id.toString()) }
            state.date?.let { put("birthDate", it.toString()) }
            state.phone?.takeIf { it.number.isNotEmpty() }?.let { put("phone", it.code + it.number) }
            state.promoCode?.takeIf { it.isNotEmpty() }?.let { put("promoCode", it) }
        }
        request {
            val account = module.securityService.register(RegistrationRequest(viewModel.registrationType.id, fields))
            module.registrationSuccessFeature.showSuccessDialog(parentFragmentManager, RegistrationSuccessParams(account.login, account.password))
            // A phone given is confirmed by the SMS code next.
            fields["phone"]?.let { module.registrationRouter.openPhoneScreen(account.smsSeconds, it) }
        }
    }

    companion object {
        private const val KEY_PARAMS = "KEY_PARAMS"
        private const val PICKER_KEY = "PICKER_KEY"
        /** The choice fields that the picker screen shows; bonus and social keep the plain list. */
        private val PICKER_KINDS = mapOf(
            COUNTRY to PickerDialog.COUNTRIES, CITIZENSHIP to PickerDialog.NATIONALITIES, REGION to PickerDialog.REGIONS,
            CITY to PickerDialog.CITIES, DOCUMENT_TYPE to PickerDialog.DOCUMENTS, CURRENCY to PickerDialog.CURRENCIES,
        )

        fun newInstance(params: RegistrationParams) = RegistrationFragment().withArguments(bundleOf(KEY_PARAMS to params))
    }
}
