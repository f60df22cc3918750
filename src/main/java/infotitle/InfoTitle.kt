/*
 * Maps an info page type to its title resource; the contact page uses the rules string.
 */
package infotitle

import org.melvorix.client1.R
import org.melvorix.info.api.models.InfoTypeModel

/** The title of an info page. */
fun getInfoTitleResId(infoType: InfoTypeModel): Int = when (infoType) {
    InfoTypeModel.INFO_CONTACT -> R.string.rules
}
