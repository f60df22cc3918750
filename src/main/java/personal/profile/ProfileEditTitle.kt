/*
 * A parcelable title item holding only a text resource id, with its own toString label.
 */
package personal.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileEditTitle(
    val textRes: Int
): ProfileItem(), Parcelable {

    override fun toString(): String = "ProfileEditUiModelTitle(textRes=$textRes)"
}
