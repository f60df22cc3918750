/*
 * Looks up promo strings by resource id through ResourceManager, with nothing cached here.
 */
package promo.strings

import resources.ResourceManager

/** The promo screens' strings. */
class PromoStringsProvider(private val resourceManager: ResourceManager) {
    fun getString(id: Int): String = resourceManager.getString(id)
}
