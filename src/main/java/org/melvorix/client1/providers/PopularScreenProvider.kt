/*
 * Declares a PopularScreenFactory that holds the given PopularScreenFacade privately and adds no
 * members of its own.
 */
package org.melvorix.client1.providers

import navigation.PopularScreenFactory

class PopularScreenProvider(
    private val popularScreenFacade: PopularScreenFacade
) : PopularScreenFactory
