/*
 * Retrofit suspend calls made when the main screen starts a session, plus the response classes
 * they map to. Calls tied to the user get the token passed explicitly as the Authorization header
 * on every call. Because a suspend Retrofit call throws HttpException on a non-2xx status,
 * endpoints that return a raw ResponseBody report their result only by returning or throwing.
 */
package org.melvorix.client1.features.main.data

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The product server's endpoints that the main screen's session start calls. */
interface MainServiceApi {
    /**
     * Sport ids come back as a plain list of Long.
     */
    @GET("sports/allowed")
    suspend fun getAllowedSportIds(): List<Long>

    @GET("bets/subscriptions")
    suspend fun getBetsSubscriptionsIds(@Header("Authorization") token: String): List<Long>

    @GET("favorites")
    suspend fun getFavorites(@Header("Authorization") token: String): List<Long>

    @GET("time")
    suspend fun getServerTime(): ServerTimeResponse

    /**
     * The domain, cert and proxy checks parse no model; their outcome is whether the call returns
     * or throws.
     */
    @GET("domain/check")
    suspend fun checkDomain(): ResponseBody

    @GET("domain/cert")
    suspend fun checkCharles(): ResponseBody

    @GET("domain/proxy")
    suspend fun checkFiddler(): ResponseBody

    @GET("limits/lock-screens")
    suspend fun getLockScreensData(@Header("Authorization") token: String): LockScreensResponse

    @GET("finsecurity/time-limits")
    suspend fun checkTimeLimits(@Header("Authorization") token: String): TimeLimitsResponse

    /**
     * timeDiff goes in the query string of this POST; no request body is sent.
     */
    @POST("finsecurity/ping")
    suspend fun ping(@Header("Authorization") token: String, @Query("timeDiff") timeDiff: Long): ResponseBody

    @GET("agreement/status")
    suspend fun getAgreementStatus(@Header("Authorization") token: String): AgreementStatusResponse

    @GET("consultant/unread")
    suspend fun getUnreadMessages(@Header("Authorization") token: String): UnreadMessagesResponse
}

class ServerTimeResponse(val timeSeconds: Long)

/**
 * realityDelayMs is a Long value alongside three Boolean flags.
 */
class LockScreensResponse(
    val needDepositLock: Boolean,
    val needRealityLock: Boolean,
    val realityDelayMs: Long,
    val realityCheckCanceled: Boolean,
)

class TimeLimitsResponse(val limitExceeded: Boolean)

class AgreementStatusResponse(val needAgreement: Boolean)

class UnreadMessagesResponse(val count: Int)
