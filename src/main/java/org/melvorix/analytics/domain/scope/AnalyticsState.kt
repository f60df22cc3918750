package org.melvorix.analytics.domain.scope

/** The analytics state that the email screens hand on. */
interface AnalyticsState
