package virtualcategories

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VirtualGameCategoryParams(val categoryId: Long, val categoryName: String) : Parcelable

@Parcelize
data class VirtualCategoryDisciplinesParams(val categoryId: Long, val categoryName: String) : Parcelable
