/*
 * Player layout settings; RatioType gives ready ratio values.
 */
package org.melvorix.game_broadcasting.api.presentation.models

/** How the player shows: width to height [ratio], corner radius (a dimen), and its margins (-1 for none). */
data class GameVideoUiConfig(val ratio: Float, val cornerRadiusRes: Int, val marginTop: Int, val marginBottom: Int) {
    /**
     * 16f / 9f is about 1.78, width over height.
     */
    enum class RatioType(val value: Float) { RATIO_16_9(16f / 9f) }
}
