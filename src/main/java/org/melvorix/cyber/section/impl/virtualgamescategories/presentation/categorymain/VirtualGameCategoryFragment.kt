/*
 * A cyber screen titled with the categoryName of the VirtualGameCategoryParams that newInstance
 * attaches, read again on every title() call.
 */
package org.melvorix.cyber.section.impl.virtualgamescategories.presentation.categorymain

import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.withParams
import virtualcategories.VirtualGameCategoryParams

class VirtualGameCategoryFragment : CyberScreenFragment() {
    override fun title() = params(VirtualGameCategoryParams::class.java).categoryName

    companion object {
        fun newInstance(params: VirtualGameCategoryParams) = VirtualGameCategoryFragment().withParams(params)
    }
}
