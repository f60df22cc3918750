/*
 * A cyber screen titled with the virtual categories string; it takes no params, so newInstance
 * just creates it.
 */
package org.melvorix.cyber.section.impl.virtualgamescategories.presentation.categorylist

import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment

class VirtualCategoriesListFragment : CyberScreenFragment() {
    override fun title() = getString(R.string.cyber_virtual_categories)

    companion object {
        fun newInstance() = VirtualCategoriesListFragment()
    }
}
