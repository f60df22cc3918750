/*
 * Hands each stage-feature factory back unchanged, typed as the interface a caller asks for, the
 * way a Dagger module binds an implementation to its interface. No method creates or wraps
 * anything, so a caller gets back the very object it passed in. The five methods share no state
 * and can be called in any order.
 */
package app.stage.di

import app.brarimex.screens.BrariMexScreens
import app.groupmultiselect.di.GroupMultiSelectComponentFactory
import app.ratingstagetable.di.RatingStageTableComponentFactory
import app.stagetable.di.StageTableComponentFactory
import di.ComponentFactory

/** The stage feature's bindings, as Dagger's module would bind them: each implementation as its interface. */
object StageComponents : StageComponentsFactory {
    override fun createTeamNetComponent(teamNetComponentFactory: StageNetComponentFactoryImpl): ComponentFactory = teamNetComponentFactory
    override fun createGroupMultiSelectComponent(groupMultiSelectComponentFactory: GroupMultiSelectComponentFactory): ComponentFactory =
        groupMultiSelectComponentFactory
    override fun createRatingStageTableComponent(ratingStageTableComponentFactory: RatingStageTableComponentFactory): ComponentFactory =
        ratingStageTableComponentFactory
    override fun createStageStatisticScreen(stageStatisticScreenFactoryImpl: StageScreenFactoryImpl): BrariMexScreens = stageStatisticScreenFactoryImpl
    override fun createStageTableComponent(stageTableComponentFactory: StageTableComponentFactory): ComponentFactory = stageTableComponentFactory
}
