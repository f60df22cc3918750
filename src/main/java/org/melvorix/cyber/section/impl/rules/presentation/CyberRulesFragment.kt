/*
 * Shows the rules as one text line: load reads the string resource named in CyberRulesParams,
 * under the rules title.
 */
package org.melvorix.cyber.section.impl.rules.presentation

import app.brarimex.params.CyberRulesParams
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.withParams

class CyberRulesFragment : CyberScreenFragment() {
    override fun title() = getString(R.string.cyber_rules)

    override suspend fun load(): List<String> =
        listOf(getString(params(CyberRulesParams::class.java).rulesRes))

    companion object {
        fun newInstance(params: CyberRulesParams) = CyberRulesFragment().withParams(params)
    }
}
