package strings

import org.melvorix.client1.R

/** The string ids of the registration form's labels and messages. */
object StringResources {
    val bonus = R.string.bonus
    val reg_nationality_x = R.string.reg_nationality_x
    val reg_city = R.string.reg_city
    val reg_country_x = R.string.reg_country_x
    val currency = R.string.currency
    val reg_date = R.string.reg_date
    val document_type = R.string.document_type
    val document_date_of_expire = R.string.document_date_of_expire
    val document_date_of_issue = R.string.document_date_of_issue
    val reg_region = R.string.reg_region
    val select_social_network = R.string.select_social_network
    val reg_field_empty = R.string.reg_field_empty
    val reg_field_wrong = R.string.reg_field_wrong
}
