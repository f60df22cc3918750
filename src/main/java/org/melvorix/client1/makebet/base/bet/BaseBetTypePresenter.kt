/*
 * Base class for the presenters of the make-bet tabs, built on Moxy's MvpPresenter.
 */
package org.melvorix.client1.makebet.base.bet

import moxy.MvpPresenter

/** The presenter of a make-bet tab; its commands go to the tab views attached to it. */
abstract class BaseBetTypePresenter<V : BaseBetTypeView> : MvpPresenter<V>() {
    /** The user confirmed placing a bet that was already placed once. */
    abstract fun onBetAlreadyConfirmed()

    /**
     * Iterates a copy of attachedViews, so a view attaching or detaching inside a command cannot
     * change the set being looped over.
     */
    protected fun views(command: (V) -> Unit) = attachedViews.toList().forEach(command)
}
