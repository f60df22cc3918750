package org.melvorix.analytics.domain.scope

/** The analytics scope that the email screens hand on. */
interface AnalyticsScope
