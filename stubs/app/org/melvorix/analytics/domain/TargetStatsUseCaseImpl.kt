// Stand-in for the analytics SDK's target statistics: counts the user's actions; nothing is sent anywhere.
package org.melvorix.analytics.domain

import com.melvorix.onexcore.data.ReactionType

class TargetStatsUseCaseImpl {
    val reactions = mutableListOf<ReactionType>()

    operator fun invoke(reactionType: ReactionType) {
        reactions += reactionType
    }
}
