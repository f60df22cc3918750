/*
 * Parcelable list item for one editable profile field, holding its text, error, visibility and
 * enabled flags. Its key identifies the row across list updates. Its change payload covers only
 * text and error, so a change to visible or enabled alone adds nothing to the payload set.
 */
package personal.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.melvorix.personal.impl.domain.model.ProfileItemEnum
import recycler.ContentItem
import ui.payload.addChange

@Parcelize
data class ProfileEditUiModelItem(
    private val key: ProfileItemEnum,
    val text: ProfileEditValue.TextValue,
    val visible: Boolean,
    val enabled: Boolean,
    val error: ProfileEditValue.ErrorValue,
    private val header: Boolean
) : ProfileItem() {

    override fun getKey(): ProfileItemEnum = key

    override fun isHeader(): Boolean = header

    override fun getChangePayload(oldItem: ContentItem, newItem: ContentItem): Collection<Any>? {
        // Yields no payload when either item is a different ProfileItem subtype.
        if (oldItem !is ProfileEditUiModelItem || newItem !is ProfileEditUiModelItem) return null

        // Passes the old and new text and error values to addChange, and an empty result set
        // becomes null.
        return buildSet<Any> {
            addChange(oldItem.text, newItem.text)
            addChange(oldItem.error, newItem.error)
        }.takeIf(Set<Any>::isNotEmpty)
    }

    /**
     * Distinct wrapper types keep a text and an error with the same String apart, both as payload
     * set elements and as parameters.
     */
    sealed interface ProfileEditValue : Parcelable {
        @JvmInline
        @Parcelize
        value class TextValue(val value: String) : ProfileEditValue

        @JvmInline
        @Parcelize
        value class ErrorValue(val value: String) : ProfileEditValue
    }
}
