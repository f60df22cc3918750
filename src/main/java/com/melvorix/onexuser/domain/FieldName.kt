/*
 * Gives one constant for each personal-data field of the user.
 */
package com.melvorix.onexuser.domain

/** The fields of a user's personal data. */
enum class FieldName {
    LAST_NAME, FIRST_NAME, BIRTH_DATE, PHONE, COUNTRY, REGION, CITY
}
