// Stand-in for the decoro phone-mask library's slot parser (not served by a registry): "_" is a place
// for a digit, every other character stays as it is.
package ru.tinkoff.decoro.parser

import ru.tinkoff.decoro.slots.Slot

class UnderscoreDigitSlotsParser {
    fun parseSlots(mask: String): List<Slot> = mask.map { Slot(if (it == '_') null else it) }
}
