/*
 * One-off unique work: when tax requests are allowed and a country id is stored, it fetches that
 * country's tax status and saves it.
 */
package org.melvorix.betting.core.tax

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlinx.coroutines.runBlocking
import org.platform.app.ApplicationLoader
import userinfo.SaveSomeInfoUseCase

/** Loads the tax status of the user's country from the server and keeps it for the session. */
class TaxStatusWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val main = ApplicationLoader.instance().appComponent
        val taxRepository = main.shell.taxRepository
        // A disallowed request, or a missing or non-numeric id such as "abc", ends with success,
        // so nothing retries.
        if (!taxRepository.isTaxRequestAllowed()) return Result.success()
        val countryId = main.main.prefs.getString(SaveSomeInfoUseCase.COUNTRY_ID_KEY, null)?.toIntOrNull() ?: return Result.success()
        // Worker.doWork runs on a background thread, so blocking is allowed here; only a fetch
        // failure asks for a retry.
        return runCatching { runBlocking { taxRepository.fetchTaxStatus(countryId) } }
            .fold(onSuccess = { taxRepository.saveTaxStatus(it); Result.success() }, onFailure = { Result.retry() })
    }

    companion object {
        private const val NAME = "TaxStatusWorker"

        fun start(workManager: WorkManager) {
            // REPLACE cancels any work under this name and enqueues a new request.
            workManager.enqueueUniqueWork(NAME, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(TaxStatusWorker::class.java))
        }
    }
}
