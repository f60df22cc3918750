package bottomsheetmodel

/** A round that the bracket's bottom sheet lists, and whether the user picked it. */
data class StageNetBottomSheet(val title: String, val selected: Boolean)
