/*
 * Pairs a content state with its list of top content items as one TopScreenState variant.
 */
package org.melvorix.top.impl.presentation

import org.melvorix.top.impl.presentation.model.TopScreenContentState
import topcontent.TopContentItem

internal data class Filters(
    val contentState: TopScreenContentState,
    val content: List<TopContentItem>
) : TopScreenState
