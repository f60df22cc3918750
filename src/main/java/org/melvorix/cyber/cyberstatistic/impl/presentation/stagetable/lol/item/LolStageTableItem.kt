/*
 * One row of the LoL stage table. Each field wraps its value in its own Payload type, so the parts
 * of a row can be told apart by type. The texts are ready-made strings and the background is a
 * resource id.
 */
package org.melvorix.cyber.cyberstatistic.impl.presentation.stagetable.lol.item

/** A row of the LoL stage table: place, team, five values and the row background. */
data class LolStageTableItem(
    val id: Long,
    val place: Payload.Place,
    val teamInfo: Payload.TeamInfo,
    val firstValue: Payload.FirstValue,
    val secondValue: Payload.SecondValue,
    val thirdValue: Payload.ThirdValue,
    val fourthValue: Payload.FourthValue,
    val fifthValue: Payload.FifthValue,
    val background: Payload.Background
) {
    /**
     * Sealed, so a when over Payload must cover all eight kinds.
     */
    sealed interface Payload {
        data class Place(val value: String) : Payload
        data class TeamInfo(val name: String, val image: String) : Payload
        data class FirstValue(val value: String) : Payload
        data class SecondValue(val value: String) : Payload
        data class ThirdValue(val value: String) : Payload
        data class FourthValue(val value: String) : Payload
        data class FifthValue(val value: String) : Payload
        data class Background(val res: Int) : Payload
    }
}
