// Stand-in for the phone-mask library's mask (not served by a registry): a row of slots, each a
// fixed character or a place for one digit, filled by the user's input. Only the called members.
package J31

class d_2 private constructor(private val slots: List<Slot>) {

    /** A fixed character of the mask, or (when [fixed] is null) a place for one digit. */
    class Slot(val fixed: Char?) {
        var value: Char? = null
    }

    /** The first place the user can type into. */
    fun m(): Int = slots.indexOfFirst { it.fixed == null }.coerceAtLeast(0)

    /** Removes up to [count] typed digits before [position]; the digits after it move up. */
    fun W1(position: Int, count: Int) {
        val places = slots.withIndex().filter { it.value.fixed == null }
        val digits = places.map { it.value.value }.toMutableList()
        places.withIndex().filter { it.value.index < position }.takeLast(count).reversed().forEach { digits.removeAt(it.index) }
        fill(places.map { it.value }, digits.filterNotNull())
    }

    /** Types [text] in at [position]: its digits fill the places from there, the later digits move on. */
    fun U1(position: Int, text: CharSequence) {
        val places = slots.withIndex().filter { it.value.fixed == null }
        val before = places.filter { it.index < position }.mapNotNull { it.value.value }
        val after = places.filter { it.index >= position }.mapNotNull { it.value.value }
        fill(places.map { it.value }, before + text.filter { it.isDigit() }.toList() + after)
    }

    private fun fill(places: List<Slot>, digits: List<Char>) {
        places.forEachIndexed { i, slot -> slot.value = digits.getOrNull(i) }
    }

    /** The mask's text up to the last typed digit: fixed characters and digits, nothing after. */
    override fun toString(): String {
        val last = slots.indexOfLast { it.fixed == null && it.value != null }
        return slots.take(last + 1).map { it.fixed ?: it.value ?: ' ' }.joinToString("")
    }

    companion object {
        /** A mask over [slots] that shows nothing after the last typed digit. */
        @JvmStatic
        fun c(slots: List<Slot>): d_2 = d_2(slots.map { Slot(it.fixed) })
    }
}
