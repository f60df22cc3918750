/*
 * Stand-in server endpoints of the registration and security flows: accounts made by
 * registration, codes sent by email/SMS/authenticator (kept in an outbox instead of being sent),
 * password restores and changes, secret questions, the registration choice lists and sign-ins (a
 * device that an account hasn't seen is a new place, confirmed by a code as its settings say).
 */
package server

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random

class RegistrationSecurityEndpoints {
    /** [newPlaceConfirmation]: how a sign-in from a new place is confirmed, "authenticator", "sms" or "" (by email); [devices] the app guids it has seen. */
    class Account(val id: Long, val email: String, var password: String, val fields: Map<String, String>, var newPlaceConfirmation: String = "") {
        val devices = mutableSetOf<String>()
    }
    /** [device]: the device whose sign-in from a new place the code confirms, if it does. */
    class Code(val target: String, val code: String, val token: String, val device: String? = null)

    val accounts = mutableListOf<Account>()
    /** The codes "sent", by guid; [outbox] holds the last code per email, phone or authenticator. */
    private val codes = mutableMapOf<String, Code>()
    val outbox = mutableMapOf<String, String>()
    /** Password restores under way: token to account. */
    private val restores = mutableMapOf<String, Account>()
    /** The restore tokens whose additional information was the account's own. */
    private val checked = mutableSetOf<String>()
    /** Sign-ins from a new place waiting for their code: device to account. */
    private val newPlaces = mutableMapOf<String, Account>()

    /** Documents by citizenship and bonuses by currency: [Choice.parentId] 0 is offered under any. */
    private val documents = listOf(Choice(126, "Passport"), Choice(127, "Identity card", parentId = 1))
    private val bonuses = listOf(Choice(1, "Welcome bonus"), Choice(2, "Free bet", parentId = 1))
    private val socials = listOf(Choice(1, "Google"), Choice(2, "Apple"), Choice(3, "Telegram"))
    private val questions = listOf("Your first pet's name", "Your mother's maiden name", "Your first school")

    class Choice(val id: Int, val name: String, val parentId: Int = 0)

    fun register(server: StandInServer) {
        server.on("GET", "/registration/choices") { request ->
            val parent = request.query["parent"]?.toIntOrNull() ?: 0
            Response.json(
                when (request.query["field"]) {
                    "DOCUMENT_TYPE" -> documents.filter { parent > 0 && it.parentId in setOf(0, parent) }
                    "BONUS" -> bonuses.filter { parent > 0 && it.parentId in setOf(0, parent) }
                    "SOCIAL" -> socials
                    else -> emptyList()
                }
            )
        }
        server.on("POST", "/registration") { request ->
            val body = request.json()!!.asJsonObject
            val fields = body.getAsJsonObject("fields").entrySet().associate { it.key to it.value.asString }
            val email = fields["email"].orEmpty()
            when {
                '@' !in email -> Response.json(mapOf("error" to "email"), 400)
                accounts.any { it.email == email } -> Response.json(mapOf("error" to "taken"), 409)
                else -> {
                    val account = Account(100_000L + accounts.size, email, fields["password"].orEmpty().ifEmpty { code(8) }, fields)
                    accounts += account
                    account.devices += request.device()
                    val smsSeconds = if (fields["phone"].isNullOrEmpty()) 0 else 60
                    Response.json(mapOf("login" to account.id.toString(), "password" to account.password, "smsSeconds" to smsSeconds))
                }
            }
        }
        server.on("POST", "/code/send") { request ->
            val body = request.json()!!.asJsonObject
            val target = body.string("target")
            val guid = "g" + Random.nextLong(1, Long.MAX_VALUE)
            val sent = Code(target, code(6), "t" + Random.nextLong(1, Long.MAX_VALUE), request.device().takeIf { body.string("purpose") == "new_place" })
            codes[guid] = sent
            outbox[target] = sent.code
            Response.json(mapOf("guid" to guid, "token" to sent.token, "seconds" to 60))
        }
        server.on("POST", "/code/check") { request ->
            val body = request.json()!!.asJsonObject
            val sent = codes[body.string("guid")]?.takeIf { it.token == body.string("token") }
            when {
                sent == null -> Response.json(mapOf("success" to false, "message" to "unknown token"))
                sent.code != body.string("code") -> Response.json(mapOf("success" to false, "message" to "wrong code"))
                else -> {
                    codes.remove(body.string("guid"))
                    sent.device?.let { device -> newPlaces.remove(device)?.devices?.add(device) }
                    Response.json(mapOf("success" to true, "message" to accounts.firstOrNull { it.email == sent.target }?.password))
                }
            }
        }
        server.on("POST", "/restore/password") { request ->
            val login = request.json()!!.asJsonObject.string("login")
            val account = accounts.firstOrNull { it.email == login || it.id.toString() == login }
            if (account == null) Response.json(mapOf("error" to "no account"), 404)
            else {
                val token = "r" + Random.nextLong(1, Long.MAX_VALUE)
                restores[token] = account
                Response.json(mapOf("guid" to account.id.toString(), "token" to token, "seconds" to 600))
            }
        }
        server.on("POST", "/restore/additional") { request ->
            val body = request.json()!!.asJsonObject
            val account = restores[body.string("token")]
            val fields = body.getAsJsonObject("fields").entrySet().associate { it.key to it.value.asString }
            // What the account holds (a registration keeps the country id, the phone and the birth
            // date in epoch millis), in the form's formats: the phone's digits, the date as dd.MM.yyyy.
            val own = mapOf(
                "COUNTRY_ID" to account?.fields?.get("countryId"),
                "PHONE" to account?.fields?.get("phone")?.filter(Char::isDigit),
                "BIRTH_DATE" to account?.fields?.get("birthDate")?.toLongOrNull()?.let { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(Date(it)) },
            ).filterValues { !it.isNullOrEmpty() }
            when {
                account == null -> Response.json(mapOf("error" to "token expired"), 410)
                own.isEmpty() || own.any { (name, value) -> fields[name].orEmpty().trim().let { if (name == "PHONE") it.filter(Char::isDigit) else it } != value } ->
                    Response.json(mapOf("error" to "not the account's data"), 403)
                else -> {
                    checked += body.string("token")
                    Response.json(mapOf("userId" to account.id))
                }
            }
        }
        server.on("POST", "/password/change") { request ->
            val body = request.json()!!.asJsonObject
            val current = body.string("currentPassword")
            // A signed-in user is found by the session and confirms the change with the current
            // password; a restore by its token, which stands for the old password once its check passed.
            val session = request.headers["Authorization"]
            val user = session?.let { mainState.users[it] }
            val account = if (session == null) restores.takeIf { checked.remove(current) }?.remove(current) else accounts.firstOrNull { it.id == user?.userId }
            val password = body.string("newPassword")
            when {
                session != null && user == null -> Response.json(mapOf("error" to "unauthorized"), 401)
                account == null -> Response.json(mapOf("success" to false, "message" to "token expired"))
                session != null && account.password != current -> Response.json(mapOf("success" to false, "message" to "wrong password"))
                password.length < 6 -> Response.json(mapOf("success" to false, "message" to "too short"))
                else -> {
                    account.password = password
                    Response.json(mapOf("success" to true))
                }
            }
        }
        server.on("POST", "/login") { request ->
            val body = request.json()!!.asJsonObject
            val account = accounts.firstOrNull { (it.email == body.string("login") || it.id.toString() == body.string("login")) && it.password == body.string("password") }
            val device = request.device()
            when {
                account == null -> Response.json(mapOf("error" to "wrong login or password"), 401)
                device !in account.devices -> {
                    newPlaces[device] = account
                    val by = account.newPlaceConfirmation
                    Response.json(mapOf("question" to "Is it you signing in on a new device?", "hasAuthenticator" to (by == "authenticator"), "smsSendConfirmation" to (by == "sms")))
                }
                else -> {
                    val token = "s" + Random.nextLong(1, Long.MAX_VALUE)
                    mainState.users[token] = MainUser(account.id)
                    Response.json(mapOf("token" to token, "userId" to account.id))
                }
            }
        }
        server.on("GET", "/security/questions") { Response.json(questions.mapIndexed { index, text -> mapOf("id" to index + 1, "text" to text) }) }
    }

    /** The app guid that the app signs each request with. */
    private fun Request.device() = headers.entries.firstOrNull { it.key.equals("X-App-Guid", ignoreCase = true) }?.value.orEmpty()

    private fun JsonObject.string(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    companion object {
        /** The endpoints of the server last started. */
        var current: RegistrationSecurityEndpoints? = null

        val install: (StandInServer) -> Unit = { server -> current = RegistrationSecurityEndpoints().also { it.register(server) } }
    }

    private fun code(length: Int) = (1..length).map { Random.nextInt(10) }.joinToString("")
}
