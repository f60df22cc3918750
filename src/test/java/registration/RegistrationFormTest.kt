/*
 * Drives the registration view model directly under Robolectric: each test feeds FieldCommand
 * values to onCommand, then reads back the view model's properties, its field models and the
 * SavedStateHandle it was built with. Every test starts from a handle seeded with a citizenship, a
 * document type and a passport number, so the clearing rules have something to clear. JUnit 4
 * builds a new test object for each test, so the handle and the view model call are made again for
 * every test. Assertions on `saved` show that a choice is also written into the handle under the
 * same key that seeded it.
 */
package registration

import androidx.lifecycle.SavedStateHandle
import fieldmodels.CitizenshipModel
import fieldmodels.DocumentTypeModel
import fieldmodels.RegionModel
import fields.RegistrationFieldErrorModel
import handlers.FieldCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.melvorix.registration.api.domain.models.RegistrationType
import org.melvorix.registration.impl.domain.models.RegistrationFieldType
import org.platform.app.ApplicationLoader
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import registration.choice.ChoiceItem
import registration.choice.PhoneMask
import registrationmodels.RegistrationParams

/** The registration form's editing rules and its fields as shown. */
@RunWith(RobolectricTestRunner::class)
class RegistrationFormTest {
    /**
     * These values are the prior state the tests read back: DOCUMENT_TYPE id 126 reappears as the
     * document type field's id in the last test, and PASSPORT_NUMBER "123" is what choosing a
     * citizenship must clear.
     */
    private val saved = SavedStateHandle(
        mapOf("CITIZENSHIP" to CitizenshipModel(7, "Old"), "DOCUMENT_TYPE" to DocumentTypeModel(126, "Passport"), "PASSPORT_NUMBER" to "123")
    )
    /**
     * Taken from the application's component rather than built by hand, so it is wired as the app
     * wires it; the params ask for the FULL registration type.
     */
    private val viewModel = (RuntimeEnvironment.getApplication() as ApplicationLoader).appComponent.registrationSecurity
        .registrationViewModel(saved, RegistrationParams(0, RegistrationType.FULL))

    @Test
    fun choosingACountryClearsRegionCityAndPhoneNumber() {
        // Region and phone are set first so that the later country choice has values to clear.
        viewModel.onCommand(FieldCommand.Region(RegionModel(3, "North")))
        viewModel.onCommand(FieldCommand.Phone("5551234"))
        // A PhoneItem chosen in a FieldSelection is taken as the phone country; its dial code "34"
        // is exposed as phoneCode with a leading plus, "+34", and its "ES" as selectedCountryCode.
        viewModel.onCommand(FieldCommand.FieldSelection(ChoiceItem.PhoneItem(1, "Spain", "ES", "34", PhoneMask("### ### ###"))))
        assertEquals("Spain", viewModel.selectedCountry?.name)
        assertNull(viewModel.selectedRegion)
        assertEquals("", viewModel.phoneNumber)
        assertEquals("+34", viewModel.phoneCode)
        assertEquals("ES", viewModel.selectedCountryCode)
        // The region is removed from the saved state as well, not only from the in-memory
        // selection.
        assertNull(saved.get<RegionModel>("REGION"))
    }

    @Test
    fun choosingCitizenshipClearsTheDocumentFields() {
        // Precondition from the seeded DOCUMENT_TYPE, so the assertFalse below shows that the
        // citizenship choice cleared it.
        assertTrue(viewModel.isDocumentTypeSelected)
        // A CountryItem in a FieldSelection is taken as the citizenship, while the PhoneItem in
        // the test above set the phone country.
        viewModel.onCommand(FieldCommand.FieldSelection(ChoiceItem.CountryItem(9, "France")))
        assertEquals(9, viewModel.selectedCitizenshipId)
        assertFalse(viewModel.isDocumentTypeSelected)
        // The seeded passport number "123" is gone from the fields state.
        assertNull(viewModel.getRegistrationFieldsState.passportNumber)
        assertEquals(9, saved.get<CitizenshipModel>("CITIZENSHIP")?.id)
    }

    @Test
    fun socialTypeClearsTheSocialValueAndEmailIsValidated() {
        // A social value is set before the type changes so that the change has something to clear.
        viewModel.onCommand(FieldCommand.SocialField(fieldmodels.SocialModel(1, "id")))
        viewModel.onCommand(FieldCommand.SocialType(2))
        assertNull(viewModel.getRegistrationFieldsState.social)
        // "nobody" has no @ and no domain, so EMAIL becomes the first field in error.
        viewModel.onCommand(FieldCommand.Email("nobody"))
        assertEquals(RegistrationFieldType.EMAIL, viewModel.firstErrorFieldType)
        viewModel.onCommand(FieldCommand.Email("a@b.c"))
        // A valid email leaves the entry in fieldErrors as None; a removed entry would give null
        // and fail this equality.
        assertEquals(RegistrationFieldErrorModel.None, viewModel.stateFlow.value.fieldErrors[RegistrationFieldType.EMAIL])
    }

    @Test
    fun fieldsShowTheEnabledChainDatesCurrencyAndErrors() {
        // Date 0L is the epoch; the expected text is formatted with the same SimpleDateFormat in
        // the default time zone, so the check holds whatever zone the machine uses.
        viewModel.onCommand(FieldCommand.PersonalInfo(RegistrationFieldType.DATE, date = 0L))
        viewModel.onCommand(FieldCommand.FieldSelection(ChoiceItem.CurrencyItem(2, "Euro", "EUR")))
        val fields = viewModel.fieldModels.associateBy { it.type }
        // No country has been chosen in this test, so only country, the head of the country,
        // region and city chain, is enabled.
        assertTrue(fields.getValue(RegistrationFieldType.COUNTRY).enabled.value)
        assertFalse(fields.getValue(RegistrationFieldType.REGION).enabled.value)
        assertFalse(fields.getValue(RegistrationFieldType.CITY).enabled.value)
        assertTrue(fields.getValue(RegistrationFieldType.PASSPORT_DATE_ISSUE).enabled.value)
        // The expiry date title carries a trailing " *".
        assertEquals("Document expiry date *", fields.getValue(RegistrationFieldType.PASSPORT_DATE_EXPIRE).title.value)
        // The currency text is the name followed by the code in parentheses: CurrencyItem(2,
        // "Euro", "EUR") gives "Euro (EUR)" and keeps id 2.
        assertEquals("Euro (EUR)", fields.getValue(RegistrationFieldType.CURRENCY).text.value)
        assertEquals(2, fields.getValue(RegistrationFieldType.CURRENCY).id)
        assertEquals(126, fields.getValue(RegistrationFieldType.DOCUMENT_TYPE).id)
        assertEquals(java.text.SimpleDateFormat("dd.MM.yyyy").format(0L), fields.getValue(RegistrationFieldType.DATE).text.value)
        // An empty first name makes FIRST_NAME the first field in error.
        viewModel.onCommand(FieldCommand.PersonalInfo(RegistrationFieldType.FIRST_NAME, ""))
        assertEquals(RegistrationFieldType.FIRST_NAME, viewModel.firstErrorFieldType)
    }
}
