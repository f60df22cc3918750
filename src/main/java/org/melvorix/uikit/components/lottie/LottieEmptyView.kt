package org.melvorix.uikit.components.lottie

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

/** The empty or error state of a screen: the text of its [LottieConfig]. */
class LottieEmptyView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
    }

    fun setConfig(config: LottieConfig) {
        setText(config.titleId)
    }
}
