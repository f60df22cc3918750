// Stand-in for the push services SDK (GMS/HMS): no push service on this machine, no token.
package pushtoken

import com.melvorix.onexcore.domain.models.MobileServices

class GetAvailableServiceUseCase {
    operator fun invoke(): MobileServices = MobileServices.NONE
}

class GetSavedPushTokenUseCase {
    operator fun invoke(): String = ""
}

class GetValidPushTokenUseCase {
    operator fun invoke(savedToken: String): String = savedToken
}
