package stagedomain

/** The title of a following stage of the same tournament. */
data class StageTitleModel(val stageId: String, val title: String)
