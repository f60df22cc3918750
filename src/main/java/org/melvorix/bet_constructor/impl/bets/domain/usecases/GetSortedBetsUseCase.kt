/*
 * Fetches bets for a user and players, sorts them against the known events, merges them by event
 * group, then maps them to display groups. getSortedBets runs fetch, sort and merge in that order,
 * each step taking the previous step's result. markBets adds the bonus label from settings and
 * decides which groups are expanded. Expanded state is matched by list position, so it carries
 * over only when the group at the same index has the same id.
 */
package org.melvorix.bet_constructor.impl.bets.domain.usecases

import betgroup.BetZipGroup
import betmappers.BetMapper
import betmappers.BetsSorter
import betrepository.BetConstructorRepository
import coefview.CoefViewPrefsRepository
import events.EventGroupRepository
import events.EventRepository
import markets.MarketParser
import players.PlayerModel
import settings.ApplicationSettingsRepository

class GetSortedBetsUseCase(
    private val betConstructorRepository: BetConstructorRepository,
    private val coefViewPrefsRepository: CoefViewPrefsRepository,
    private val eventRepository: EventRepository,
    private val eventGroupRepository: EventGroupRepository,
    private val applicationSettingsRepository: ApplicationSettingsRepository,
    private val marketParser: MarketParser,
) {
    /**
     * The lang argument is filled with the id of the balance read from the coefficient view
     * preferences.
     */
    suspend fun getSortedBets(userId: Long, players: List<PlayerModel>, appBonusLabel: String) =
        betConstructorRepository
            .fetchBets(
                userId = userId, lang = coefViewPrefsRepository.getBalance().id, players = players
            )
            .let { sourceBets ->
                BetsSorter.sortBets(
                    sourceBets = sourceBets,
                    events = eventRepository.getEvents(),
                    appBonusLabel = appBonusLabel,
                    marketParser = marketParser
                )
            }
            .let { sortedBets ->
                BetsSorter.mergeBets(
                    sourceBets = sortedBets, groups = eventGroupRepository.getEventGroups()
                )
            }

    suspend fun markBets(
        userId: Long,
        players: List<PlayerModel>,
        bets: List<BetZipGroup>
    ): List<BetZipGroup> = getSortedBets(
        userId = userId,
        players = players,
        appBonusLabel = applicationSettingsRepository.getAppBonusLabel(),
    )
        .map { BetMapper.toBetZipGroup(it) }
        // With top bets allowed the first three groups are expanded; otherwise a group keeps its previous expanded state.
        .mapIndexed { index, bet ->
            if (betConstructorRepository.isTopBetsAllowed() && index < 3) {
                bet.copy(expanded = true)
            } else {
                // getOrNull gives null when the old list is shorter, so the comparison fails and
                // the group keeps the value the mapper gave it. For example, with two old groups,
                // the group at index 2 keeps its mapped expanded value.
                if (bets.getOrNull(index)?.groupId == bet.groupId) {
                    bet.copy(expanded = bets[index].expanded)
                } else {
                    bet
                }
            }
        }

}
