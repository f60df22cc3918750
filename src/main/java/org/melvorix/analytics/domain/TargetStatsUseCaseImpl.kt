package org.melvorix.analytics.domain

import com.melvorix.onexcore.data.ReactionType

/** Counts the user's actions for the target statistics; nothing is sent anywhere here. */
class TargetStatsUseCaseImpl {
    val reactions = mutableListOf<ReactionType>()

    operator fun invoke(reactionType: ReactionType) {
        reactions += reactionType
    }
}
