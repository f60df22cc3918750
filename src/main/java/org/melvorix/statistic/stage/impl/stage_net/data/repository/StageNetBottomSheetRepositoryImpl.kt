/*
 * Exposes stage net bottom sheets through the repository interface by passing each read and save
 * straight to the local data source, with no caching or mapping of its own.
 */
package org.melvorix.statistic.stage.impl.stage_net.data.repository

import bottomsheetmodel.StageNetBottomSheet
import stagenetdatasource.StageNetBottomSheetLocalDataSource
import stagenetrepository.StageNetBottomSheetRepository

class StageNetBottomSheetRepositoryImpl(
    private val stageNetBottomSheetLocalDataSource: StageNetBottomSheetLocalDataSource,
) : StageNetBottomSheetRepository {

    override fun getStageNetBottomSheets(): List<StageNetBottomSheet> =
        stageNetBottomSheetLocalDataSource.getStageNetBottomSheets()

    /**
     * The list is forwarded unchanged, empty lists included; how it is stored is left to the local
     * data source.
     */
    override fun saveStageNetBottomSheets(stageNetBottomSheetList: List<StageNetBottomSheet>) {
        stageNetBottomSheetLocalDataSource.saveStageNetBottomSheets(stageNetBottomSheetList)
    }
}
