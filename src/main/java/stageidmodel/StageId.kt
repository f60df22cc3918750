/*
 * getValue returns the id string of either variant, so First("a") and Second("a") give the same
 * value even though the two objects are not equal.
 */
package stageidmodel

/** A tournament bracket's stage id: of the first (group) stage, or of the second (play-off) stage. */
sealed class StageId {
    data class First(val id: String) : StageId()
    data class Second(val id: String) : StageId()
}

fun StageId.getValue(): String = when (this) {
    is StageId.First -> id
    is StageId.Second -> id
}
