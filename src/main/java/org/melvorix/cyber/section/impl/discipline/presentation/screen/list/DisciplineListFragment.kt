/*
 * Lists the disciplines of the page named in its params through the shared disciplineRows, under
 * the disciplines title.
 */
package org.melvorix.cyber.section.impl.discipline.presentation.screen.list

import discipline.DisciplineListParams
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.withParams

class DisciplineListFragment : CyberScreenFragment() {
    override fun title() = getString(R.string.cyber_disciplines)

    override suspend fun loadRows(): List<Row> = disciplineRows(params(DisciplineListParams::class.java).page)

    companion object {
        // withParams stores the params so that loadRows can read them back.
        fun newInstance(params: DisciplineListParams) = DisciplineListFragment().withParams(params)
    }
}
