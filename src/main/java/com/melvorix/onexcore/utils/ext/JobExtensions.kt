package com.melvorix.onexcore.utils.ext

import kotlinx.coroutines.Job

fun Job?.cancelJob() {
    if (this?.isActive == true) cancel()
}
