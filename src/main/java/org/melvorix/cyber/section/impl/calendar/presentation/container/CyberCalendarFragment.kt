/*
 * Lists the line feed's top events for the filter's page, narrowed to the chosen disciplines and
 * ordered by start time. A button opens the discipline filter dialog on the same FilterParams. A
 * row's tap opens its game through the section's listener.
 */
package org.melvorix.cyber.section.impl.calendar.presentation.container

import calendar.FilterParams
import org.melvorix.cyber.section.impl.calendar.presentation.container.discipline.CyberCalendarDisciplinesDialogFragment
import com.melvorix.onexuser.domain.profile.ProfileShortInfoModel
import kotlinx.coroutines.flow.first
import org.melvorix.betting.core.zip.domain.model.FeedKind
import cyber.top.ui.formatStartTime
import org.melvorix.client1.R
import org.melvorix.cyber.section.impl.core.CyberScreenFragment
import org.melvorix.cyber.section.impl.core.onGame
import org.melvorix.cyber.section.impl.core.CyberScreenFragment.Companion.withParams

class CyberCalendarFragment : CyberScreenFragment() {

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as android.widget.LinearLayout).addView(android.widget.Button(requireContext()).apply {
            id = R.id.calendarDisciplines
            setText(R.string.cyber_disciplines)
            setOnClickListener {
                CyberCalendarDisciplinesDialogFragment.newInstance(params(FilterParams::class.java))
                    .show(childFragmentManager, CyberCalendarDisciplinesDialogFragment.TAG)
            }
        }, 1)
    }

    override fun title() = getString(R.string.cyber_calendar)

    override suspend fun loadRows(): List<Row> =
        params(FilterParams::class.java).let { p ->
            module.top.eventsRepository.getTopEventsStream(
                FeedKind.LINE, p.page, ProfileShortInfoModel(0, module.requestParams.getCountryId()), false, module.coefViewPrefsRepository.getCoefViewPrefs()
            ).first().filter { p.disciplineIds.isEmpty() || it.sportId in p.disciplineIds }.sortedBy { it.timeStart }
                .map { event -> Row("${formatStartTime(event.timeStart)}  ${event.teamOne} – ${event.teamTwo}") { listener.onGame(event) } }
        }

    companion object {
        /**
         * Stores the filter where params reads it.
         */
        fun newInstance(params: FilterParams) = CyberCalendarFragment().withParams(params)
    }
}
