/*
 * Each type carries a fixed Int id, from EVENTS 0 to JACKPOT 3.
 */
package org.melvorix.dravenor.domain.model

enum class DraveNorTypeModel(val id: Int) { EVENTS(0), TOTO(1), AUTO(2), JACKPOT(3) }
