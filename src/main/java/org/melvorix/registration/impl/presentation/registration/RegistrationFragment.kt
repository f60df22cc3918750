/*
 * Builds the registration form in code and drives it through the RegistrationViewModel. Text
 * inputs send every edit as a FieldCommand. The choice fields are redrawn as buttons from the view
 * model's fieldModels on each stateFlow emission. A tap on a choice field opens a date picker, a
 * plain list dialog or the PickerDialog, filled by choices. The view model is kept in a
 * fragment-scoped Holder together with its SavedStateHandle, so it is built once per screen.
 * onAction checks the fields, sends the request, shows the credentials and, when a phone was
 * given, opens the SMS step.
 */
package org.melvorix.registration.impl.presentation.registration

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.registration.viewmodel.RegistrationViewModel
import com.melvorix.onexuser.domain.registration.RegistrationChoice
import com.melvorix.onexuser.domain.registration.RegistrationChoiceType
import com.melvorix.security.impl.data.ChoiceResponse
import com.melvorix.security.impl.data.RegistrationRequest
import com.melvorix.security.impl.presentation.FlowStepFragment
import fieldmodels.BonusModel
import handlers.FieldCommand
import io.reactivex.Single
import java.util.Calendar
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import org.melvorix.client1.R
import org.melvorix.picker.impl.presentation.PickerDialog
import org.melvorix.ui_common.utils.PhoneMaskUtils
import org.melvorix.ui_common.utils.setLinksFromDelimiters
import org.platform.app.ApplicationLoader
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
        /**
         * Stays null until viewModel is first read, then is reused for the Holder's whole life.
         */
        var registration: RegistrationViewModel? = null
    }

    /**
     * Scoped to this fragment, so the Holder and the view model inside it survive configuration
     * changes.
     */
    private val holder: Holder by viewModels()
    /**
     * Holds the choice-field buttons. It is set in onViewCreated before render can first run.
     */
    private lateinit var rows: LinearLayout

    val viewModel: RegistrationViewModel
        get() = holder.registration ?: module.registrationViewModel(
            holder.savedStateHandle,
            BundleCompat.getParcelable(requireArguments(), KEY_PARAMS, RegistrationParams::class.java)!!
        ).also { holder.registration = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = view.requireViewById<LinearLayout>(R.id.flowItems)
        // Inputs start from the current state, so a recreated view shows what was entered before.
        val state = viewModel.getRegistrationFieldsState
        items.addView(textInput(R.string.email_hint, state.email, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) { viewModel.onCommand(FieldCommand.Email(it)) })
        items.addView(textInput(R.string.password_new, state.password, InputType.TYPE_TEXT_VARIATION_PASSWORD) { viewModel.onCommand(FieldCommand.Password(it)) })
        // Only digits reach the view model, so the mask's separators never enter the stored
        // number.
        val phone = textInput(R.string.phone_hint, state.phone?.number.orEmpty(), InputType.TYPE_CLASS_PHONE) { viewModel.onCommand(FieldCommand.Phone(it.filter(Char::isDigit))) }
        // The number is written in the chosen country's phone mask as it is typed.
        phone.doAfterTextChanged { text ->
            val mask = PhoneMaskUtils.createPhoneMask(viewModel.getRegistrationFieldsState.phone?.phoneMask.orEmpty())
            // The mask is rebuilt from the currently chosen phone mask on every edit and fed the
            // typed digits.
            PhoneMaskUtils.applyInput(mask, text.toString().filter(Char::isDigit))
            // setText runs this listener again. On that second pass the text equals the mask and
            // nothing is set, which ends the loop. The cursor then moves to the end.
            if (mask.toString() != text.toString()) phone.setText(mask.toString()).also { phone.setSelection(phone.length()) }
        }
        items.addView(phone)
        // Choice-field buttons go in this container between the phone input and the rules row, so
        // render can redraw them without touching the text inputs.
        rows = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        items.addView(rows)
        // The rules confirmation; its label's link opens the rules page in the flow.
        items.addView(LinearLayout(requireContext()).apply {
            addView(CheckBox(requireContext()).apply {
                isChecked = state.rulesConfirmation
                setOnCheckedChangeListener { _, checked -> viewModel.onCommand(FieldCommand.Rules(all = false, checked)) }
            })
            addView(TextView(requireContext()).apply {
                setLinksFromDelimiters(getString(R.string.registration_rules_confirmation), "#", listOf({ _ -> openRules() }))
            })
        })
        // Collection stops with the view's lifecycle. Each emission redraws every button from
        // fieldModels rather than from the emitted value.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.stateFlow.collect { render(viewModel.fieldModels) } }
    }

    /**
     * The rules screen comes from the shell's provider and is pushed onto the flow's own router.
     */
    private fun openRules() = module.flowCicerone.router.navigateTo(
        (requireActivity().application as ApplicationLoader).appComponent.shell.rulesScreenProvider.getRulesScreen(getString(R.string.registration_rules_link))
    )

    private fun textInput(hint: Int, text: String, type: Int, onChange: (String) -> Unit) = EditText(requireContext()).apply {
        setHint(hint)
        setText(text)
        // The variation is added to the text class; for example, the password variation hides the
        // typed characters.
        inputType = InputType.TYPE_CLASS_TEXT or type
        // Added after setText, so the starting text is not sent back as an edit.
        doAfterTextChanged { onChange(it.toString()) }
    }

    private fun render(fields: List<RegistrationFieldModel>) {
        // All buttons and their listeners are replaced on each redraw.
        rows.removeAllViews()
        fields.forEach { field ->
            rows.addView(Button(requireContext()).apply {
                // Empty parts are dropped. For example, a field with a title and an error but no
                // text shows two lines.
                text = listOf(field.title.value, field.text.value, field.error.value).filter { it.isNotEmpty() }.joinToString("\n")
                // A disabled field takes no taps.
                isEnabled = field.enabled.value
                setOnClickListener { pick(field.type) }
            })
        }
    }

    private fun pick(type: RegistrationFieldType) {
        when (type) {
            // Date fields go straight to the date picker, and every other field loads its choices
            // first.
            DATE, PASSPORT_DATE_ISSUE, PASSPORT_DATE_EXPIRE -> pickDate(type)
            else -> request {
                // Dependent fields are listed under their parent's choice: regions under the
                // country, cities under the region, documents under the citizenship, bonuses under
                // the currency. When no parent is chosen, or for any other field, 0 is passed.
                val parent = when (type) {
                    REGION -> viewModel.selectedCountry?.id
                    CITY -> viewModel.selectedRegionId
                    DOCUMENT_TYPE -> viewModel.selectedCitizenshipId
                    BONUS -> viewModel.selectedCurrency?.id
                    else -> null
                } ?: 0
                val choices = choices(type, parent)
                val kind = PICKER_KINDS[type]
                // Fields not in PICKER_KINDS get a plain AlertDialog list, and the tapped index
                // picks the command.
                if (kind == null) AlertDialog.Builder(requireContext())
                    .setItems(choices.map { it.second }.toTypedArray()) { _, index -> viewModel.onCommand(choices[index].third) }
                    .show()
                else {
                    // Registered before the picker is shown and tied to the view's lifecycle. A
                    // later pick replaces this listener for PICKER_KEY, so results always go to
                    // the latest field's choices. The returned id must be one of those choices, or
                    // first throws.
                    childFragmentManager.setFragmentResultListener(PICKER_KEY, viewLifecycleOwner) { _, result ->
                        viewModel.onCommand(choices.first { it.first == result.getInt(PickerDialog.ID) }.third)
                    }
                    // The picker gets the parent id and the choices as an id-to-title map.
                    PickerDialog.newInstance(kind, parent, 0, PICKER_KEY, choices.associate { it.first to it.second })
                        .show(childFragmentManager, PickerDialog::class.java.simpleName)
                }
            }
        }
    }

    /** The rows of a choice field (id, title and the command its pick gives): places and currencies from the GeoInteractor, the rest from the server's list. */
    private suspend fun choices(type: RegistrationFieldType, parent: Int): List<Triple<Int, String, FieldCommand>> {
        val geo = module.geoInteractor
        // Header rows are dropped and ids are narrowed to Int.
        suspend fun rows(list: Single<List<RegistrationChoice>>) = list.await().filterNot { it.header }.map { it.id.toInt() to it.text }
        fun selection(id: Int, name: String, item: ChoiceItem) = Triple(id, name, FieldCommand.FieldSelection(item))
        // With no country chosen, -1 is passed to the geo calls.
        val countryId = viewModel.selectedCountry?.id ?: -1
        return when (type) {
            COUNTRY -> {
                // Fetched to add each country's code, phone code and phone mask. Every listed id
                // must be in this list, or first throws.
                val countries = geo.getCountriesWithoutBlockedWithConfigList().await()
                rows(geo.getRegistrationChoicesWithHeaders(countryId, RegistrationChoiceType.COUNTRY)).map { (id, name) ->
                    val country = countries.first { it.id == id }
                    selection(id, name, ChoiceItem.PhoneItem(id, name, country.countryCode, country.phoneCode, PhoneMask(country.phoneMask)))
                }
            }
            // For citizenship, region and city, the current pick is sent with the list request, or
            // 0 when there is none.
            CITIZENSHIP -> rows(geo.getCountryChoicesList(viewModel.selectedCitizenshipId ?: 0)).map { (id, name) -> selection(id, name, ChoiceItem.CountryItem(id, name)) }
            REGION -> rows(geo.getRegionsListWithTitle(parent, viewModel.selectedRegionId ?: 0)).map { (id, name) -> selection(id, name, ChoiceItem.RegionItem(id, name)) }
            CITY -> rows(geo.getCityChoices(parent, viewModel.selectedCityId ?: 0)).map { (id, name) -> selection(id, name, ChoiceItem.CityItem(id, name)) }
            CURRENCY -> {
                // first of the returned pair is the currency list that supplies each row's name
                // and code; the row's own text is replaced by the currency's name.
                val currencies = geo.getCleanCurrencyListWithCut(countryId).await().first
                rows(geo.getCurrencyListSortWithTitle(viewModel.selectedCurrency?.id?.toLong() ?: 0L, countryId)).map { (id, name) ->
                    val currency = currencies.first { it.id == id.toLong() }
                    selection(id, currency.name, ChoiceItem.CurrencyItem(id, currency.name, currency.code))
                }
            }
            else -> module.securityService.choices(type.name, parent).map { Triple(it.id, it.name, command(type, it)) }
        }
    }

    /**
     * Maps a server choice to its command. Bonus and social have their own commands, and every
     * other field is taken as a document type.
     */
    private fun command(type: RegistrationFieldType, choice: ChoiceResponse): FieldCommand = when (type) {
        BONUS -> FieldCommand.Bonus(BonusModel(choice.id, choice.name))
        SOCIAL -> FieldCommand.SocialType(choice.id)
        else -> FieldCommand.FieldSelection(ChoiceItem.DocumentTypeItem(choice.id, choice.name))
    }

    private fun pickDate(type: RegistrationFieldType) {
        val calendar = Calendar.getInstance()
        // The picker opens on today's date. clear() zeroes the time fields, so the result is
        // midnight of the chosen day in the device's time zone, with the month 0-based as the
        // picker gives it.
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val date = Calendar.getInstance().apply { clear(); set(year, month, day) }.timeInMillis
            // The birth date goes as personal info, and the passport dates go as document data.
            viewModel.onCommand(
                if (type == DATE) FieldCommand.PersonalInfo(DATE, date = date) else FieldCommand.Document(type, date = date)
            )
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun onAction(input: String) {
        // Read once, so the whole action works on a single view model instance.
        val viewModel = viewModel
        val state = viewModel.getRegistrationFieldsState
        // Email and password are sent again from state and pass through command handling before
        // firstErrorFieldType is read.
        viewModel.onCommand(FieldCommand.Email(state.email))
        viewModel.onCommand(FieldCommand.Password(state.password))
        // The first field the view model marks as wrong takes precedence. Otherwise the first
        // field whose title ends in '*' and whose text is empty is used; for example, an empty
        // 'Currency*' stops the send.
        val missing = viewModel.firstErrorFieldType
            ?: viewModel.fieldModels.firstOrNull { it.title.value.endsWith("*") && it.text.value.isEmpty() }?.type
        if (missing != null) {
            // The message names the field by its enum name, and no request is sent.
            messageView.text = getString(R.string.reg_field_empty) + ": " + missing.name
            return
        }
        // Only values that were chosen go in. Ids are sent as decimal strings and the birth date
        // as its toString. The phone is its code followed by its number, so code "44" and number
        // "7700" give "447700".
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
            // The type id tells the server which kind of registration this is.
            val account = module.securityService.register(RegistrationRequest(viewModel.registrationType.id, fields))
            // The login and password from the response are shown in the success dialog on the
            // parent's fragment manager.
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

        /**
         * The only place that sets KEY_PARAMS, which the first read of viewModel needs.
         */
        fun newInstance(params: RegistrationParams) = RegistrationFragment().withArguments(bundleOf(KEY_PARAMS to params))
    }
}
