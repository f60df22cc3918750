package profile

/** The personal data sent to the server when the profile is saved. */
data class ProfileInfo(
    val name: String,
    val surname: String,
    val middleName: String,
    val birthDate: String,
    val birthPlace: String,
    val countryId: Int,
    val regionId: Int,
    val cityId: Int,
    val documentId: Int,
    val passportSeries: String,
    val passportNumber: String,
    val passportDate: String,
    val passportIssuedBy: String,
    val registerAddress: String,
    val inn: String,
    val bankAccountNumber: String,
    val sendNotifications: Boolean,
)
