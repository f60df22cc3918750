/*
 * An implementation supplies these to the cyber calendar component, which hands the whole feature
 * to its disciplines view model.
 */
package app.brarimex.api

import cyberchamps.CyberTopChampsRepository
import sportsdomain.GetSportSimpleByIdUseCase
import ui.statistic.navigation.SportActionsListener

/** What the cyber section hands its own screens' components. */
interface BrariMexFeature {
    fun sportActionsListener(): SportActionsListener
    fun topChampsRepository(): CyberTopChampsRepository
    fun getSportSimpleByIdUseCase(): GetSportSimpleByIdUseCase
    fun countryId(): Int
}
