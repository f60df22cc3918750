/*
 * Builds on FlowStepFragment's request helper and message view. The code is sent once the view
 * exists, and the reply kept in sent pairs each typed code with the code that was sent.
 */
package com.melvorix.security.impl.presentation

import android.os.Bundle
import android.view.View
import com.melvorix.security.impl.data.CheckCodeRequest
import com.melvorix.security.impl.data.SendCodeRequest
import com.melvorix.security.impl.data.TokenResponse
import org.melvorix.client1.R

/**
 * A step that confirms by code: on opening it asks the server to send a code for [purpose] to
 * [target], then checks what the user enters; [onConfirmed] runs once the server accepts it.
 */
abstract class CodeStepFragment : FlowStepFragment() {
    override val inputHintRes: Int? = R.string.code_hint
    override val actionRes = R.string.code_check
    protected abstract val purpose: String
    protected abstract fun target(): String
    /**
     * By default, a confirmed step pops itself off the back stack.
     */
    protected open fun onConfirmed() = back()

    /**
     * Null until the send call returns. onViewCreated runs again for a new view, which sends a new
     * code and replaces this reply.
     */
    private var sent: TokenResponse? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        request {
            sent = module.securityService.sendCode(SendCodeRequest(target(), purpose))
            messageView.text = getString(R.string.code_sent, target())
        }
    }

    override fun onAction(input: String) = request {
        // A press before the send reply has arrived, or after the send failed, does nothing.
        val token = sent ?: return@request
        if (module.securityService.checkCode(CheckCodeRequest(token.guid, token.token, input)).success) {
            messageView.setText(R.string.code_confirmed)
            onConfirmed()
        } else {
            messageView.setText(R.string.code_wrong)
        }
    }
}
