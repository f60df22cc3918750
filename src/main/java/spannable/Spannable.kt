/*
 * A small builder for styled text. spannableContainer runs the block on a fresh builder, where
 * each addText appends one part, then copies the parts into a SpannableModel. Colours and style
 * default to 0 when addText is not given them.
 */
package spannable

/** A text of parts, each with its own colour (a colour resource or a theme attribute) and style. */
data class SpannableModel(val parts: List<Part>) {
    data class Part(val text: String, val colorRes: Int, val colorAttr: Int, val textStyle: Int)

    /**
     * Only the texts are joined, so parts "a" and "b" print as "ab", with the colours and styles
     * dropped.
     */
    override fun toString() = parts.joinToString("") { it.text }
}

class SpannableBuilder {
    internal val parts = mutableListOf<SpannableModel.Part>()
}

fun SpannableBuilder.addText(text: String, colorRes: Int = 0, colorAttr: Int = 0, textStyle: Int = 0) {
    parts += SpannableModel.Part(text, colorRes, colorAttr, textStyle)
}

/**
 * toList copies the parts, so the model does not share the builder's mutable list.
 */
fun spannableContainer(block: SpannableBuilder.() -> Unit): SpannableModel = SpannableModel(SpannableBuilder().apply(block).parts.toList())
