/*
 * Returns a flow of top-event lists for one feed kind and page, given the user's profile, whether
 * it is the popular page, and the coefficient view.
 */
package topevents

import brarimex.BrariMexPage
import com.melvorix.onexuser.domain.profile.ProfileShortInfoModel
import kotlinx.coroutines.flow.Flow
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.coef_type.api.domain.models.EnCoefView
import topeventmodels.TopEventItem

interface TopEventsRepository {
    fun getTopEventsStream(
        feedKind: FeedKind,
        brariMexPage: BrariMexPage,
        profileShortInfoModel: ProfileShortInfoModel,
        popularPage: Boolean,
        coefViewType: EnCoefView,
    ): Flow<List<TopEventItem>>
}
