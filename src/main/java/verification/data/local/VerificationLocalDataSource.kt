package verification.data.local

import android.content.SharedPreferences
import org.melvorix.verification.core.api.domain.models.VerificationType

/** The verification parameters on the device: one entry per type and key, "<TYPE>.<key>". */
class VerificationLocalDataSource(private val preferences: SharedPreferences) {

    fun saveParams(verificationType: VerificationType, params: Map<String, String>) {
        preferences.edit().apply {
            params.forEach { (key, value) -> putString("${verificationType.name}.$key", value) }
        }.apply()
    }

    fun clearVerification(verificationType: VerificationType) {
        val prefix = "${verificationType.name}."
        preferences.edit().apply {
            preferences.all.keys.filter { it.startsWith(prefix) }.forEach { remove(it) }
        }.apply()
    }
}
