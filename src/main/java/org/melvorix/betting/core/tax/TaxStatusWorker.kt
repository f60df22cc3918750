package org.melvorix.betting.core.tax

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Loads the user's tax status in the background. */
class TaxStatusWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.success()

    companion object {
        private const val NAME = "TaxStatusWorker"

        fun start(workManager: WorkManager) {
            workManager.enqueueUniqueWork(NAME, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(TaxStatusWorker::class.java))
        }
    }
}
