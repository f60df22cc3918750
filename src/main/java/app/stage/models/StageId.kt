package app.stage.models

typealias StageId = zI0.StageId
