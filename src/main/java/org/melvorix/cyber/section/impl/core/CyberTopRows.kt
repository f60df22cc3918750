package org.melvorix.cyber.section.impl.core

import brarimex.BrariMexPage
import com.melvorix.onexuser.domain.profile.ProfileShortInfoModel
import cyber.top.ui.ChampSectionItem
import cyber.top.ui.GameItem
import cyber.top.ui.MatchItem
import cyber.top.ui.ResultItem
import cyber.top.ui.SectionTitleItem
import cyber.top.ui.SportItem
import cyber.top.ui.mapScenarioResult
import gamespage.CyberGamesPage
import kotlinx.coroutines.flow.first
import recycler.ContentItem
import org.melvorix.betting.core.zip.domain.model.FeedKind
import org.melvorix.coef_type.api.domain.models.EnCoefView
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieButtonState
import org.platform.app.CyberStatisticModule
import topcontent.CyberTopContent
import virtualsport.VirtualSportItem

/** The cyber top content of a page, as the top screens show it: one row per item. */
suspend fun CyberStatisticModule.topContent(page: BrariMexPage, gamesPage: CyberGamesPage, popularScreen: Boolean, tablet: Boolean): CyberTopContent {
    val feedKind = if (gamesPage == CyberGamesPage.Live) FeedKind.LIVE else FeedKind.LINE
    val profile = ProfileShortInfoModel(0, requestParams.getCountryId())
    val result = runCatching {
        top.getCyberTop(page, feedKind, profile, popularScreen, coefViewPrefsRepository.getCoefViewPrefs(), emptyList()).first()
    }
    return mapScenarioResult(
        result, remoteConfig, gamesPage, tablet, appComponent.isBettingDisabledUseCase(), resourceManager, gameUtilsProvider,
        emptyList(), lottieConfigurator, popularScreen, LottieButtonState(COUNTDOWN_MS)
    )
}

fun CyberTopContent.rows(getString: (Int) -> String): List<String> = when (this) {
    is CyberTopContent.Empty -> listOf(getString(lottieConfig.titleId), getString(lottieConfig.buttonTextId))
    is CyberTopContent.Items -> items.map { it.row() }
}

private fun ContentItem.row(): String = when (this) {
    is SectionTitleItem -> title.uppercase()
    is ChampSectionItem -> champs.joinToString(" · ") { it.name }
    is SportItem -> sport.name
    is GameItem -> "${event.teamOne} – ${event.teamTwo}  $startTime  (${event.champName})"
    is ResultItem -> champ.name
    is MatchItem -> "${event.teamOne} – ${event.teamTwo}"
    is VirtualSportItem -> title
    else -> javaClass.simpleName
}

private const val COUNTDOWN_MS = 3000L
