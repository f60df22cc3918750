/*
 * A cyber screen titled with the categoryName of its VirtualCategoryDisciplinesParams; newInstance
 * attaches those params, and title() reads them back each time it is called.
 */
package org.melvorix.cyber.section.impl.virtualgamescategories.presentation.categorydisciplines

import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.withParams
import virtualcategories.VirtualCategoryDisciplinesParams

class VirtualCategoryDisciplinesFragment : CyberScreenFragment() {
    override fun title() = params(VirtualCategoryDisciplinesParams::class.java).categoryName

    companion object {
        fun newInstance(params: VirtualCategoryDisciplinesParams) = VirtualCategoryDisciplinesFragment().withParams(params)
    }
}
