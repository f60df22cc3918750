/*
 * Marks a stage id as regular or cup. toIdString drops that mark and returns the bare id for both
 * kinds.
 */
package app.stage.models

/** A stage of a regular tournament or of a cup (top championship). */
sealed class StageId {
    data class Regular(val id: String) : StageId()
    data class Cup(val id: String) : StageId()
}

object StageIdHelper {
    fun toIdString(stageId: StageId): String = when (stageId) {
        is StageId.Regular -> stageId.id
        is StageId.Cup -> stageId.id
    }
}
