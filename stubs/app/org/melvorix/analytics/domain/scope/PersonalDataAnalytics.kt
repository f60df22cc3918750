// Stand-in for the analytics SDK of the personal-data screen: the events go to the log.
package org.melvorix.analytics.domain.scope

import android.util.Log

class PersonalDataAnalytics {
    fun logSaveClicked() = log("save_clicked")

    fun logSaveSuccess() = log("save_success")

    fun logSaveError(code: Int) = log("save_error $code")

    fun logFieldError(key: String) = log("field_error $key")

    private fun log(event: String) {
        Log.i("PersonalDataAnalytics", event)
    }
}
