package com.melvorix.onexuser.domain.registration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

enum class RegistrationChoiceType { COUNTRY, REGION, CITY, CURRENCY, NATIONALITY }

/**
 * One entry of a choice list (country, region, city, ...): [isChoice] marks the selected one,
 * [top] and [header] place it in the list.
 */
@Parcelize
data class RegistrationChoice(
    val id: Long = 0,
    val text: String = "",
    val type: RegistrationChoiceType = RegistrationChoiceType.COUNTRY,
    @get:JvmName("getIsChoice") val isChoice: Boolean = false,
    val top: Boolean = false,
    val header: Boolean = false,
) : Parcelable {
    fun isChoice(): Boolean = isChoice
}
