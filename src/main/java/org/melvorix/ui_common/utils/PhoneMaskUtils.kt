package org.melvorix.ui_common.utils

import J31.d_2

import L31.b_2

import K31.a_2

object PhoneMaskUtils {
    fun createPhoneMask(rawPhoneMask: String): d_2 {
        // An empty mask falls back to 18 slots. Every digit becomes a "_" slot, so "00-00" gives
        // "__-__".
        val validFormat = if (rawPhoneMask.isEmpty()) "000000000000000000" else rawPhoneMask
        val slots = validFormat.replace("\\d".toRegex(), "_")
        return d_2.c(a_2().a(slots))
    }

    fun isMaskSame(newMask: d_2, formatWatcher: b_2): Boolean {
        // Compares with the mask's text trimmed.
        return newMask.toString().trim() == formatWatcher.c().toString()
    }

    fun applyInput(currentMask: d_2, userInput: String) {
        currentMask.W1(currentMask.m(), currentMask.m() + 1)
        currentMask.U1(0, userInput)
    }
}
