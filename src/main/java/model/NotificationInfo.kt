package model

import com.melvorix.onexuser.domain.user.model.OsType
import java.util.Date
import org.melvorix.authenticator.impl.domain.models.AuthenticatorOperationType
import org.melvorix.authenticator.impl.domain.models.NotificationStatus

/**
 * One authenticator operation: [key] is its guid, [code] the one-time code, [date] the moment it
 * expires and [createdAt] the moment it was asked for.
 */
data class NotificationInfo(
    val key: String,
    val order: Int,
    val header: String,
    val subtitle: String,
    val date: Date,
    val code: Int,
    val message: String,
    val details: String,
    val osType: OsType,
    val summary: String,
    val caption: String,
    val operationType: AuthenticatorOperationType,
    val tag: String,
    val status: NotificationStatus,
    val priority: Int,
    val sortIndex: Int,
    val createdAt: Date,
    val link: String,
)
