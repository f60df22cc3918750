package stagemappers

import stageui.StatusModel
import uikit.UiKitColor

/** A last-result letter (W, D, L) becomes the form cell's letter and colour. */
fun toStatusModel(status: String): StatusModel = StatusModel(
    text = status,
    color = when (status) {
        "W" -> UiKitColor.uikitStaticGreen40
        "D" -> UiKitColor.uikitStaticYellow40
        "L" -> UiKitColor.uikitStaticRed40
        else -> -1
    }
)
