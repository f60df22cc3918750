/*
 * Parcelable arguments for the bind-email screen: the navigation target after success and an
 * extra-info flag.
 */
package priviria

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import authnavigation.FlowNavigationTarget

@Parcelize
data class BindEmailScreenParams(
    val onFlowSuccessNavigateTo: FlowNavigationTarget,
    val showExtraInfo: Boolean,
) : Parcelable
