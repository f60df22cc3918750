/*
 * Retrofit declarations of the registration, restore, code, password and sign-in endpoints, with
 * their request and reply bodies. A code is confirmed in two calls: sendCode returns a
 * TokenResponse, and its guid and token must go back to checkCode together with the typed code.
 * The flow steps and use cases keep that reply between the two calls.
 */
package com.melvorix.security.impl.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/** The server API of the registration and security flows. */
interface SecurityService {
    @POST("registration")
    suspend fun register(@Body request: RegistrationRequest): RegistrationResponse

    /** The values that a registration field of [field] offers, under the value [parent] of the field it depends on. */
    @GET("registration/choices")
    suspend fun choices(@Query("field") field: String, @Query("parent") parent: Int): List<ChoiceResponse>

    @POST("restore/password")
    suspend fun restorePassword(@Body request: RestoreRequest): TokenResponse

    @POST("restore/additional")
    suspend fun sendAdditionalInformation(@Body request: AdditionalInformationRequest): RestoreResultResponse

    /** A signed-in user's change goes with the [session]; a restore's (no session) with the restore token as the current password. */
    @POST("password/change")
    suspend fun changePassword(@Header("Authorization") session: String?, @Body request: PasswordChangeRequest): ResultResponse

    @POST("code/send")
    suspend fun sendCode(@Body request: SendCodeRequest): TokenResponse

    @POST("code/check")
    suspend fun checkCode(@Body request: CheckCodeRequest): ResultResponse

    /** Signs in: a session, or (with [SignInResponse.question]) the new-place answer to confirm first. */
    @POST("login")
    suspend fun signIn(@Body request: SignInRequest): SignInResponse

    @GET("security/questions")
    suspend fun secretQuestions(): List<QuestionResponse>
}

/**
 * registrationType picks the kind of registration; fields carries the form's entries as string
 * keys and values.
 */
class RegistrationRequest(val registrationType: Int, val fields: Map<String, String>)
/** [smsSeconds]: how long until the SMS code to a phone registered may be sent again. */
class RegistrationResponse(val login: String, val password: String, val smsSeconds: Int)
class RestoreRequest(val login: String)
/**
 * guid and token identify the sent code for checkCode; SendOrResendCodeUseCase passes seconds on
 * as the code's lifetime.
 */
class TokenResponse(val guid: String, val token: String, val seconds: Int)
class AdditionalInformationRequest(val guid: String, val token: String, val fields: Map<String, String>)
class RestoreResultResponse(val userId: Long)
class PasswordChangeRequest(val currentPassword: String, val newPassword: String)
/** [target] is the email or phone the code goes to; [purpose] what it confirms. */
class SendCodeRequest(val target: String, val purpose: String)
class CheckCodeRequest(val guid: String, val token: String, val code: String)
/**
 * success is the flag that CheckCodeUseCase returns; message may be null.
 */
class ResultResponse(val success: Boolean, val message: String?)
class QuestionResponse(val id: Int, val text: String)
class ChoiceResponse(val id: Int, val name: String)
class SignInRequest(val login: String, val password: String)
/**
 * token and question are both nullable. The four new-place fields match NewPlaceException's
 * constructor, so one can be built from them.
 */
class SignInResponse(
    val token: String?, val userId: Long, val question: String?, val hasAuthenticator: Boolean, val smsSendConfirmation: Boolean, val confirmationCodeNotRequired: Boolean,
)
