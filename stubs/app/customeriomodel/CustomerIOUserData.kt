// The user data handed to the CustomerIO SDK stand-in.
package customeriomodel

data class CustomerIOUserData(
    val userId: Long,
    val countryCode: String,
    val notificationsEnabled: Boolean,
    val inAppEnabled: Boolean,
)
