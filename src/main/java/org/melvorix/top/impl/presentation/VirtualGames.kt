/*
 * Pairs a content state with its list of virtual game items as one TopScreenState variant.
 */
package org.melvorix.top.impl.presentation

import org.melvorix.top.impl.presentation.model.TopScreenContentState
import virtualgames.VirtualGameItem

internal data class VirtualGames(val contentState: TopScreenContentState, val content: List<VirtualGameItem>) :
    TopScreenState
