package calendar

import android.os.Parcelable
import brarimex.BrariMexPage
import kotlinx.parcelize.Parcelize

/** The cyber calendar's filter: the page and the disciplines chosen (none for all). */
@Parcelize
data class FilterParams(val page: BrariMexPage, val disciplineIds: List<Long>) : Parcelable
