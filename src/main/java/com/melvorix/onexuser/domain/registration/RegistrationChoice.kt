/*
 * Models the rows of the country, region, city and currency choice lists as Parcelables, so they
 * can go in a Bundle.
 */
package com.melvorix.onexuser.domain.registration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What a choice list offers: a country, region, city or currency. */
enum class RegistrationChoiceType { COUNTRY, REGION, CITY, CURRENCY }

/**
 * One row of a choice list: an item ([id], [text]) or, with [header], the title over the top
 * items or over the rest; [isChoice] marks the item chosen now.
 */
@Parcelize
data class RegistrationChoice(
    val id: Long = 0L,
    val text: String = "",
    val type: RegistrationChoiceType = RegistrationChoiceType.COUNTRY,
    val top: Boolean = false,
    val header: Boolean = false,
    @get:JvmName("getIsChoice") val isChoice: Boolean = false,
) : Parcelable {
    /**
     * Renaming the property's getter to getIsChoice leaves the JVM name isChoice free for this
     * function; without the rename, the two would clash.
     */
    fun isChoice(): Boolean = isChoice
}
