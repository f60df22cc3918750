/*
 * Declares a suspending loader whose only job is returning an ItemList.
 */
package app.items

import items.ItemList

interface ItemLoader {
    suspend fun loadItems(): ItemList
}
