/*
 * Maps social network type ids to their display-name string resources.
 */
package com.melvorix.social.core

import org.melvorix.client1.R

/** The name of each social network that registration offers, by its type id. */
object SocialNetworkResources {
    const val GOOGLE = 1
    const val APPLE = 2
    const val TELEGRAM = 3

    /**
     * Any other id falls back to the generic prompt. For example, 0 or 4 both give
     * select_social_network.
     */
    fun nameRes(social: Int): Int = when (social) {
        GOOGLE -> R.string.social_google
        APPLE -> R.string.social_apple
        TELEGRAM -> R.string.social_telegram
        else -> R.string.select_social_network
    }
}
