/*
 * Implements ForegroundProvider, holding a Foreground instance; the class body declares nothing.
 */
package org.melvorix.client1.providers.navigator

import navigators.ForegroundProvider
import org.melvorix.client1.util.Foreground

class ForegroundProviderImpl(
    private val foreground: Foreground
) : ForegroundProvider {

}
