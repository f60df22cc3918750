/*
 * Singleton markers telling the make-bet screen whether the balance changed.
 */
package org.melvorix.bet_constructor.impl.makebet.presentation.viewmodel

/** Whether the account was changed and the make-bet screen must load it again. */
object BalanceChanged

object BalanceNotChanged
