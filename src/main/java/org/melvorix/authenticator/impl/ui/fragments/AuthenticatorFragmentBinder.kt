/*
 * Tells Moxy how to fill the fragment's presenter field. Moxy asks the fragment to build the
 * presenter through providePresenter, then hands it back to bind, which stores it in the fragment.
 */
package org.melvorix.authenticator.impl.ui.fragments

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import org.melvorix.authenticator.impl.ui.presenters.AuthenticatorPresenter

/** The presenter binding of [AuthenticatorFragment], in the form Moxy's processor gives it. */
internal class `AuthenticatorFragment$$PresentersBinder` : PresenterBinder<AuthenticatorFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AuthenticatorFragment>> = listOf(
        object : PresenterField<AuthenticatorFragment>("presenter", null, AuthenticatorPresenter::class.java) {
            override fun bind(container: AuthenticatorFragment, presenter: MvpPresenter<*>) {
                // The cast holds because this field is declared for AuthenticatorPresenter::class.
                container.presenter = presenter as AuthenticatorPresenter
            }

            override fun providePresenter(delegated: AuthenticatorFragment): MvpPresenter<*> = delegated.providePresenter()
        }
    )
}
