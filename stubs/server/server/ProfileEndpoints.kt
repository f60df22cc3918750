/*
 * Stand-in for the personal-data API: the fields of each user's profile, and the edit
 * that checks its captcha token (with the captcha stand-in, captcha.CaptchaService) and its fields and keeps those that pass, the documents' choices, and the countries' flags (flag.png, a placeholder
 * picture). Users are the sessions of the main endpoints.
 */
package server

import com.google.gson.JsonObject
import java.io.File
import java.time.LocalDate
import java.time.format.DateTimeParseException

private val PERSONAL_FIELDS = listOf(
    "name", "surname", "middleName", "birthDate", "birthPlace", "country", "region", "city", "registrationAddress",
    "document", "passportSeries", "passportNumber", "passportDate", "passportIssuedBy", "iin", "bankAccount",
)

/** userId to the personal fields the user has given (the rest answer ""). */
val personalData = mutableMapOf<Long, MutableMap<String, Any>>()

/** The personal part of a user's profile answer. */
fun personalFields(userId: Long): Map<String, Any> {
    val data = personalData[userId].orEmpty()
    return PERSONAL_FIELDS.associateWith { data[it] ?: "" } + data.filterKeys { it !in PERSONAL_FIELDS }
}

private fun date(value: String): LocalDate? = try {
    LocalDate.parse(value)
} catch (e: DateTimeParseException) {
    null
}

/** The objections to the edit: the field key as the app sends it, and a message. */
private fun check(profile: JsonObject): List<Map<String, String>> {
    fun text(key: String) = profile.get(key)?.asString.orEmpty()
    val errors = mutableListOf<Map<String, String>>()
    fun error(key: String, message: String) {
        errors += mapOf("key" to key, "message" to message)
    }
    for (key in listOf("name", "surname", "middleName")) {
        if (text(key).any { !it.isLetter() && it != '-' && it != ' ' }) error(key, "Only letters are allowed")
    }
    text("birthDate").takeIf { it.isNotEmpty() }?.let {
        val birth = date(it)
        if (birth == null) error("birthDate", "Enter a date") else if (birth.plusYears(18).isAfter(LocalDate.now())) error("birthDate", "You must be 18 or older")
    }
    text("passportDate").takeIf { it.isNotEmpty() }?.let { if (date(it)?.isAfter(LocalDate.now()) != false) error("passportDate", "Enter a past date") }
    if (text("iin").let { it.isNotEmpty() && (it.length != 12 || !it.all(Char::isDigit)) }) error("iin", "12 digits are needed")
    if (text("inn").let { it.isNotEmpty() && !it.all(Char::isDigit) }) error("inn", "Only digits are allowed")
    return errors
}

/** The documents the picker offers: id, name and the id of the country it belongs to (the places are the main endpoints' geo lists). */
private class Choice(val id: Int, val name: String, val parentId: Int = 0, val top: Boolean = false)

private val DOCUMENTS = listOf(Choice(1, "Passport", top = true), Choice(2, "Driving licence"), Choice(103, "Identity card (IIN)", 3), Choice(29, "Passport of Kazakhstan", 3))

private fun choices(list: List<Choice>, parentId: Int?) =
    Response.json(list.filter { parentId == null || it.parentId == 0 || it.parentId == parentId }.map { mapOf("id" to it.id, "name" to it.name, "top" to it.top) })

fun profileEndpoints(server: StandInServer) {
    personalData.clear()
    // Each country's flag on the image host: one placeholder picture for all.
    server.on("GET", "/static/icons/flags/*") { request ->
        if (mainState.countries.none { "${it.id}.png" == request.path.substringAfterLast('/') }) Response(404, "")
        else Response(200, "", File("stubs/server/server/flag.png").readBytes())
    }
    server.on("GET", "/personal/choices/documents") { choices(DOCUMENTS, it.query["parentId"]?.toInt()) }
    server.on("POST", "/user/profile/edit") { request ->
        val user = mainState.users[request.headers["Authorization"].orEmpty()]
            ?: return@on Response.json(mapOf("error" to "unauthorized"), 401)
        val body = request.json()!!.asJsonObject
        if (body.get("captchaAction")?.asString != "user_edit_profile" || !captcha.CaptchaService.verify("user_edit_profile", body.get("captchaToken")?.asString.orEmpty())) {
            return@on Response.json(mapOf("error" to "captcha"), 403)
        }
        val profile = body.getAsJsonObject("profile")
        val errors = check(profile)
        if (errors.isEmpty()) {
            val data = personalData.getOrPut(user.userId) { mutableMapOf() }
            for (key in listOf("name", "surname", "middleName", "birthDate", "birthPlace", "passportSeries", "passportNumber", "passportDate", "passportIssuedBy", "iin")) {
                profile.get(key)?.asString?.takeIf { it.isNotEmpty() }?.let { data[key] = it }
            }
            profile.get("registerAddress")?.asString?.takeIf { it.isNotEmpty() }?.let { data["registrationAddress"] = it }
            profile.get("inn")?.asString?.takeIf { it.isNotEmpty() && profile.get("iin")?.asString.isNullOrEmpty() }?.let { data["iin"] = it }
            profile.get("bankAccountNumber")?.asString?.takeIf { it.isNotEmpty() }?.let { data["bankAccount"] = it }
            fun places(list: Collection<Pair<Int, String>>) = list.map { Choice(it.first, it.second) }
            for ((key, field, list) in listOf(
                Triple("countryId", "country", places(mainState.countries.map { it.id to it.name })), Triple("regionId", "region", places(mainState.regions.values.flatten())),
                Triple("cityId", "city", places(mainState.cities.values.flatten())), Triple("documentId", "document", DOCUMENTS),
            )) {
                val choice = list.firstOrNull { it.id == profile.get(key)?.asInt } ?: continue
                data[field] = choice.name
                data[if (key == "documentId") "documentTypeId" else key] = if (key == "countryId") choice.id.toString() else choice.id
            }
        }
        Response.json(mapOf("errorResponse" to mapOf("errorResponseList" to errors)))
    }
}
