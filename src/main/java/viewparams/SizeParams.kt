package viewparams

import android.view.View
import config.ViewLayoutConfig

/** Gives the view the least size that [params] asks for. */
fun View.applySizeParams(params: ViewLayoutConfig) {
    minimumWidth = params.minWidth
    minimumHeight = params.minHeight
}
