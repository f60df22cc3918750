/*
 * Lists the disciplines of the Real page through disciplineRows, under the disciplines title; it
 * takes no params.
 */
package org.melvorix.cyber.section.impl.filteredchampdisciplines.presentation

import brarimex.BrariMexPage
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment

class FilteredChampDisciplinesFragment : CyberScreenFragment() {
    override fun title() = getString(R.string.cyber_disciplines)

    override suspend fun loadRows(): List<Row> = disciplineRows(BrariMexPage.Real)

    companion object {
        fun newInstance() = FilteredChampDisciplinesFragment()
    }
}
