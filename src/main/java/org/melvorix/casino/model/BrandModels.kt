package org.melvorix.casino.model

import java.io.Serializable

/** Whether the casino has a contract with a game brand. */
enum class BrandType { CONTRACTED, NOT_CONTRACTED }

/** A partition of the casino in which a brand has games. */
data class PartitionBrandModel(val id: Long, val name: String) : Serializable

/** The casino's partitions that get screens of their own. */
enum class PartitionType(val id: Long) { LIVE_CASINO(37L), SLOTS(1L), TV_BET(9L) }
