package org.melvorix.analytics.domain.scenarios

/** The analytics events of a flow; the email code step only hands it on. */
interface AnalyticsScenario
