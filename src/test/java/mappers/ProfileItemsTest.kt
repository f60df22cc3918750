package mappers

import com.melvorix.onexuser.domain.entity.UserProfile
import com.melvorix.onexuser.domain.models.VerificationStatusEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.melvorix.personal.impl.domain.model.ProfileItemEnum.*
import personal.profile.ProfileEditItemClickable
import personal.profile.ProfileEditUiModelItem

class ProfileItemsTest {

    private val filledDocument = UserProfile(
        id = 1, countryCode = "AM", regionId = 0, cityId = 0, currencyId = 1, maxCouponSize = 0,
        verificationStatus = VerificationStatusEnum.NOT_VERIFIED, name = "Ann", surname = "Lee", birthDate = "1990-01-15", country = "Armenia", countryId = "215",
        registrationAddress = "Main st", document = "Passport", documentTypeId = 1, passportSeries = "AB",
        passportNumber = "1", passportDate = "2010-01-01", passportIssuedBy = "Office",
    )

    @Test
    fun onlyEmptyFieldsAreListedUnderTheirBlockTitles() {
        val items = filledDocument.copy(name = "", countryId = "1", city = "").buildProfileItemsByBlock(hasIin = false, hasBankNumber = false)
        assertEquals(listOf(BASIC_DATA_TITLE, NAME, MIDDLE_NAME, BIRTHPLACE, LOCATION_TITLE, REGION, CITY, DOCUMENT_TITLE, INN), items.keys.toList())
        assertEquals(true, (items[NAME] as ProfileEditUiModelItem).isHeader())
        assertEquals(false, (items[CITY] as ProfileEditItemClickable).enabled)
    }

    @Test
    fun armeniaHidesMiddleNameAndKazakhDocumentsAskForTheIin() {
        val armenia = filledDocument.copy(middleName = "", birthPlace = "", region = "")
        assertEquals(emptyMap<Any, Any>(), armenia.buildProfileItemsByBlock(hasIin = false, hasBankNumber = false))
        val kazakh = filledDocument.copy(countryId = "121", documentTypeId = 103, bankAccount = "")
        val items = kazakh.toProfileEditItems(isEnabled = true, profileFieldsConfig = configs.ProfileFieldsConfig(hasBankNumber = true))
        assertEquals(true, IIN in items && BANK_ACCOUNT in items && PASSPORT_NUMBER in items)
        assertEquals("1", items.toEditProfileModel(isEnabled = true).passportNumber)
    }
}
