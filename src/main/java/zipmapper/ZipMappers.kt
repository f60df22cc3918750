package zipmapper

import betmodel.ExtraGameModel
import betzip.TeamModel
import java.util.Locale
import zipmodel.EventModel
import zipsource.EventSource
import zipsource.TeamSource

/** The coefficient as the screens print it (three decimals, dot separated). */
object CoefficientMapper {
    private fun format(coefficient: Double) = String.format(Locale.US, "%.3f", coefficient)

    fun fromSource(source: EventSource): String = format(source.coefficient ?: 0.0)

    fun fromEvent(model: EventModel): String = format(model.coefficient)
}

object TeamMapper {
    fun mapTeam(team: TeamSource): TeamModel = TeamModel(id = team.id ?: 0L, name = team.name ?: "")
}

object GameMapper {
    fun mapGame(game: ExtraGameModel): ExtraGameModel = game.copy(name = game.name.trim())
}
