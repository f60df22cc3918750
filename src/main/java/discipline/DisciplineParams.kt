/*
 * Carries the discipline screens' parameters between screens as parcels. The entry point type goes
 * through EntryPointTypeParceler, which writes the type's name and, when reading, picks the first
 * known type with that name.
 */
package discipline

import android.os.Parcel
import android.os.Parcelable
import brarimex.BrariMexPage
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import org.melvorix.analytics.domain.AnalyticsEventModel

@Parcelize
@TypeParceler<AnalyticsEventModel.EntryPointType, EntryPointTypeParceler>
data class DisciplineDetailsParams(
    val disciplineId: Long,
    val disciplineName: String,
    val page: BrariMexPage,
    val entryPointType: AnalyticsEventModel.EntryPointType
) : Parcelable

@Parcelize
data class DisciplineListParams(val page: BrariMexPage) : Parcelable

/** An entry point travels by its name. */
object EntryPointTypeParceler : Parceler<AnalyticsEventModel.EntryPointType> {
    /**
     * Only DisciplineScreen can be read back, and any other name makes create throw
     * NoSuchElementException.
     */
    private val types = listOf(AnalyticsEventModel.EntryPointType.DisciplineScreen())

    override fun create(parcel: Parcel): AnalyticsEventModel.EntryPointType = parcel.readString().let { name -> types.first { it.name == name } }

    override fun AnalyticsEventModel.EntryPointType.write(parcel: Parcel, flags: Int) = parcel.writeString(name)
}
