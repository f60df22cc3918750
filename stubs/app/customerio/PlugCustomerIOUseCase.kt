// Stand-in for the CustomerIO messaging SDK: keeps the last user plugged in.
package customerio

import customeriomodel.CustomerIOUserData

class PlugCustomerIOUseCase {
    @Volatile
    var pluggedUser: CustomerIOUserData? = null
        private set

    suspend operator fun invoke(userData: CustomerIOUserData, newUser: Boolean, pushToken: String) {
        pluggedUser = userData
    }
}
