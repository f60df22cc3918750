package org.melvorix.casino.presentation.model

/** Where a provider's games list was opened from. */
enum class AggregatorPublisherGamesOpenedFromType { SEARCH_CASINO_PROVIDERS, UNKNOWN }
