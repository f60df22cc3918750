/*
 * Calls the main service's endpoints that check the domain and the two proxies.
 */
package domainchecker

import com.melvorix.domain.resolver.api.domain.model.exceptions.DefaultDomainException
import okhttp3.ResponseBody
import org.melvorix.client1.features.main.data.MainServiceApi
import retrofit2.HttpException

/** Checks the server's domain, and what a traffic-inspecting proxy would answer in between. */
class DomainCheckerInteractor(private val api: MainServiceApi) {
    suspend fun checkDomain() {
        try {
            // The body is closed unread, which frees the connection. An HTTP error status becomes
            // DefaultDomainException, while other failures pass through unchanged.
            api.checkDomain().close()
        } catch (error: HttpException) {
            throw DefaultDomainException()
        }
    }

    /**
     * The caller receives the raw body and has to close it.
     */
    suspend fun checkCharles(): ResponseBody = api.checkCharles()

    suspend fun checkFiddler(): ResponseBody = api.checkFiddler()
}
