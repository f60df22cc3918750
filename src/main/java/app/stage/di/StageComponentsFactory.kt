/*
 * Collects the stage feature's bindings. Abstract methods narrow concrete component and screen
 * factories to shared types, and companion functions create the two local data sources directly.
 */
package app.stage.di

import di.ComponentFactory
import app.brarimex.screens.BrariMexScreens
import app.groupmultiselect.di.GroupMultiSelectComponentFactory
import app.ratingstagetable.di.RatingStageTableComponentFactory
import app.stage.data.StageNetBottomSheetLocalDataSource
import app.stage.table.data.StageTableLocalDataSource
import app.stagetable.di.StageTableComponentFactory

/**
 * Bindings for the stage feature. Each create method takes a concrete factory and exposes it only
 * as the shared ComponentFactory or BrariMexScreens type.
 */
interface StageComponentsFactory {
    /**
     * Binds StageNetComponentFactoryImpl, which builds StageNetComponent, under the shared
     * ComponentFactory type.
     */
    fun createTeamNetComponent(
        teamNetComponentFactory: StageNetComponentFactoryImpl
    ): ComponentFactory

    fun createGroupMultiSelectComponent(
        groupMultiSelectComponentFactory: GroupMultiSelectComponentFactory
    ): ComponentFactory

    fun createRatingStageTableComponent(
        ratingStageTableComponentFactory: RatingStageTableComponentFactory
    ): ComponentFactory

    /**
     * Binds StageScreenFactoryImpl as BrariMexScreens, so screen requests made through that type
     * reach the stage screens.
     */
    fun createStageStatisticScreen(
        stageStatisticScreenFactoryImpl: StageScreenFactoryImpl
    ): BrariMexScreens

    fun createStageTableComponent(
        stageTableComponentFactory: StageTableComponentFactory
    ): ComponentFactory

    companion object StageComponentsCompanion {

        /**
         * Each call returns a new instance built with no arguments. StageNetComponentFactoryImpl
         * then shares whichever instance it receives with every component it builds.
         */
        fun provideStageNetBottomSheetLocalDataSource() = StageNetBottomSheetLocalDataSource()

        fun provideStageStatisticLocalDataSource() = StageTableLocalDataSource()
    }
}
