/*
 * List content item marking the video stream slot, with a fixed default id.
 */
package org.melvorix.cyber.game.core.presentation.video

import recycler.ContentItem

data class GameVideoUiModel(
    val id: String = "game_video_stream"
) : ContentItem
