/*
 * Talks to the authenticator endpoints through a Retrofit service and turns each OperationResponse
 * into a NotificationInfo for the screens. Listing, confirming and declining all end in the same
 * toInfo mapping. report returns the server's text, and unregister passes the server's result
 * through. Server failures surface as exceptions from the suspend calls.
 */
package org.melvorix.authenticator.impl.data

import app.authenticator.UnregisterResult
import com.melvorix.onexuser.domain.user.model.OsType
import java.util.Date
import model.NotificationInfo
import network.ServiceGenerator
import org.melvorix.authenticator.impl.domain.models.AuthenticatorOperationType
import org.melvorix.authenticator.impl.domain.models.NotificationStatus
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** An operation as the authenticator API sends it; times are epoch milliseconds. */
class OperationResponse(
    val guid: String,
    val type: String,
    val status: String,
    val code: Int,
    val os: String,
    val device: String,
    val location: String,
    val createdAt: Long,
    val expiresAt: Long,
)

class OperationRequest(val guid: String)

class ReportRequest(val guid: String, val message: String)

class ReportResponse(val message: String)

interface AuthenticatorService {
    @GET("authenticator/operations")
    suspend fun operations(): List<OperationResponse>

    @POST("authenticator/confirm")
    suspend fun confirm(@Body request: OperationRequest): OperationResponse

    @POST("authenticator/decline")
    suspend fun decline(@Body request: OperationRequest): OperationResponse

    @POST("authenticator/report")
    suspend fun report(@Body request: ReportRequest): ReportResponse

    @POST("authenticator/unregister")
    suspend fun unregister(): UnregisterResult
}

/** The user's authenticator operations on the server. */
class AuthenticatorRepository(serviceGenerator: ServiceGenerator) {
    /**
     * Created on first use, so building the repository does not touch the ServiceGenerator's
     * Retrofit.
     */
    private val service by lazy { serviceGenerator.getService(AuthenticatorService::class) }

    /**
     * The server's list position becomes both order and sortIndex: the third operation gets 2 for
     * each.
     */
    suspend fun getNotifications(): List<NotificationInfo> = service.operations().mapIndexed { index, it -> it.toInfo(index) }

    /**
     * A single answered operation has no list position, so it is mapped with index 0; decline does
     * the same.
     */
    suspend fun confirm(guid: String): NotificationInfo = service.confirm(OperationRequest(guid)).toInfo(0)

    suspend fun decline(guid: String): NotificationInfo = service.decline(OperationRequest(guid)).toInfo(0)

    /** Sends the user's complaint about an operation; the answer is the message to show. */
    suspend fun report(guid: String, message: String): String = service.report(ReportRequest(guid, message)).message

    suspend fun unregister(): UnregisterResult = service.unregister()

    private fun OperationResponse.toInfo(index: Int): NotificationInfo {
        // Names must match exactly: LOGIN maps to LOGIN, while login falls back to UNKNOWN.
        val operationType = enumValueOrNull<AuthenticatorOperationType>(type) ?: AuthenticatorOperationType.UNKNOWN
        // Several fields repeat one source. device fills subtitle, details and caption; location
        // fills message and summary; guid fills key and tag. date is the expiry time, not the
        // creation time.
        return NotificationInfo(
            key = guid,
            order = index,
            header = operationType.name,
            subtitle = device,
            date = Date(expiresAt),
            code = code,
            message = location,
            details = device,
            osType = enumValueOrNull<OsType>(os) ?: OsType.UNKNOWN,
            summary = location,
            caption = device,
            operationType = operationType,
            tag = guid,
            status = enumValueOrNull<NotificationStatus>(status) ?: NotificationStatus.EXPIRED,
            priority = 0,
            sortIndex = index,
            createdAt = Date(createdAt),
            link = "",
        )
    }

    /**
     * Scans the values linearly and case sensitively, returning null when nothing matches. Callers
     * pick the fallback: UNKNOWN for type and os, EXPIRED for status, so an unrecognised status is
     * never ACTIVE.
     */
    private inline fun <reified E : Enum<E>> enumValueOrNull(name: String): E? = enumValues<E>().firstOrNull { it.name == name }
}
