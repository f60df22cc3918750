/*
 * Holds the state of a registration form in one MutableStateFlow and routes each FieldCommand to
 * the helper object that owns that part of the form. At construction it reads remote and common
 * config, the betting flag, referral information and an AppsFlyer id once, and seeds the state
 * from values kept in a SavedStateHandle. Each handler is built lazily on first use and receives
 * the same SavedStateHandle and MutableStateFlow, so every handler reads and writes one shared
 * state. Read-only properties derive selections, flags and UI field models from the current state
 * value on every access, so callers always see the latest snapshot.
 */
package app.registration.viewmodel

import androidx.lifecycle.SavedStateHandle

import config.CommonConfig
import configs.GetCommonConfigUseCase

import datetime.Time

import events.RegistrationEvent

import fieldmodels.BonusModel
import fieldmodels.CitizenshipModel
import fieldmodels.CityModel
import fieldmodels.CountryStateModel
import fieldmodels.CurrencyStateModel
import fieldmodels.DocumentTypeModel
import fieldmodels.PhoneModel
import fieldmodels.RegionModel
import fieldmodels.SocialModel

import fields.ReferralInformation
import fields.RegistrationFieldErrorModel
import ui.RegistrationFieldModel

import handlers.AddressHandler
import handlers.AgreementHandler
import handlers.BonusHandler
import handlers.CityHandler
import handlers.ConsentHandlerInner
import handlers.CountryHandler
import handlers.CurrencyHandler
import handlers.DocumentHandler
import handlers.EmailHandler
import handlers.FieldCommand
import registration.fields.FieldSelectionViewModel
import handlers.GenderHandler
import handlers.PasswordHandler
import handlers.PersonalInfoHandler
import handlers.PhoneHandler
import handlers.PromoCodeHandler
import registration.fields.PromoCodeViewModel
import handlers.ReferralHandler
import handlers.RegionHandler
import handlers.RepeatPasswordHandler
import handlers.RulesHandler
import handlers.SecondNameHandler
import registration.fields.SocialFieldViewModel
import handlers.SocialHandler
import handlers.SocialLoginHandler
import registration.fields.SocialTypeViewModel

import kotlinx.coroutines.flow.MutableStateFlow

import mappers.mapRegistrationFields

import org.melvorix.registration.api.domain.models.RegistrationType
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import org.melvorix.registration.impl.domain.scenarios.GetReferralInformationUseCase
import org.melvorix.registration.impl.domain.usecases.GetAppsFlyerIdUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase

import registrationmodels.RegistrationParams

import remoteconfig.RemoteConfig

import state.RegistrationFieldsStateModel
import state.RegistrationState

/**
 * The constructor properties savedStateHandle and params are kept for the handlers and the
 * registrationType getter. The five use cases are called only while the properties below are
 * initialized and are not stored.
 */
class RegistrationViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val params: RegistrationParams,
    getRemoteConfigUseCase: GetRemoteConfigUseCase,
    getAppsFlyerIdUseCase: GetAppsFlyerIdUseCase,
    getCommonConfigUseCase: GetCommonConfigUseCase,
    isBettingDisabledUseCase: IsBettingDisabledUseCase,
    getReferralInformationUseCase: GetReferralInformationUseCase
) {

    /**
     * Read through params on every access, so it always matches the params passed in. The initial
     * RegistrationState and both registration-type checks below use it.
     */
    val registrationType: RegistrationType
        get() = params.registrationType

    /**
     * These values are fetched once at construction and never refreshed. A config change after the
     * object exists is not seen here.
     */
    val remoteConfig: RemoteConfig = getRemoteConfigUseCase()
    val commonConfig: CommonConfig = getCommonConfigUseCase.execute()
    val isBettingDisabled: Boolean = isBettingDisabledUseCase()
    val referralEntity: ReferralInformation = getReferralInformationUseCase.execute()
    /**
     * Kept private because it is only passed on to mapRegistrationFields when fieldModels is
     * built.
     */
    private val appsFlyerId: String = getAppsFlyerIdUseCase.execute()
    /**
     * Comes from its own execute() call rather than from commonConfig. It goes to
     * mapRegistrationFields together with the referral code.
     */
    private val commonConfigIds: List<Int> = getCommonConfigUseCase.execute().configIds

    /**
     * LazyThreadSafetyMode.NONE skips locking, so these handlers must be first accessed from a
     * single thread. Each factory reads mutableState, which is initialized further down. Touching
     * a handler from an initializer above that point would hand it a field that is not yet set.
     */
    val personalInfoHandler: PersonalInfoHandler by lazy(LazyThreadSafetyMode.NONE) { createPersonalInfoHandler(this) }

    val addressHandler: AddressHandler by lazy(LazyThreadSafetyMode.NONE) { createAddressHandler(this) }

    /**
     * Unlike its neighbours, this one uses the default synchronized lazy mode.
     */
    val secondNameHandler: SecondNameHandler by lazy { createSecondNameHandler(this) }

    val documentHandler: DocumentHandler by lazy(LazyThreadSafetyMode.NONE) { createDocumentHandler(this) }

    val passwordHandler: PasswordHandler by lazy(LazyThreadSafetyMode.NONE) { createPasswordHandler(this) }

    val emailHandler: EmailHandler by lazy(LazyThreadSafetyMode.NONE) { createEmailHandler(this) }

    val currencyHandler: CurrencyHandler by lazy(LazyThreadSafetyMode.NONE) { createCurrencyHandler(this) }

    val regionHandler: RegionHandler by lazy(LazyThreadSafetyMode.NONE) { createRegionHandler(this) }

    val phoneHandler: PhoneHandler by lazy(LazyThreadSafetyMode.NONE) { createPhoneHandler(this) }

    val cityHandler: CityHandler by lazy(LazyThreadSafetyMode.NONE) { createCityHandler(this) }

    val bonusHandler: BonusHandler by lazy(LazyThreadSafetyMode.NONE) { createBonusHandler(this) }

    val countryHandler: CountryHandler by lazy(LazyThreadSafetyMode.NONE) { createCountryHandler(this) }

    val genderHandler: GenderHandler by lazy(LazyThreadSafetyMode.NONE) { createGenderHandler(this) }

    val socialHandler: SocialHandler by lazy(LazyThreadSafetyMode.NONE) { createSocialHandler(this) }

    val promoCodeHandler: PromoCodeHandler by lazy(LazyThreadSafetyMode.NONE) { createPromoCodeHandler(this) }

    val rulesHandler: RulesHandler by lazy(LazyThreadSafetyMode.NONE) { createRulesHandler(this) }

    val consentHandler: ConsentHandlerInner by lazy(LazyThreadSafetyMode.NONE) { createConsentHandler(this) }

    val repeatPasswordHandler: RepeatPasswordHandler by lazy(LazyThreadSafetyMode.NONE) { createRepeatPasswordHandler(this) }

    /**
     * These selection and social view models are created and shared the same way as the handlers.
     * They also receive the saved state and the mutable state.
     */
    val fieldSelectionViewModel: FieldSelectionViewModel by lazy(LazyThreadSafetyMode.NONE) { createFieldSelectionViewModel(this) }

    val socialFieldViewModel: SocialFieldViewModel by lazy(LazyThreadSafetyMode.NONE) { createSocialFieldViewModel(this) }

    val agreementHandler: AgreementHandler by lazy(LazyThreadSafetyMode.NONE) { createAgreementHandler(this) }

    val referralHandler: ReferralHandler by lazy(LazyThreadSafetyMode.NONE) { createReferralHandler(this) }

    val socialTypeViewModel: SocialTypeViewModel by lazy(LazyThreadSafetyMode.NONE) { createSocialTypeViewModel(this) }

    val promoCodeViewModel: PromoCodeViewModel by lazy(LazyThreadSafetyMode.NONE) { createPromoCodeViewModel(this) }

    val socialLoginHandler: SocialLoginHandler by lazy(LazyThreadSafetyMode.NONE) { createSocialLoginHandler(this) }

    /**
     * Created after all the lazy declarations. By the time onCommand triggers a handler factory,
     * this field is set. Its fields start from buildRegistrationParams(), so a restored screen
     * shows earlier input before any handler runs.
     */
    private val mutableState = MutableStateFlow(
        RegistrationState(
            true,
            emptyList(),
            emptyList(),
            emptyMap(),
            buildRegistrationParams(),
            false,
            registrationType
        )
    )

    /**
     * Exposes the flow read-only. Only the handlers that received mutableState change the state.
     */
    val stateFlow: kotlinx.coroutines.flow.StateFlow<RegistrationState>
        get() = mutableState

    /**
     * True for SOCIAL and REGULATOR only. Every other RegistrationType gives false.
     */
    val isSocialOrRegulatorRegistration: Boolean
        get() = registrationType == RegistrationType.SOCIAL || registrationType == RegistrationType.REGULATOR

    val selectedCitizenship: CitizenshipModel?
        get() = mutableState.value.fieldsState.citizenship

    /**
     * Null when no citizenship has been chosen. Otherwise it is the id of the stored
     * CitizenshipModel.
     */
    val selectedCitizenshipId: Int?
        get() = mutableState.value.fieldsState.citizenship?.let { citizenshipModel ->
            citizenshipModel.id
        }

    /**
     * An empty string stands in for "no phone entered", both here and in phoneNumber.
     */
    val phoneCode: String
        get() = mutableState.value.fieldsState.phone?.code ?: ""

    val phoneNumber: String
        get() = mutableState.value.fieldsState.phone?.number ?: ""

    val selectedBonus: BonusModel?
        get() = mutableState.value.fieldsState.bonus

    val selectedCityId: Int?
        get() = mutableState.value.fieldsState.city?.let { cityModel ->
            cityModel.id
        }

    val selectedCity: CityModel?
        get() = mutableState.value.fieldsState.city

    /**
     * Looks only at the current events list, not at the HAS_BONUSES value restored into
     * fieldsState. It is true as soon as at least one Bonuses event is present.
     */
    val hasBonuses: Boolean
        get() {
            val commandMessages = mutableState.value.events
            return commandMessages.filterIsInstance<RegistrationEvent.Bonuses>().isNotEmpty()
        }

    /**
     * Uses the first Toggle event only. With no Toggle event, or an enabled value other than true,
     * the result is false.
     */
    val isToggleEnabled: Boolean
        get() = mutableState.value.events.firstOrNull { it is RegistrationEvent.Toggle }?.enabled == true

    /**
     * Checks only that a DocumentTypeModel is stored. It does not check which type it is.
     */
    val isDocumentTypeSelected: Boolean
        get() = mutableState.value.fieldsState.documentType != null

    val selectedCountry: CountryStateModel?
        get() = mutableState.value.fieldsState.country

    val selectedCurrency: CurrencyStateModel?
        get() = mutableState.value.fieldsState.currency

    val selectedDocumentTypeId: Int?
        get() = mutableState.value.fieldsState.documentType?.let { typeModel ->
            typeModel.id
        }

    /**
     * Falls back to an empty string when no country code is in the state.
     */
    val selectedCountryCode: String
        get() = mutableState.value.fieldsState.countryCode ?: ""

    /**
     * Rebuilt on every access from the whole current state, the AppsFlyer id, the referral code
     * and the config ids. Callers that read it repeatedly get a new list each time.
     */
    val fieldModels: List<RegistrationFieldModel>
        get() {
            return mapRegistrationFields(
                mutableState.value,
                appsFlyerId,
                referralEntity.referralCode,
                commonConfigIds
            )
        }

    /**
     * Walks the error map in its iteration order and returns the key of the first entry whose
     * value is not None. For example, entries EMAIL to None and then PASSWORD to an error give
     * PASSWORD. It returns null when there are no errors.
     */
    val firstErrorFieldType: RegistrationFieldType?
        get() = mutableState.value.fieldErrors.entries.firstOrNull {
            it.value != RegistrationFieldErrorModel.None
        }?.key

    /**
     * Uses the first SecondsLeft event and parses its value with toIntOrNull. A value of "30"
     * gives 30. A missing event, a null value or a non-numeric value such as "abc" gives 0.
     */
    val secondsLeft: Int
        get() = mutableState.value.events.filterIsInstance<RegistrationEvent.SecondsLeft>().firstOrNull()?.value?.toIntOrNull() ?: 0

    /**
     * Combines the same SOCIAL/REGULATOR test as isSocialOrRegulatorRegistration with a check that
     * no SocialModel is stored yet.
     */
    val isSocialRegistrationWithoutPhone: Boolean
        get() = (registrationType == RegistrationType.SOCIAL || registrationType == RegistrationType.REGULATOR) &&
                mutableState.value.fieldsState.social == null

    /**
     * Empty string when no promo code is stored.
     */
    val promoCodeText: String
        get() = mutableState.value.fieldsState.promoCode ?: ""

    val selectedRegionId: Int?
        get() = mutableState.value.fieldsState.region?.id

    val selectedRegion: RegionModel?
        get() = mutableState.value.fieldsState.region

    /**
     * Returns the current events list itself. It is the same data that hasBonuses, isToggleEnabled
     * and secondsLeft read.
     */
    val commandMessages: List<RegistrationEvent>
        get() = mutableState.value.events

    /**
     * A property, despite its name. It returns the fieldsState snapshot at the moment of the call.
     */
    val getRegistrationFieldsState: RegistrationFieldsStateModel
        get() = mutableState.value.fieldsState

    /**
     * The date is stored as a Long and only wrapped in Time.Kind.Timestamp here. It stays null
     * when nothing has been saved. The two passport date getters below follow the same pattern.
     */
    val selectedDate: Time.Kind.Timestamp?
        get() = mutableState.value.fieldsState.date?.let { Time.Kind.Timestamp(it) }

    val selectedPassportDateExpire: Time.Kind.Timestamp?
        get() = mutableState.value.fieldsState.passportDateExpire?.let { Time.Kind.Timestamp(it) }

    val selectedPassportDateIssue: Time.Kind.Timestamp?
        get() = mutableState.value.fieldsState.passportDateIssue?.let { Time.Kind.Timestamp(it) }

    /**
     * Passed straight through from fieldsState with no default, so it can be null.
     */
    val registrationFields: Int?
        get() = mutableState.value.fieldsState.registrationFields

    // Restores the form fields from the saved state, falling back to empty values.
    fun buildRegistrationParams(): RegistrationFieldsStateModel {
        // Each key must match the key the handlers write into savedStateHandle. A renamed key on
        // either side loses that field on restore and leaves it at its fallback.
        val address = savedStateHandle.get<String>("ADDRESS") ?: ""
        val ageConfirmation = savedStateHandle.get<Boolean>("AGE_CONFIRMATION_CHECKBOX") ?: false
        // Object-valued fields such as bonus, city, country, currency, document type, citizenship,
        // phone, region and social have no fallback and stay null until chosen.
        val bonus = savedStateHandle.get<BonusModel>("BONUS")
        val city = savedStateHandle.get<CityModel>("CITY")
        val commercialCommunication = savedStateHandle.get<Boolean>("COMMERCIAL_COMMUNICATION_CHECKBOX") ?: false
        val country = savedStateHandle.get<CountryStateModel>("COUNTRY")
        val currency = savedStateHandle.get<CurrencyStateModel>("CURRENCY")
        val date = savedStateHandle.get<Long>("DATE")
        val documentType = savedStateHandle.get<DocumentTypeModel>("DOCUMENT_TYPE")
        val email = savedStateHandle.get<String>("EMAIL") ?: ""
        val firstName = savedStateHandle.get<String>("FIRST_NAME") ?: ""
        val gdpr = savedStateHandle.get<Boolean>("GDPR_CHECKBOX") ?: false
        val lastName = savedStateHandle.get<String>("LAST_NAME") ?: ""
        val middleName = savedStateHandle.get<String>("MIDDLE_NAME") ?: ""
        val citizenship = savedStateHandle.get<CitizenshipModel>("CITIZENSHIP")
        val passportNumber = savedStateHandle.get<String>("PASSPORT_NUMBER") ?: ""
        val password = savedStateHandle.get<String>("PASSWORD") ?: ""
        val phone = savedStateHandle.get<PhoneModel>("PHONE")
        // Unlike the other checkbox flags, this one has no false fallback. It stays null when it
        // was never saved.
        val politicallyExposedPerson = savedStateHandle.get<Boolean>("POLITICALLY_EXPOSED_PERSON")
        val postCode = savedStateHandle.get<String>("POST_CODE") ?: ""
        val promoCode = savedStateHandle.get<String>("PROMO_CODE") ?: ""
        val region = savedStateHandle.get<RegionModel>("REGION")
        val repeatPassword = savedStateHandle.get<String>("REPEAT_PASSWORD") ?: ""
        val rulesConfirmation = savedStateHandle.get<Boolean>("RULES_CONFIRMATION") ?: false
        val rulesConfirmationAll = savedStateHandle.get<Boolean>("RULES_CONFIRMATION_ALL") ?: false
        val secondLastName = savedStateHandle.get<String>("SECOND_LAST_NAME") ?: ""
        val emailBets = savedStateHandle.get<Boolean>("EMAIL_BETS_CHECKBOX") ?: false
        val emailNews = savedStateHandle.get<Boolean>("EMAIL_NEWS_CHECKBOX") ?: false
        val sharePersonalData = savedStateHandle.get<Boolean>("SHARE_PERSONAL_DATA_CONFIRMATION") ?: false
        // Both the selected social type and gender are restored as nullable Int with no default.
        val socialTypeSelected = savedStateHandle.get<Int>("SOCIAL_TYPE_SELECTED")
        val social = savedStateHandle.get<SocialModel>("SOCIAL")
        val passwordRequirementsExpanded = savedStateHandle.get<Boolean>("PASSWORD_REQUIREMENTS_EXPANDED") ?: false
        val gender = savedStateHandle.get<Int>("GENDER")
        // Restores a saved bonuses flag into the field state. This flag is separate from the
        // hasBonuses property, which reads events.
        val hasBonusesSaved = savedStateHandle.get<Boolean>("HAS_BONUSES") ?: false
        // Both passport dates are restored as nullable Long timestamps, the same form as DATE.
        val passportDateIssue = savedStateHandle.get<Long>("PASSPORT_DATE_ISSUE")
        val passportDateExpire = savedStateHandle.get<Long>("PASSPORT_DATE_EXPIRE")
        val inn = savedStateHandle.get<String>("INN") ?: ""
        // The arguments are positional, so their order must match the parameter order of
        // RegistrationFieldsStateModel. gender precedes passwordRequirementsExpanded, and
        // passportDateExpire precedes passportDateIssue, unlike the read order above. Swapping the
        // two Long dates would still compile but would exchange their meaning.
        return RegistrationFieldsStateModel(
            address,
            ageConfirmation,
            bonus,
            city,
            commercialCommunication,
            country,
            currency,
            date,
            documentType,
            email,
            firstName,
            gdpr,
            lastName,
            middleName,
            citizenship,
            passportNumber,
            password,
            phone,
            politicallyExposedPerson,
            postCode,
            promoCode,
            region,
            repeatPassword,
            rulesConfirmation,
            rulesConfirmationAll,
            secondLastName,
            emailBets,
            emailNews,
            sharePersonalData,
            socialTypeSelected,
            social,
            gender,
            passwordRequirementsExpanded,
            hasBonusesSaved,
            passportDateExpire,
            passportDateIssue,
            inn
        )
    }

    /**
     * Sends each command subtype to exactly one handler's actionHandler. Referencing a handler
     * here is what triggers its lazy creation, so a handler that never gets a command is never
     * built. Handlers change state through the shared mutableState, and this method returns
     * nothing.
     */
    fun onCommand(commandParams: FieldCommand) {
        // Each branch matches one FieldCommand subtype. A new subtype needs its own branch here,
        // or its commands reach no handler.
        when (commandParams) {
            is FieldCommand.PersonalInfo -> personalInfoHandler.actionHandler(commandParams)
            is FieldCommand.SecondName -> secondNameHandler.actionHandler(commandParams)
            is FieldCommand.Document -> documentHandler.actionHandler(commandParams)
            is FieldCommand.Password -> passwordHandler.actionHandler(commandParams)
            is FieldCommand.Email -> emailHandler.actionHandler(commandParams)
            is FieldCommand.Currency -> currencyHandler.actionHandler(commandParams)
            is FieldCommand.Bonus -> bonusHandler.actionHandler(commandParams)
            is FieldCommand.Country -> countryHandler.actionHandler(commandParams)
            is FieldCommand.Gender -> genderHandler.actionHandler(commandParams)
            is FieldCommand.Social -> socialHandler.actionHandler(commandParams)
            is FieldCommand.PromoCode -> promoCodeHandler.actionHandler(commandParams)
            is FieldCommand.Rules -> rulesHandler.actionHandler(commandParams)
            is FieldCommand.Consent -> consentHandler.actionHandler(commandParams)
            is FieldCommand.RepeatPassword -> repeatPasswordHandler.actionHandler(commandParams)
            is FieldCommand.FieldSelection -> fieldSelectionViewModel.actionHandler(commandParams)
            is FieldCommand.SocialField -> socialFieldViewModel.actionHandler(commandParams)
            is FieldCommand.SocialType -> socialTypeViewModel.actionHandler(commandParams)
            is FieldCommand.Agreement -> agreementHandler.actionHandler(commandParams)
            is FieldCommand.Address -> addressHandler.actionHandler(commandParams)
            is FieldCommand.Referral -> referralHandler.actionHandler(commandParams)
            is FieldCommand.PromoCodeView -> promoCodeViewModel.actionHandler(commandParams)
            is FieldCommand.SocialLogin -> socialLoginHandler.actionHandler(commandParams)
            is FieldCommand.Phone -> phoneHandler.actionHandler(commandParams)
            is FieldCommand.Region -> regionHandler.actionHandler(commandParams)
            is FieldCommand.City -> cityHandler.actionHandler(commandParams)
        }
    }

    /**
     * The factories take the view model itself because savedStateHandle and mutableState are
     * private. Code inside the class can still pass them on.
     */
    companion object {
        /**
         * Handlers built with both arguments get the shared SavedStateHandle and the shared state
         * flow.
         */
        private fun createPersonalInfoHandler(viewModel: RegistrationViewModel): PersonalInfoHandler {
            return PersonalInfoHandler(viewModel.savedStateHandle, viewModel.mutableState)
        }

        private fun createAddressHandler(viewModel: RegistrationViewModel): AddressHandler {
            return AddressHandler(viewModel.savedStateHandle, viewModel.mutableState)
        }

        private fun createSecondNameHandler(viewModel: RegistrationViewModel): SecondNameHandler {
            return SecondNameHandler(viewModel.savedStateHandle, viewModel.mutableState)
        }

        private fun createDocumentHandler(viewModel: RegistrationViewModel): DocumentHandler {
            return DocumentHandler(viewModel.savedStateHandle, viewModel.mutableState)
        }

        /**
         * Five factories pass only mutableState: the password, promo code, rules, consent and
         * repeat-password ones. Through these constructors those handlers get no SavedStateHandle,
         * so their values are not written to saved state by this wiring.
         */
        private fun createPasswordHandler(viewModel: RegistrationViewModel): PasswordHandler {
            return PasswordHandler(viewModel.mutableState)
        }

        private fun createEmailHandler(viewModel: RegistrationViewModel): EmailHandler {
            return EmailHandler(viewModel.savedStateHandle, viewModel.mutableState)
        }

        private fun createCurrencyHandler(viewModel: RegistrationViewModel): CurrencyHandler {
            return CurrencyHandler(viewModel.savedStateHandle, viewModel.mutableState)
        }

        private fun createRegionHandler(viewModel: RegistrationViewModel): RegionHandler {
            return RegionHandler(viewModel.savedStateHandle, viewModel.mutableState)
        }

        private fun createPhoneHandler(viewModel: RegistrationViewModel): PhoneHandler {
            return PhoneHandler(viewModel.savedStateHandle, viewModel.mutableState)
        }

        private fun createCityHandler(viewModel: RegistrationViewModel): CityHandler {
            return CityHandler(viewModel.savedStateHandle, viewModel.mutableState)
        }

        private fun createBonusHandler(viewModel: RegistrationViewModel): BonusHandler {
            return BonusHandler(viewModel.savedStateHandle, viewModel.mutableState)
        }

        private fun createCountryHandler(viewModel: RegistrationViewModel): CountryHandler {
            return CountryHandler(viewModel.savedStateHandle, viewModel.mutableState)
        }

        private fun createGenderHandler(viewModel: RegistrationViewModel): GenderHandler {
            return GenderHandler(viewModel.savedStateHandle, viewModel.mutableState)
        }

        private fun createSocialHandler(viewModel: RegistrationViewModel): SocialHandler {
            return SocialHandler(viewModel.savedStateHandle, viewModel.mutableState)
        }

        private fun createPromoCodeHandler(viewModel: RegistrationViewModel): PromoCodeHandler {
            return PromoCodeHandler(viewModel.mutableState)
        }

        private fun createRulesHandler(viewModel: RegistrationViewModel): RulesHandler {
            return RulesHandler(viewModel.mutableState)
        }

        private fun createConsentHandler(viewModel: RegistrationViewModel): ConsentHandlerInner {
            return ConsentHandlerInner(viewModel.mutableState)
        }

        private fun createRepeatPasswordHandler(viewModel: RegistrationViewModel): RepeatPasswordHandler {
            return RepeatPasswordHandler(viewModel.mutableState)
        }

        /**
         * The field-selection, social-field, social-type and promo-code view models are wired
         * exactly like the handlers, with saved state and the shared state.
         */
        private fun createFieldSelectionViewModel(viewModel: RegistrationViewModel): FieldSelectionViewModel {
            return FieldSelectionViewModel(viewModel.savedStateHandle, viewModel.mutableState)
        }

        private fun createSocialFieldViewModel(viewModel: RegistrationViewModel): SocialFieldViewModel {
            return SocialFieldViewModel(viewModel.savedStateHandle, viewModel.mutableState)
        }

        private fun createAgreementHandler(viewModel: RegistrationViewModel): AgreementHandler {
            return AgreementHandler(viewModel.savedStateHandle, viewModel.mutableState)
        }

        private fun createReferralHandler(viewModel: RegistrationViewModel): ReferralHandler {
            return ReferralHandler(viewModel.savedStateHandle, viewModel.mutableState)
        }

        private fun createSocialTypeViewModel(viewModel: RegistrationViewModel): SocialTypeViewModel {
            return SocialTypeViewModel(viewModel.savedStateHandle, viewModel.mutableState)
        }

        private fun createPromoCodeViewModel(viewModel: RegistrationViewModel): PromoCodeViewModel {
            return PromoCodeViewModel(viewModel.savedStateHandle, viewModel.mutableState)
        }

        /**
         * The last factory follows the same pattern. Any new handler needs a factory, a lazy
         * property and an onCommand branch to receive commands.
         */
        private fun createSocialLoginHandler(viewModel: RegistrationViewModel): SocialLoginHandler {
            return SocialLoginHandler(viewModel.savedStateHandle, viewModel.mutableState)
        }
    }
}
