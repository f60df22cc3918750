// Stand-in for the decoro phone-mask library's mask (not served by a registry): a row of slots, each a
// fixed character or a place for one digit, filled by the user's input. Only the called members.
package ru.tinkoff.decoro

import ru.tinkoff.decoro.slots.Slot

class MaskImpl private constructor(private val slots: List<Slot>) {

    /** The first place the user can type into. */
    val initialInputPosition: Int
        get() = slots.indexOfFirst { it.fixed == null }.coerceAtLeast(0)

    /** Removes up to [count] typed digits before [position]; the digits after it move up. */
    fun removeBackwards(position: Int, count: Int) {
        // Unlike decoro, which returns the cursor position after the removal, this stub returns
        // nothing.
        val places = slots.withIndex().filter { it.value.fixed == null }
        val digits = places.map { it.value.value }.toMutableList()
        places.withIndex().filter { it.value.index < position }.takeLast(count).reversed().forEach { digits.removeAt(it.index) }
        fill(places.map { it.value }, digits.filterNotNull())
    }

    /** Types [text] in at [position]: its digits fill the places from there, the later digits move on. */
    fun insertAt(position: Int, text: CharSequence) {
        // Unlike decoro, which returns the cursor position after the insert, this stub returns
        // nothing.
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
        fun createTerminated(slots: List<Slot>): MaskImpl = MaskImpl(slots.map { Slot(it.fixed) })
    }
}
