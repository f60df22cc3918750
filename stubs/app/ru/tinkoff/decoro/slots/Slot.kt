// Stand-in for the decoro phone-mask library's slot (not served by a registry).
package ru.tinkoff.decoro.slots

/** A fixed character of the mask, or (when [fixed] is null) a place for one digit. */
class Slot(val fixed: Char?) {
    var value: Char? = null
}
