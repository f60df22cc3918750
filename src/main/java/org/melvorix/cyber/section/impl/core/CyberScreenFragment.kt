/*
 * Base for cyber section screens. onViewCreated sets the title and calls reload, which runs
 * loadRows in the view's lifecycle scope and draws any list it returns into the content layout. A
 * subclass can draw text rows itself through showRows. Screen parameters travel as a Parcelable
 * under ARG_PARAMS, put there by withParams and read by params.
 */
package org.melvorix.cyber.section.impl.core

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import brarimex.BrariMexPage
import org.melvorix.analytics.domain.AnalyticsEventModel
import org.melvorix.betting.core.zip.domain.model.FeedKind
import kotlinx.coroutines.launch
import org.melvorix.client1.R
import org.platform.app.ApplicationLoader
import org.platform.app.CyberStatisticModule

/**
 * A screen of the cyber section: its title, then one row per line that [load] (or [loadRows], for
 * rows that a tap opens) gives (a failed load shows the error row); a screen whose load is null
 * shows its rows itself.
 */
abstract class CyberScreenFragment : Fragment(R.layout.fragment_cyber_screen) {

    /**
     * Needs an attached context whose application is the ApplicationLoader.
     */
    protected val module: CyberStatisticModule
        get() = (requireContext().applicationContext as ApplicationLoader).appComponent.cyberStatistic

    protected abstract fun title(): String

    protected open suspend fun load(): List<String>? = emptyList()

    /** The rows with what their taps call: the cyber section's actions ([listener]). */
    protected open suspend fun loadRows(): List<Row>? = load()?.map { Row(it) }

    protected val listener get() = module.sportActionsListener

    /** The disciplines of [page]'s line champs, one row each, a tap opening the discipline. */
    protected suspend fun disciplineRows(page: BrariMexPage): List<Row> =
        module.top.champsRepository.getTopChamps(FeedKind.LINE, page, module.requestParams.getCountryId(), CHAMPS, emptyList())
            .map { it.sportId }.distinct().map { id ->
                val name = module.getSportSimpleById(CYBER_SPORT_ID, id).name
                // The ids are distinct in first-seen order, so champs of sports 5, 7, 5 give two
                // rows; each tap passes the id, name and page with the discipline screen entry
                // type.
                Row(name) { listener.onDisciplineClick(id, name, page, AnalyticsEventModel.EntryPointType.DisciplineScreen()) }
            }

    /**
     * Throws if the arguments lack the key or hold null, as withParams(null) stores.
     */
    protected fun <T : Parcelable> params(type: Class<T>): T = BundleCompat.getParcelable(requireArguments(), ARG_PARAMS, type)!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.requireViewById<TextView>(R.id.screenTitle).text = title()
        reload()
    }

    protected fun reload() {
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { loadRows() }.fold({ rows -> rows?.let(::show) }, { showRows(listOf(getString(R.string.data_retrieval_error))) })
        }
    }

    protected fun showRows(rows: List<String>) = show(rows.map { Row(it) })

    private fun show(rows: List<Row>) {
        // Each call replaces all rows; rows without an action get no click listener.
        val content = requireView().requireViewById<LinearLayout>(R.id.screenContent)
        content.removeAllViews()
        rows.forEach { row ->
            content.addView(TextView(requireContext()).apply {
                text = row.text; setTextColor(ROW_COLOR); setPadding(0, 8, 0, 8)
                row.onClick?.let { action -> setOnClickListener { action() } }
            })
        }
    }

    /** A shown row: its text and what its tap calls, if anything. */
    class Row(val text: String, val onClick: (() -> Unit)? = null)

    companion object {
        const val ARG_PARAMS = "params"
        const val CHAMPS = 10
        const val CYBER_SPORT_ID = 40L
        /**
         * Opaque light grey; the literal is a Long because it exceeds Int.MAX_VALUE, and toInt
         * keeps its bits.
         */
        private const val ROW_COLOR = 0xFFE0E0E0.toInt()

        /**
         * Returns the same fragment, so creation and arguments chain in one expression.
         */
        fun <F : Fragment> F.withParams(params: Parcelable?): F = apply { arguments = bundleOf(ARG_PARAMS to params) }
    }
}
