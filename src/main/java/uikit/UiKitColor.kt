package uikit

import org.melvorix.client1.R

object UiKitColor {
    val uikitStaticGreen40 = R.color.uikitStaticGreen40
    val uikitStaticGreen20 = R.color.uikitStaticGreen20
    val uikitStaticYellow40 = R.color.uikitStaticYellow40
    val uikitStaticYellow20 = R.color.uikitStaticYellow20
    val uikitStaticRed40 = R.color.uikitStaticRed40
    val uikitStaticRed20 = R.color.uikitStaticRed20
}
