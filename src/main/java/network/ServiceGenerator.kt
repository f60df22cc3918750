/*
 * Builds one Retrofit instance per generator, with an OkHttp client, Gson conversion and RxJava2
 * call adapters, and creates service interfaces from it. The context constructor only resolves the
 * base URL before delegating. Interceptors are added to the client in list order.
 */
package network

import android.content.Context
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.melvorix.client1.R
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.reflect.KClass

/**
 * Makes the Retrofit services of the app's server API. The server's address is the setting
 * [SERVER_URL_PROPERTY] (a system property), else the string resource server_url.
 */
class ServiceGenerator(val baseUrl: String, private val interceptors: List<Interceptor> = emptyList()) {

    constructor(context: Context, interceptors: List<Interceptor> = emptyList()) :
        this(System.getProperty(SERVER_URL_PROPERTY) ?: context.getString(R.string.server_url), interceptors)

    /**
     * Built on the first getService call, so Retrofit checks baseUrl only then; every service from
     * this generator shares the one client.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun <T : Any> getService(serviceClass: KClass<T>): T = retrofit.create(serviceClass.java)

    companion object {
        const val SERVER_URL_PROPERTY = "melvorix.server.url"
    }
}
