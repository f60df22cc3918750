package network

import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Creates the app's Retrofit services against the server whose address the setting
 * `app.server.url` (a system property) gives; by default the stand-in on this machine.
 */
class ServiceGenerator(baseUrl: String = serverUrl()) {
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T : Any> getService(service: KClass<T>): T = retrofit.create(service.java)

    companion object {
        fun serverUrl(): String = System.getProperty("app.server.url", "http://127.0.0.1:8765/")
    }
}
