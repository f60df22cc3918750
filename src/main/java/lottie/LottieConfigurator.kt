package lottie

import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import org.melvorix.uikit.components.lottie.LottieConfig

interface LottieConfigurator {
    fun create(lottieSet: LottieSet, titleId: Int, buttonTextId: Int, countdownTime: Long): LottieConfig
}

class LottieConfiguratorImpl : LottieConfigurator {
    override fun create(lottieSet: LottieSet, titleId: Int, buttonTextId: Int, countdownTime: Long) =
        LottieConfig(lottieSet, titleId, buttonTextId, countdownTime)
}
