/*
 * Implements ContextNavigator by restarting the app through restartApp on the Context given at
 * construction.
 */
package org.melvorix.client1.providers.navigator

import android.content.Context
import navigators.ContextNavigator
import org.melvorix.ui_common.utils.restartApp

class ContextNavigatorImpl(
    private val context: Context
) : ContextNavigator {

    override fun restartApplication() {
        context.restartApp()
    }
}
