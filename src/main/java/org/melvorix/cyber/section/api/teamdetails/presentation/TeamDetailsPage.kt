package org.melvorix.cyber.section.api.teamdetails.presentation

/** The tab that the team details screen opens on. */
enum class TeamDetailsPage { Information, Events }
