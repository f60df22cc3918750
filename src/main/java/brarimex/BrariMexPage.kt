/*
 * Defines the parcelable pages and sections of the cyber section and maps a stored page type
 * number back to its page object, so a page can travel through bundles and be rebuilt from its
 * number.
 */
package brarimex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The cyber section's pages: real cyber sports, virtual ones, and the house's own. */
sealed class BrariMexPage(val type: Int) : Parcelable {
    @Parcelize data object Real : BrariMexPage(1)
    @Parcelize data object Virtual : BrariMexPage(2)
    @Parcelize data object OneXCyber : BrariMexPage(3)
}

sealed class BrariMexSection(val analyticsName: String) : Parcelable {
    @Parcelize data object Main : BrariMexSection("main")
    @Parcelize data object Popular : BrariMexSection("popular")
    @Parcelize data object Virtual : BrariMexSection("virtual")
}

object BrariMexPageMapper {
    /** The page of a cyber type; an unknown type is the real page. */
    fun fromType(type: Int): BrariMexPage = when (type) {
        // Matched against the objects' own type values, so the mapping follows any change to them;
        // a type of 2 gives Virtual, while 1, 0 or 7 all fall through to Real.
        BrariMexPage.Virtual.type -> BrariMexPage.Virtual
        BrariMexPage.OneXCyber.type -> BrariMexPage.OneXCyber
        else -> BrariMexPage.Real
    }
}

/** A top championship of the cyber section, as the top screens list it. */
data class CyberChampItem(
    val id: Long,
    val name: String,
    val image: String,
    val sportId: Long,
    val sportName: String,
    val live: Boolean,
    val page: BrariMexPage
)
