package org.melvorix.ui_common.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

class VibrateUtil(private val context: Context) {
    fun vibrate(durationMs: Long) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(durationMs, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }
}
