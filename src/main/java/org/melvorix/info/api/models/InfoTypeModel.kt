/*
 * getRulesName lowercases the constant's name, so INFO_CONTACT with 7 gives "info_contact_7".
 */
package org.melvorix.info.api.models

/** An info page of the site. */
enum class InfoTypeModel {
    INFO_CONTACT;

    /** The rules page's name for the project [projectId]. */
    fun getRulesName(projectId: Int): String = "${name.lowercase()}_$projectId"
}
