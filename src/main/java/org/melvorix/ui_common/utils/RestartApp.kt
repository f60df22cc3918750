package org.melvorix.ui_common.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Starts the app over from its launcher activity, in a new task. */
fun Context.restartApp() = restartAppWithExtras(Bundle())

fun Context.restartAppWithExtras(extras: Bundle) {
    val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
    startActivity(intent.putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
}
