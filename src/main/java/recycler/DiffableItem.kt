/*
 * Redeclares both checks without bodies, so implementers must write them; the payload default
 * stays.
 */
package recycler

/** A list item that tells the list's differ whether two items are the same and look the same. */
interface DiffableItem : ContentItem {
    override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean

    override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean
}
