package org.melvorix.remoteconfig.domain.models

/** Whether a newer app version is offered (SIMPLE_UPDATE) or required (HARD_UPDATE). */
enum class UpdateState { NO_UPDATE, SIMPLE_UPDATE, HARD_UPDATE }
