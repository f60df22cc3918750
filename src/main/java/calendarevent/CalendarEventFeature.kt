/*
 * Decides whether today falls in the New Year season, with the clock passed in so the check can
 * run against any date.
 */
package calendarevent

import java.util.Calendar
import org.melvorix.feature.calendar_event.api.domain.models.CalendarEventType

class CalendarEventFeature {
    /**
     * Returns a new use case on each call, each reading the device clock.
     */
    fun getCalendarEventTypeUseCase(): GetCalendarEventTypeUseCase = GetCalendarEventTypeUseCase()
}

/** The holiday season on the device's calendar: NEW_YEAR from December 20 to January 10. */
class GetCalendarEventTypeUseCase(private val now: () -> Calendar = { Calendar.getInstance() }) {
    operator fun invoke(): CalendarEventType {
        val today = now()
        val day = today.get(Calendar.DAY_OF_MONTH)
        // Calendar months are compared as constants, not numbers; December 19 and January 11 are
        // the first days outside the season.
        return when (today.get(Calendar.MONTH)) {
            Calendar.DECEMBER -> if (day >= 20) CalendarEventType.NEW_YEAR else CalendarEventType.NONE
            Calendar.JANUARY -> if (day <= 10) CalendarEventType.NEW_YEAR else CalendarEventType.NONE
            else -> CalendarEventType.NONE
        }
    }
}
