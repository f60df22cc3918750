/*
 * Builds and compares phone input masks with the decoro library. A raw format is turned into a
 * terminated mask of digit slots, and `applyInput` feeds user text into such a mask.
 */
package org.melvorix.ui_common.utils

import ru.tinkoff.decoro.MaskImpl

import ru.tinkoff.decoro.watchers.MaskFormatWatcher

import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser

object PhoneMaskUtils {
    fun createPhoneMask(rawPhoneMask: String): MaskImpl {
        // An empty format falls back to 18 digit slots.
        val validFormat = if (rawPhoneMask.isEmpty()) "000000000000000000" else rawPhoneMask
        // Every digit becomes an underscore slot, so "+7 (000)" turns into "+_ (___)" before
        // parsing.
        val slots = validFormat.replace("\\d".toRegex(), "_")
        return MaskImpl.createTerminated(UnderscoreDigitSlotsParser().parseSlots(slots))
    }

    fun isMaskSame(newMask: MaskImpl, formatWatcher: MaskFormatWatcher): Boolean {
        return newMask.toString().trim() == formatWatcher.mask.toString()
    }

    fun applyInput(currentMask: MaskImpl, userInput: String) {
        currentMask.removeBackwards(currentMask.initialInputPosition, currentMask.initialInputPosition + 1)
        currentMask.insertAt(0, userInput)
    }
}
