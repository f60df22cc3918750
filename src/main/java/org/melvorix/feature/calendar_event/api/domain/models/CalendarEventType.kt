/*
 * A closed set of calendar event types, NONE or NEW_YEAR.
 */
package org.melvorix.feature.calendar_event.api.domain.models

enum class CalendarEventType { NONE, NEW_YEAR }
