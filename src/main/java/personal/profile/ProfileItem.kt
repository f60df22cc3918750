/*
 * Base class of the profile list items that answers the list's diff questions: whether two items
 * are the same row, whether their content matches, and which change payload to use. Row identity
 * is decided by key for three keyed subtypes and by class otherwise. Payloads are delegated to the
 * two subtypes that define them.
 */
package personal.profile

import android.os.Parcelable
import org.melvorix.personal.impl.domain.model.ProfileItemEnum
import recycler.ContentItem

sealed class ProfileItem : ContentItem, Parcelable {

    /**
     * Defaults for subclasses that do not override isHeader or getKey: not a header, and the EMPTY
     * key.
     */
    private var header: Boolean = false

    private val key: ProfileItemEnum = ProfileItemEnum.EMPTY

    override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean {
        // Two items of the same keyed type match by key alone, so an edited item is still the same
        // row. A mixed pair, such as a title against a clickable item, has different classes and
        // never matches.
        return when {
            oldItem is ProfileEditTitle && newItem is ProfileEditTitle -> oldItem.getKey() == newItem.getKey()
            oldItem is ProfileEditUiModelItem && newItem is ProfileEditUiModelItem -> oldItem.getKey() == newItem.getKey()
            oldItem is ProfileEditItemClickable && newItem is ProfileEditItemClickable -> oldItem.getKey() == newItem.getKey()
            else -> oldItem::class == newItem::class
        }
    }

    open fun isHeader(): Boolean = header

    open fun getKey(): ProfileItemEnum = key

    /**
     * Defers to the ContentItem default comparison.
     */
    override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean =
        super.areContentsTheSame(oldItem, newItem)

    override fun getChangePayload(oldItem: ContentItem, newItem: ContentItem): Collection<Any>? {
        return when {
            // Each branch calls that subtype's own override with both items, and every other pair
            // falls back to the ContentItem default.
            oldItem is ProfileEditUiModelItem && newItem is ProfileEditUiModelItem -> oldItem.getChangePayload(oldItem, newItem)
            oldItem is ProfileEditItemClickable && newItem is ProfileEditItemClickable -> oldItem.getChangePayload(oldItem, newItem)
            else -> super.getChangePayload(oldItem, newItem)
        }

    }
}
