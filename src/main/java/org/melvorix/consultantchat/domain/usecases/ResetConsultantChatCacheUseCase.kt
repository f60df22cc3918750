/*
 * Empties the preferences file named by CONSULTANT_CHAT_CACHE in one edit. apply updates memory at
 * once and writes to disk in the background.
 */
package org.melvorix.consultantchat.domain.usecases

import android.content.Context

/** Drops the consultant chat kept for the previous user. */
class ResetConsultantChatCacheUseCase(private val context: Context) {
    operator fun invoke() {
        context.getSharedPreferences(CONSULTANT_CHAT_CACHE, Context.MODE_PRIVATE).edit().clear().apply()
    }

    companion object {
        const val CONSULTANT_CHAT_CACHE = "consultant_chat_cache"
    }
}
