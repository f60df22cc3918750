package app.stage.table.data

typealias StageTableLocalDataSource = XI0.StageTableLocalDataSource
