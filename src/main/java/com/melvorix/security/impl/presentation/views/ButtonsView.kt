/*
 * Bottom bar of a form holding a single confirm button that fills the width. Callers set its click
 * action and enabled state.
 */
package com.melvorix.security.impl.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import org.melvorix.client1.R

/** The bar under a form with its confirm button. */
class ButtonsView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val firstButton = Button(context).apply { setText(R.string.additional_info_confirm) }

    init {
        addView(firstButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Each call replaces the previous click action, because a view keeps one click listener.
     */
    fun setFirstButtonClickListener(listener: () -> Unit) = firstButton.setOnClickListener { listener() }

    fun setFirstButtonEnabled(enabled: Boolean) {
        firstButton.isEnabled = enabled
    }
}
