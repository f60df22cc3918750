/*
 * Each getViewState call builds a new, empty command queue for the matching view, so no two
 * presenters share queued commands.
 */
package org.melvorix.authenticator.impl.ui.presenters

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import org.melvorix.authenticator.impl.ui.views.`AuthenticatorFilterView$$State`
import org.melvorix.authenticator.impl.ui.views.`AuthenticatorOperationView$$State`
import org.melvorix.authenticator.impl.ui.views.`AuthenticatorView$$State`

// The view states of the presenters, found by Moxy under these names.

class `AuthenticatorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `AuthenticatorView$$State`()
}

class `AuthenticatorOperationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `AuthenticatorOperationView$$State`()
}

class `AuthenticatorFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<*> = `AuthenticatorFilterView$$State`()
}
