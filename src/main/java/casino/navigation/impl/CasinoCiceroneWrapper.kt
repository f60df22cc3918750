/*
 * Exposes the router and navigator holder of one wrapped Cicerone, so commands sent through that
 * router reach the navigator set on that holder.
 */
package casino.navigation.impl

import routing.Router
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder

class CasinoCiceroneWrapper(
    private val cicerone: Cicerone<Router>
) {

    fun getNavigatorHolder(): NavigatorHolder = cicerone.getNavigatorHolder()

    fun getRouter(): Router = cicerone.router

}
