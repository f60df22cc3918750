package org.melvorix.ui_common.utils.internet

/** Whether the device is online now. */
fun interface InternetConnection {
    fun isConnected(): Boolean
}
