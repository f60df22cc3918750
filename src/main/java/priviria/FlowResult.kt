/*
 * Parcelable outcome of a flow: success with a question string, cancellation, or error.
 */
package priviria

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface FlowResult: Parcelable {
    @Parcelize
    data class Success(
        val question: String,
    ) : FlowResult

    @Parcelize
    data object Canceled : FlowResult

    @Parcelize
    data object Error : FlowResult
}
