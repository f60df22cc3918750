package navigation

/** The router of the bonus (promo) games. */
open class BonusGamesRouter : com.github.terrakok.cicerone.Router()
