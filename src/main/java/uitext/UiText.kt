/*
 * Describes a text to resolve later, either literal or by string resource. The values are private,
 * so callers read them through the accessor functions.
 */
package uitext

import androidx.annotation.StringRes

/** A text to show: plain, or a string resource with its arguments. */
sealed class UiText {
    class UiTextPlain(private val value: CharSequence) : UiText() {
        fun value(): CharSequence = value
    }

    /**
     * args stays a vararg array, so a formatter must spread it again with * to pass the arguments
     * one by one.
     */
    class UiTextRes(@StringRes private val resId: Int, private vararg val args: Any) : UiText() {
        fun resId(): Int = resId

        fun args(): Array<out Any> = args
    }

    class UiTextResWithIntArgs(@StringRes private val resId: Int, private val intArgs: List<Int>) : UiText() {
        fun resId(): Int = resId

        fun intArgs(): List<Int> = intArgs
    }

    /** A string resource whose arguments are texts themselves. */
    class UiTextCollection(@StringRes private val resId: Int, private val items: List<UiText>) : UiText() {
        fun resId(): Int = resId

        fun items(): List<UiText> = items
    }
}
