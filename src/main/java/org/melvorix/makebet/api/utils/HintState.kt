/*
 * Empty shows nothing under the input; Limits and Error each carry their text.
 */
package org.melvorix.makebet.api.utils

/** The hint under the bet-sum input. */
sealed interface HintState {
    data object Empty : HintState
    data class Limits(val text: String) : HintState
    data class Error(val text: String) : HintState
}
