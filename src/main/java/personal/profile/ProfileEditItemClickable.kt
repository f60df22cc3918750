/*
 * Models a clickable profile edit row as a parcelable data item. The key and header flag stay
 * private and are exposed only through the ProfileItem overrides. When it is compared with another
 * row of the same class, the change payload is built from the error field alone, so changes to
 * text, visible or enabled do not enter it.
 */
package personal.profile

import recycler.ContentItem
import android.os.Parcelable
import ui.payload.addChange
import kotlinx.parcelize.Parcelize
import org.melvorix.personal.impl.domain.model.ProfileItemEnum

@Parcelize
data class ProfileEditItemClickable(
    private val key: ProfileItemEnum,
    val selectedId: Int,
    val text: String,
    val visible: Boolean,
    val enabled: Boolean,
    val error: ErrorHolder.ErrorText,
    private val header: Boolean
): ProfileItem(), Parcelable {

    override fun getKey(): ProfileItemEnum = key

    override fun isHeader(): Boolean = header

    // The payload carries the error change; null when there is nothing to report.
    override fun getChangePayload(
        oldItem: ContentItem,
        newItem: ContentItem)
    : Collection<Any>? = if (oldItem is ProfileEditItemClickable && newItem is ProfileEditItemClickable) {
        // The set keeps insertion order and ignores duplicate entries.
        LinkedHashSet<Any>().apply {
            addChange(oldItem.error, newItem.error)
        }
            .takeIf { it.isNotEmpty() }
    } else {
        // A comparison where either item is another ContentItem type gives no payload.
        null
    }

    /**
     * Prints the private key and header too, under a label that differs from the class name.
     */
    override fun toString(): String =
        "ProfileEditUiModelItemClickable(key=$key, selectedId=$selectedId, text=$text, visible=$visible, enabled=$enabled, error=$error, header=$header)"

    /**
     * ErrorText is the only ErrorHolder declared here. It wraps a single String as an inline value
     * class.
     */
    interface ErrorHolder : Parcelable {
        @Parcelize @JvmInline value class ErrorText(val value: String) : ErrorHolder, Parcelable {
            override fun toString(): String = "Error(value=$value)"
        }
    }
}
